/*
 * Shows the saved-filters tab by swapping one child fragment in R.id.container between a filter
 * list, an empty state and an error state, chosen from the activity-scoped FilterViewModel's
 * filtersResult. Saved filters are only requested once AccountViewModel's agreementsValid emits
 * true; any other value shows the empty state straight away. The shown flag is set by onPageShown
 * and onPageHidden. While the page is hidden, new results only update the tab title, and
 * onPageShown later rebuilds the child from the latest stored result. Both view models come from
 * the activity, so their state is shared with other fragments of that activity.
 */
package myfilters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.jalmevio.account.AccountViewModel
import app.favourites.BaseTabFragment
import app.alvitia.FilterViewModel
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class MyFiltersMainFragment : BaseTabFragment() {
    /**
     * Lazy because requireActivity only works once the fragment is attached; it is first read in
     * onViewCreated.
     */
    private val sharedViewModel by lazy { ViewModelProvider(requireActivity()).get(FilterViewModel::class.java) }
    private val accountViewModel by lazy { ViewModelProvider(requireActivity()).get(AccountViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_filters_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.filtersResult.observeValue(
            viewLifecycleOwner,
            { result ->
                if (result.isSuccess) {
                    // A hidden page skips the child swap, because onPageShown picks the same
                    // result up later.
                    if (shown) {
                        if (result.value?.isNotEmpty() == true) {
                            childFragmentManager.beginTransaction().replace(R.id.container, MyFiltersFragment()).commit()
                        } else {
                            childFragmentManager.beginTransaction().replace(R.id.container, EmptyFiltersFragment()).commit()
                        }
                    }
                    // The title updates even while hidden; for example, three saved filters give
                    // "Zapisane filtry (3)", and none or null gives the bare title.
                    if (result.value.isNullOrEmpty()) {
                        host?.observedController?.setTabTitle(1, "Zapisane filtry")
                    } else {
                        host?.observedController?.setTabTitle(1, "Zapisane filtry (" + result.value?.size + ")")
                    }
                } else {
                    // A failed result shows the error child whether or not the page is shown.
                    childFragmentManager.beginTransaction().replace(R.id.container, ErrorFragment()).commit()
                }
            }
        )
        accountViewModel.agreementsValid.observe(
            viewLifecycleOwner,
            Observer { next -> handleLoginState(next) }
        )
    }
    private fun handleLoginState(next: Boolean?) {
        // Both false and null count as not logged in and show the empty state without fetching.
        if (next == true) {
            sharedViewModel.getFavFilters()
        } else {
            childFragmentManager.beginTransaction().replace(R.id.container, EmptyFiltersFragment()).commit()
        }
    }

    override fun onPageHidden() {
        // The progress view stays visible while the page is hidden and is cleared in onPageShown.
        requireView().findViewById<View>(R.id.progress).setVisible(true)
        shown = false
    }

    // Whether this tab is currently shown
    private var shown = false
    override fun onPageShown() {
        val view = requireView()
        view.findViewById<View>(R.id.progress).setVisible(false)
        shown = true
        // Reads the current value directly rather than waiting for a new emission, so showing the
        // page again needs no reload.
        val result = sharedViewModel.filtersResult.value
        if (result.isSuccess) {
            if (result.value.isNullOrEmpty()) {
                childFragmentManager.beginTransaction().replace(R.id.container, EmptyFiltersFragment()).commit()
            } else {
                childFragmentManager.beginTransaction().replace(R.id.container, MyFiltersFragment()).commit()
            }
        } else {
            childFragmentManager.beginTransaction().replace(R.id.container, ErrorFragment()).commit()
        }
    }
}
