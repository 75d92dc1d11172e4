/*
 * Shows an error page for the favourites tab with a retry button. Tapping it shows a progress view
 * and asks the activity-shared FavouritesOffersViewModel to reload offers.
 */
package app.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class ErrorFragment : BaseTabFragment() {

    /**
     * Scoped to the activity, so reloading here acts on the same instance whose offersResult the
     * observed-offers tab reads.
     */
    private val viewModel: FavouritesOffersViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FavouritesOffersViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.common_error_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout is the shared common error view, so this page's texts are set in code.
        requireView().findViewById<TextView>(R.id.errorTitle).text = getString(R.string.exception_download_offer_short)
        requireView().findViewById<TextView>(R.id.errorSubtitle).text = getString(R.string.exception_download_observer_offers)
        requireView().findViewById<Button>(R.id.errorButton).text = getString(R.string.refresh_text)
        requireView().findViewById<Button>(R.id.errorButton).setOnClickListener(this::onRetryClicked)
    }

    /**
     * Click handler for the retry button; the View argument is not used.
     */
    private fun onRetryClicked(view: View?) {

        val progressView = requireView().findViewById<View>(R.id.errorProgress)
        progressView.setVisible(true)

        viewModel.reloadOffers()
    }

    /**
     * The page keeps no visibility-dependent state, so showing or hiding it needs no work.
     */
    override fun onPageHidden() {

    }

    override fun onPageShown() {

    }
}
