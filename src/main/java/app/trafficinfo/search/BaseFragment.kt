/*
 * Common base class for the screens below; adds nothing to Fragment.
 */
package app.trafficinfo.search

import androidx.fragment.app.Fragment

open class BaseFragment: Fragment()
