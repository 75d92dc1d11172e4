/*
 * Shows an error page after a failed filter download and offers a retry. It fills a shared error
 * layout with messages about the filter download. The FilterViewModel is scoped to the activity,
 * so this page and the other filter pages use the same instance. A retry calls getFavFilters on
 * it, and the outcome reaches every observer of filtersResult. This page's own observer only logs
 * failures and never changes pages.
 */
package myfilters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.favourites.BaseTabFragment
import app.alvitia.FilterViewModel
import com.github.kittinunf.fuel.core.FuelError
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class ErrorFragment : BaseTabFragment() {

    /**
     * The lazy delegate delays requireActivity until first use, after the fragment is attached.
     * Passing the activity to ViewModelProvider returns the instance shared with the other pages
     * rather than a new one.
     */
    private val viewModel : FilterViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FilterViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.common_error_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's title, subtitle and button text are replaced with filter-download messages
        // each time the view is created.
        requireView().findViewById<TextView>(R.id.errorTitle).text = getString(R.string.exception_download_filter_short)
        requireView().findViewById<TextView>(R.id.errorSubtitle).text = getString(R.string.exception_download_filter)
        requireView().findViewById<Button>(R.id.errorButton).text = getString(R.string.refresh_text)
        requireView().findViewById<Button>(R.id.errorButton).setOnClickListener { onRetryClick(it) }

        viewModel.filtersResult.observe(viewLifecycleOwner) {
            val throwable = it.failure
            // Only FuelError failures are logged. Other failures and successful results reach this
            // observer but cause no action here.
            if (throwable != null && throwable is FuelError) {
                throwable.printStackTrace()
            }
        }

    }

    private fun onRetryClick(view: View) {
        // The progress bar is shown before getFavFilters is called, so the retry shows at once.
        requireView().findViewById<View>(R.id.errorProgress).setVisible(true)
        viewModel.getFavFilters()
    }

    /**
     * Called when fragment is shown on fragment slider
     */
    override fun onPageShown() {}


    /**
     * Called when fragment is not shown on fragment slider
     */
    override fun onPageHidden() {
    }
}
