/*
 * Gives subclasses the host activity as a GeocodeSearchView; the activity is cast on first access
 * and the result is cached after that.
 */
package geocode.search.ui

import androidx.fragment.app.Fragment

abstract class BaseGeocodeSearchFragment : Fragment() {

    private val searchControllerHolder: GeocodeSearchView by lazy {
        activity as GeocodeSearchView
    }

    val searchController: GeocodeSearchView
        get() = searchControllerHolder
}
