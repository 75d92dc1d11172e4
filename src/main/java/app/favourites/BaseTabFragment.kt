/*
 * Base for favourites tabs: resolves a FiltersView host on attach and declares show/hide hooks
 * that TabPagerController calls when the sheet expands or collapses.
 */
package app.favourites

import android.content.Context
import androidx.fragment.app.Fragment
import app.offers.ui.FiltersView

abstract class BaseTabFragment: Fragment() {

    var host: FiltersView? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks the activity first, then the parent and then the grandparent fragment; host stays
        // null when none of them is a FiltersView.
        this.host =
            (context as? FiltersView) ?: (parentFragment as? FiltersView) ?: (parentFragment?.parentFragment as? FiltersView)
    }

    abstract fun onPageHidden()
    abstract fun onPageShown()
}
