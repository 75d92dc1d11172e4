/*
 * Shows the user's archived offers in a list and lets them republish or delete an offer after
 * confirming in a dialog. onCreate binds the recycler to the `offers` list and subscribes to three
 * view model streams. archivedOffers drives which panel is visible: progress, list, empty state or
 * error with retry. republishResult and operationSucceeded report the result of actions started
 * from the dialogs. Each request first shows the progress bar, and the matching observer later
 * hides it.
 */
package pl.lorletix.features.jalmevio.archive

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.action2.FeaturesProvider
import app.accessibility.SimpleDialogFragment
import app.messages.showSnackbarMessage
import app.archive.viewmodel.ArchiveViewModel
import app.moto.details.OfferDetailsFragment
import offer.model.Offer
import offer.model.Result2
import app.sell.coroutines.OfferItemListener
import app.sell.coroutines.OfferListener
import app.sell.coroutines.SellOfferAdapter
import kotlinx.android.synthetic.main.activity_moto_archived.*
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.network.model.picture.PictureMine
import pl.lorletix.libraries.utils.kotlin.setVisible

class ArchiveActivity : AppCompatActivity(), OfferItemListener, OfferListener {
    /**
     * Passed to SellOfferAdapter in onCreate and refilled in place by onOffersLoaded, so the
     * adapter is given this same list instance.
     */
    private val offers: MutableList<Offer> = mutableListOf()
    /**
     * Created lazily, on first use after the activity exists; ViewModelProvider returns the same
     * instance across configuration changes.
     */
    private val viewModel: ArchiveViewModel by lazy {
        ViewModelProvider(this).get(ArchiveViewModel::class.java)
    }

    /**
     * Shows progress and hides the error panel before asking again; the answer comes back through
     * the archivedOffers observer.
     */
    private fun onRetryClick(view: View) {
        progress.setVisible(true)
        viewModel.requestArchivedOffers()
        includedError.setVisible(false)
    }

    /**
     * For a success with three offers the list panel shows; with zero offers the empty state
     * shows; on failure the error panel shows with a retry button. A success whose value is null
     * only hides progress and leaves the other panels as they were.
     */
    private fun onOffersLoaded(result: Result2<ArrayList<Offer>>) {
        if (result.isSuccess) {
            progress.setVisible(false)
            result.value?.let { offers ->
                this.offers.clear()
                this.offers.addAll(offers)

                // The whole list was replaced, so the adapter is told that every row may have
                // changed.
                sellRecycler.adapter?.notifyDataSetChanged()

                if (offers.isEmpty()) {
                    emptyStateContainer.setVisible(true)
                    includedError.setVisible(false)
                    offersContainer.setVisible(false)
                } else {
                    emptyStateContainer.setVisible(false)
                    offersContainer.setVisible(true)
                    includedError.setVisible(false)
                }
            }
        } else {
            progress.setVisible(false)
            emptyStateContainer.setVisible(false)
            offersContainer.setVisible(false)
            includedError.setVisible(true)
            errorButton.setVisible(true)
            errorTitle.text = getString(R.string.exception_download_offer_short)
            errorSubtitle.text = getString(R.string.exception_download_user_offers)
            errorButton.text = getString(R.string.try_again)
            // Set again on each failure, replacing any earlier listener.
            errorButton.setOnClickListener(::onRetryClick)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_moto_archived)

        toolbar.setNavigationOnClickListener(::onNavigateBackClick)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        sellRecycler.layoutManager = layoutManager

        // This activity is both the third argument and menuActions, so adapter callbacks arrive in
        // the overrides below.
        val adapter = SellOfferAdapter(offers, sellRecycler, this, true).apply {
            menuActions = this@ArchiveActivity
        }

        sellRecycler.adapter = adapter

        // Only load on a fresh start; a recreated activity keeps the view model's state
        if (savedInstanceState == null) {
            progress.setVisible(true)
            offersContainer.setVisible(false)
            emptyStateContainer.setVisible(false)
            includedError.setVisible(false)
            viewModel.requestArchivedOffers()
        }

        // LiveData sends its latest value to a newly registered observer, so a recreated activity
        // gets its UI back without a new request.
        viewModel.republishResult.observe(this) {
            if (it.isSuccess) {
                // Reloading hides progress in onOffersLoaded; the failure branch must hide it here
                // instead.
                viewModel.requestArchivedOffers()
                showSnackbarMessage("Pomyślnie wystawiono ofertę ponownie.")
            } else {
                showSnackbarMessage("Nie udało się wystawić oferty ponownie. Spróbuj ponownie później")
                progress.setVisible(false)
            }
        }

        viewModel.archivedOffers.observe(this) { result ->
            onOffersLoaded(result)
        }

        // This observer only shows a message and hides progress; it does not request the list
        // again.
        viewModel.operationSucceeded.observe(this) {
            val text = if (it) {
                "Usunięto ofertę z archiwum"
            } else {
                "Problem z usunięciem oferty. Spróbuj ponownie później."
            }

            progress.setVisible(false)
            showSnackbarMessage(text)
        }
    }

