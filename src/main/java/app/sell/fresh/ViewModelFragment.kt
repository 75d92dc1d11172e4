/*
 * Gives subclasses access to their host activity as a FragmentHost and to an activity-scoped
 * AccountViewModel, both resolved on first use.
 */
package app.sell.fresh

import app.jalmevio.account.AccountViewModel
import androidx.lifecycle.ViewModelProvider

abstract class ViewModelFragment : androidx.fragment.app.Fragment() {
    /**
     * Throws ClassCastException if the activity does not implement FragmentHost, and requires the
     * fragment to be attached on first call.
     */
    private val hostActivityLazy = lazy { requireActivity() as FragmentHost }
    private val viewModelLazy = lazy { ViewModelProvider(requireActivity()).get(AccountViewModel::class.java) }
    fun getHostActivity() = hostActivityLazy.value
    fun getViewModel() = viewModelLazy.value
}
