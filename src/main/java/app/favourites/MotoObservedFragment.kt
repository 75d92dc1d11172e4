/*
 * Lists the user's observed offers in a RecyclerView backed by a local list filled from the
 * activity-shared FavouritesOffersViewModel. The list is refilled on view creation and in
 * onPageShown and emptied in onPageHidden, each followed by notifyDataSetChanged so the adapter
 * redraws. Adapter events come back through OfferInteractionListener. A photo tap opens a photos
 * dialog. Opening a loaded offer shows its details and sends an analytics event. The observe
 * toggle adds or removes the offer through the view model. The adapter also receives a
 * FavOffersMediator for offer actions.
 */
package app.favourites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.favourite.dao.FavOffersMediator
import app.moto.details.OfferDetailsFragment
import app.offer.tracking.model.AnalyticsModel
import app.offer.tracking.model.OfferPayloadModel
import app.offer.tracking.model.OpenOfferModel
import app.offers.ui.OfferInteractionListener
import app.offers.ui.OfferListAdapter
import app.pictures.MorePhotosDialogFragment
import app.release.AppVersion
import jalmevio.analytics.JalmevioAnalyticsViewModel
import kotlinx.coroutines.launch
import offer.model.Offer
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class MotoObservedFragment : BaseTabFragment(), OfferInteractionListener {

    /**
     * Activity-scoped, so it is shared with the other favourites tabs and outlives this fragment's
     * view.
     */
    private val viewModel: FavouritesOffersViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FavouritesOffersViewModel::class.java)
    }

    private val offerActions by lazy { FavOffersMediator(this.viewModel, this) { lifecycleScope } }

    private val analyticsViewModel: JalmevioAnalyticsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(JalmevioAnalyticsViewModel::class.java)
    }

    /**
     * List handed to the adapter; every refill clears it first, so the same offers are never added
     * twice.
     */
    private val offers = mutableListOf<Offer>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_moto_observed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        offers.clear()

        // If there is no current result, or it holds no value, the list stays empty instead of
        // failing.
        offers.addAll(
            viewModel.offersResult.value?.value
                ?: emptyList()
        )

        // With nested scrolling off, the RecyclerView does not pass its scroll deltas to a
        // nested-scrolling parent.
        requireView().findViewById<RecyclerView>(R.id.buyRecycler)
            .isNestedScrollingEnabled = false

        val buyRecycler = requireView().findViewById<RecyclerView>(R.id.buyRecycler)
        buyRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        buyRecycler.adapter =
            OfferListAdapter(
                offers,
                buyRecycler,
                activity,
                this,
                offerActions
            )

        // The list was filled synchronously above, so the progress view is hidden at once.
        requireView().findViewById<View>(R.id.progress).setVisible(false)

    }

    override fun onOfferSelected(offer: Offer) {
        // The tag check keeps repeated taps from stacking a second photos dialog while one is
        // showing.
        if (childFragmentManager.findFragmentByTag("morePhotos") == null) {
            MorePhotosDialogFragment.newInstance(offer.offerDetailsValue.hashedId)
                .show(childFragmentManager, "morePhotos")
        }
    }

    override fun onOfferOpened(offer: Offer, position: Int, vararg parentView: Pair<out View, String>) {
        // Offers whose isLoaded is false are ignored: no details dialog opens and nothing is
        // tracked.
        if (offer.isLoaded) {
            OfferDetailsFragment.newInstance(offer, false, false).show(childFragmentManager, "detailsDialog")
            trackOfferOpened(offer)
        }
    }

    override fun onOfferClicked(offer: Offer, position: Int) {
        // Runs in lifecycleScope, so the work is cancelled with the fragment's lifecycle; view?
        // skips the redraw if the view is gone by then.
        this@MotoObservedFragment.lifecycleScope.launch {
            // Toggles the state: an observed offer is removed by its hashedId, and any other offer
            // is added whole.
            if (offer.offerDetails.isObserved) {
                viewModel.removeOfferFromFavourite(offer.offerDetailsValue.hashedId)
            } else {
                viewModel.addOffer(offer)
            }

            // Redraws every row so the observed state shown matches the change just made.
            view?.findViewById<RecyclerView>(R.id.buyRecycler)?.adapter?.notifyDataSetChanged()
        }
    }

    override fun onPhotoLoaded(position: Int, loaded: Boolean) {

    }

    /**
     * Builds one OPEN_OFFER event tagged with the app version. It has two payload entries: the
     * offer summary under "offer" and its offerId. bodyType and fuelType are passed as null when
     * absent.
     */
    private fun trackOfferOpened(offer: Offer) {
        val analytics = arrayListOf<AnalyticsModel>()
        val payload = arrayListOf<OfferPayloadModel>()
        val openedOffer = OpenOfferModel(
            offer.offerDetailsValue.hashedId,
            offer.offerDetailsValue.brand,
            offer.offerDetailsValue.model,
            offer.offerDetailsValue.year,
            offer.offerDetailsValue.bodyType?.name,
            offer.offerDetailsValue.fuelType?.name,
            offer.offerDetailsValue.price,
            offer.offerDetailsValue.tags
        )
        payload.add(OfferPayloadModel("offer", openedOffer))
        payload.add(OfferPayloadModel("offerId", offer.offerDetailsValue.offerId))
        analytics.add(
            AnalyticsModel(
                "OPEN_OFFER",
                payload,
                "PELNODEX_JALMEVIO_ANDROID",
                AppVersion.versionName
            )
        )
        analyticsViewModel.openOffer(analytics)
    }

    /**
     * Empties the list while the sheet is collapsed; onPageShown refills it from the view model.
     */
    override fun onPageHidden() {
        offers.clear()
        requireView().findViewById<RecyclerView>(R.id.buyRecycler).adapter?.notifyDataSetChanged()
    }

    /**
     * Re-reads offersResult on each expand, so the rows reflect whatever the view model holds at
     * that moment. The fall-down layout animation is set after the notify, so it applies to the
     * rows laid out next.
     */
    override fun onPageShown() {
        offers.clear()
        offers.addAll(
            viewModel.offersResult.value?.value
                ?: emptyList()
        )
        requireView().findViewById<RecyclerView>(R.id.buyRecycler).adapter?.notifyDataSetChanged()
        requireView().findViewById<RecyclerView>(R.id.buyRecycler).layoutAnimation =
            AnimationUtils.loadLayoutAnimation(
                context,
                R.anim.layout_animation_fall_down
            )
    }
}