    /**
     * Progress shows only when the user confirms; the result arrives through republishResult.
     */
    override fun onOfferSelected(adId: Long) {
        SimpleDialogFragment.Builder(this).apply {
            setMessage(R.string.republish_archive_offer)
            setPositiveBtnText(R.string.yes_text)
            setPositiveAction {
                progress.setVisible(true)
                viewModel.republishOffer(adId)
            }
            setNegativeBtnText(R.string.cancel_text)
        }.build().also {
            it.show(supportFragmentManager, "SimpleDialogFragment.TAG")
        }
    }

    /**
     * Confirms before deleting; the result arrives through operationSucceeded.
     */
    override fun onOfferRemoved(adId: Long) {
        SimpleDialogFragment.Builder(this).apply {
            setMessage(R.string.delete_offer_question)
            setPositiveBtnText(R.string.yes_text)
            setPositiveAction {
                progress.setVisible(true)
                viewModel.deleteOffer(adId)
            }
            setNegativeBtnText(R.string.cancel_text)
        }.build().also {
            it.show(supportFragmentManager, "SimpleDialogFragment.TAG")
        }
    }

    override fun onOfferOpened(offer: Offer) {
        SimpleDialogFragment.Builder(this).apply {
            setMessage(R.string.delete_offer_question)
            setPositiveBtnText(R.string.yes_text)
            setPositiveAction {
                progress.setVisible(true)
                viewModel.deleteOffer(offer.offerDetailsValue.offerId)
            }
            setNegativeBtnText(R.string.cancel_text)
        }.build().also {
            it.show(supportFragmentManager, "SimpleDialogFragment.TAG")
        }
    }

    override fun onOfferEdited(offer: Offer) {
        // An offer that is not loaded is ignored and nothing opens.
        if (offer.isLoaded) {
            OfferDetailsFragment.newInstance(offer, true, false)
                .show(supportFragmentManager, "details_dialog")
        }
    }

    override fun onPictureSelected(offer: Offer, picture: String, pos: Int) {
        // Needs a loaded offer with at least one photo; a null photo list fails this check.
        if (offer.isLoaded && offer.photoList?.isNotEmpty() == true) {
            FeaturesProvider.receiptFeature.createTaltaDorIntent(this).apply {
                // The title is brand and model joined by a space, e.g. "A" and "B" give "A B".
                putExtra(
                    "TaltaDorActivity.TITLE",
                    offer.offerDetailsValue.brand + " " + offer.offerDetailsValue.model
                )
                // Each photo URL is wrapped in PictureMine and passed as an ArrayList.
                putExtra(
                    "TaltaDorActivity.IMAGES",
                    ArrayList(offer.photoList?.map { PictureMine(it.url) } ?: emptyList())
                )
                // The index of the tapped picture is passed so the viewer can start there.
                putExtra("TaltaDorActivity.POSITION", pos)
                startActivity(this)
            }
        }
    }

    override fun onMenuItemClicked(menuItemId: Int, offer: Offer) {

    }

    override fun onItemLoaded(position: Int, loaded: Boolean) {

    }

    /**
     * Toolbar navigation behaves the same as the system back action.
     */
    private fun onNavigateBackClick(view: View) {
        onBackPressed()
    }
}
