/*
 * Shows a horizontally paged RecyclerView of car offers and handles the row actions its adapter
 * reports through MotoDetailsRecyclerAdapter.OfferListener. showOffers is the entry point. It
 * fills the shared offers list in one of three ways: from a single offer, from the filter view
 * model's list padded with placeholders, or from a details request by id. It then attaches the
 * adapter and starts the observers. While the user pages, observeOfferChanges and onViewed keep
 * the list in step with the filter view model: they copy newly fetched offers into placeholder
 * slots and ask DetailsViewModel for per-row details. Most listener callbacks record analytics
 * events and start activities, dialogs or intents; the favourite flow may first send the user to
 * registration and resume later through onActivityResultHandled.
 */
package app.moto.details

import android.app.Activity
import android.app.ActivityOptions
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.core.FuelError
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch
import java.util.Locale
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.history.CarHistoryActivity
import pl.lorletix.features.jalmevio.location.OfferLocationMapActivity
import pl.lorletix.features.jalmevio.offers.details.MotoDetailsNewActivity
import pl.lorletix.features.jalmevio.report.ReportActivity
import pl.lorletix.libraries.events.model.SimpleLocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.picture.PictureMine
import app.action2.FeaturesProvider
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.agreement.hasMandatoryAgreements
import app.jalmevio.account.AccountViewModel
import app.config.share.ShareUtils
import app.device.TextHelper
import app.events2.EventBus
import app.events2.LastLocationStore
import app.favourites.FavouritesOffersViewModel
import app.log2.AppLogger
import app.log2.CrashReporter
import app.alvitia.FilterViewModel
import app.alvitia.OfferTextFormatter as UrlUtils
import app.offer.equipment.EquipmentAdapter
import app.offer.equipment.EquipmentNames
import jalmevio.analytics.JalmevioAnalyticsViewModel as OfferAnalyticsViewModel
import app.offer.tracking.model.AnalyticsModel
import app.offer.tracking.model.OfferPayloadModel
import app.offers.ui.DetailsViewModel
import app.pictures.MorePhotosDialogFragment
import app.release.AppVersion
import app.routing.RouteSearchEvent
import app.service.action.ActionType2
import offer.model.LoanOffer
import offer.model.Offer
import offer.model.Offers
import offer.model.Result2
import x.c.e.t.v.message.impl.CarOfferMessage
import x.c.e.t.v.message.impl.OfferMessage

/**
 * Needs viewController.requiredActivity to be ready at construction, because accountViewModel is
 * fetched eagerly; the other view models and the adapter are only created on first use.
 */
class DetailsViewManager(
    val recyclerView: RecyclerView,
    val viewController: MotoDetailsContract,
    val lifecycleScope: LifecycleCoroutineScope
) : MotoDetailsRecyclerAdapter.OfferListener {

    private var pendingCount = 0

    /**
     * Number of entries in offers that hold real data. observeOfferChanges recomputes it from
     * isLoaded and passes it to requestMoreOffers.
     */
    var loadedCount = 0

    /**
     * Count reported for the current filter, or 1 for a single offer; loadOffersFromModel pads
     * offers up to it.
     */
    var totalCount = 0

    /**
     * A favourite click held back while the user goes through registration;
     * onActivityResultHandled replays it and then clears it.
     */
    private var pendingFavClick: Triple<Offer, Int, ImageView?>? = null

    /**
     * True when one offer is shown. It stops observeOfferChanges from starting, makes onViewed
     * skip requestMoreOffers, and makes loadPendingFavorite skip updateLazyCount.
     */
    var single = false

    /**
     * Forwarded to each getDetails call so that details are requested with the archived flag set
     * by showOffers.
     */
    private var archived = false

    private val activity by lazy {
        viewController.requiredActivity
    }

    /**
     * Backing list of the pager. The same instance is handed to MotoDetailsRecyclerAdapter, so
     * each change here is followed by a notify call on the adapter.
     */
    private val offers = arrayListOf<Offer>()

    /**
     * Scoped to the activity, so the offer list and paging state are the same instance other users
     * of this activity's FilterViewModel see.
     */
    private val offerViewModel by lazy {
        ViewModelProvider(viewController.requiredActivity).get(FilterViewModel::class.java)
    }

    private val accountViewModel =
        ViewModelProvider(viewController.requiredActivity).get(AccountViewModel::class.java)

    private val analyticsViewModel: OfferAnalyticsViewModel by lazy {
        ViewModelProvider(viewController.requiredActivity).get(
            OfferAnalyticsViewModel::class.java
        )
    }

    private val favoritesViewModel: FavouritesOffersViewModel by lazy {
        ViewModelProvider(viewController.requiredActivity).get(
            FavouritesOffersViewModel::class.java
        )
    }

    /**
     * Scoped to the screen's lifecycle owner: the activity itself or, if not an activity, a
     * Fragment. An owner that is neither fails the cast.
     */
    private val detailsViewModel by lazy {
        val viewModelLifecycleOwner = viewController.lifecycleOwner
        if (viewModelLifecycleOwner is FragmentActivity) {
            ViewModelProvider(viewModelLifecycleOwner).get(DetailsViewModel::class.java)
        } else {
            ViewModelProvider(viewModelLifecycleOwner as Fragment).get(DetailsViewModel::class.java)
        }
    }

    /**
     * Built on first access, which needs detailsMap to already hold a value. It shares offers,
     * detailsMap and detailsViewModel with this class.
     */
    private val offersAdapter: MotoDetailsRecyclerAdapter by lazy {
        MotoDetailsRecyclerAdapter(
            offers,
            detailsViewModel.detailsMap.value!!,
            recyclerView,
            this,
            detailsViewModel,
            viewController.adapter
        )
    }

    /**
     * Records an OFFER_VIN_SHOW event whose payload carries only the offer id.
     */
    private fun trackVinShow(offer: Offer) {
        val analytics = arrayListOf<AnalyticsModel>()
        val payload = arrayListOf<OfferPayloadModel>()
        payload.add(OfferPayloadModel("offerId", offer.offerDetailsValue.offerId))
        analytics.add(
            AnalyticsModel(
                "OFFER_VIN_SHOW",
                payload,
                "PELNODEX_JALMEVIO_ANDROID",
                AppVersion.versionName
            )
        )
        analyticsViewModel.offerVinShow(analytics)
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user, so no call permission is needed.
     */
    private fun dialPhone(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        viewController.requiredActivity.startActivity(intent)
    }

    /**
     * Decides whether a favourite click may go ahead. It proceeds at once if agreements are valid
     * or the agreements list succeeded with the mandatory ones. If the list succeeded without
     * them, or failed with a 403 FuelError, the click is parked in pendingFavClick and
     * registration opens. A null list or any other failure drops the click.
     */
    private fun checkAccountForFav(offer: Offer, position: Int, imageView: ImageView?) {
        AppLogger.logDebug("FavMediator - checkAccount")
        AppLogger.logDebug("FavMediator - accountViewModel.userAgreementsEnabled.value ${accountViewModel.agreementsValid.value}")
        if (accountViewModel.agreementsValid.value == true) {
            performFavClick(offer, position, imageView)
        } else {
            val response = accountViewModel.agreementsList.value
            response?.let {
                if (it.isSuccess && it.value?.hasMandatoryAgreements() == true) {
                    performFavClick(offer, position, imageView)
                    return
                } else {
                    AppLogger.logDebug("FavMediator - response.isSuccess ${response.isSuccess}")
                    AppLogger.logDebug("FavMediator - response.value?.hasRequiredAgreements() ${response.value?.hasMandatoryAgreements()}")
                    if (it.isSuccess && it.value?.hasMandatoryAgreements() == false) {
                        pendingFavClick = Triple(offer, position, imageView)
                        viewController.openRegisterActivity(false)
                        return
                    }
                }
                // Reached only for a failed response, or for a successful one whose value is null.
                val e = it.failure
                if (e is FuelError) {
                    // A 403 opens registration with true; a successful list lacking the mandatory
                    // agreements opens it with false.
                    if (e.response.statusCode == 403) {
                        pendingFavClick = Triple(offer, position, imageView)
                        viewController.openRegisterActivity(true)
                        return
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole list with one offer. notifyDataSetChanged also creates offersAdapter if
     * it does not exist yet.
     */
    private fun showSingleOffer(offer: Offer) {
        offers.clear()
        offers.add(offer)
        totalCount = 1
        loadedCount = 1
        offersAdapter.notifyDataSetChanged()
    }

    /**
     * Needs offersState to hold a loaded offer list, otherwise the !! throws. Appends to offers
     * rather than replacing it.
     */
    private fun loadOffersFromModel() {
        val list = arrayListOf<Offer>()
        val offersList = offerViewModel.offersState.value?.value?.offerList
        list.addAll(offersList!!)
        loadedCount = list.size
        val offers = offerViewModel.offersState.value?.value
        // A missing offerCount gives 0, so no placeholders are added.
        totalCount = offers?.offerCount ?: 0
        // The list is padded with Offer.createEmpty() so the pager has a slot for every offer the server
        // counts. For example, 20 loaded with offerCountValue 53 adds 33 placeholders, which are
        // filled in later by observeOfferChanges.
        if (loadedCount < totalCount) {
            val toAdd = totalCount - loadedCount
            if (toAdd > 0) for (i in 0 until toAdd) {
                list.add(Offer.createEmpty())
            }
        }
        this@DetailsViewManager.offers.addAll(list)
    }

    /**
     * Observes offersRemoved. Its result gives an inserted block as start and count, plus optional
     * removed and added indices.
     */
    private fun observeOfferChanges() {
        offerViewModel.offersRemoved.observe(viewController.lifecycleOwner) { result ->
            result.run {
                // Half-open block of freshly fetched rows, e.g. inserted (20, 10) gives indices 20
                // through 29.
                val range = inserted.first until (inserted.first + inserted.second)
                if (hasChanged()) {
                    // Removing from the highest index down keeps the lower indices valid. Removing
                    // 3, 4, 5 in ascending order would shift the old 4 into 3 and delete the wrong
                    // rows.
                    removedRange?.reversed()?.forEach {
                        offers.removeAt(it)
                        recyclerView.adapter?.notifyItemRemoved(it)
                    }
                    // New slots start as placeholders and are filled by the loop below when they
                    // fall inside the inserted block.
                    addedRange?.forEach {
                        offers.add(it, Offer.createEmpty())
                        recyclerView.adapter?.notifyItemInserted(it)
                    }
                }
                range.forEach {
                    val value = offerViewModel.offersState.value?.value
                    // An index beyond the view model's list means that list was replaced in the
                    // meantime; the row is logged and skipped.
                    if (value?.offerList != null && it >= value.offerList!!.size) {
                        CrashReporter.logException(IllegalStateException("Filters already changed: indeex : $it size: ${value.offerList!!.size}"))
                        return@forEach
                    }
                    val offer = offerViewModel.offersState.value?.value?.offerList?.get(it) ?: return@forEach
                    offer.isLoaded = true
                    // Each slot should already exist as an Offer.createEmpty() placeholder from
                    // loadOffersFromModel. An index past the end is only logged and is never
                    // appended.
                    if (it < offers.size) {
                        offers[it] = offer
                        AppLogger.logDebug("DetailsViewManager notifyItem: $it")
                        recyclerView.adapter?.notifyItemChanged(it)
                    } else {
                        CrashReporter.logException(IllegalStateException("Moto - more offers than before"))
                    }
                }
                // Recounted from the isLoaded flags rather than incremented, so removals are
                // reflected too.
                loadedCount = offers.count { offer -> offer.isLoaded }
                (recyclerView.layoutManager as? LinearLayoutManager)?.apply {
                    // If the user has already scrolled past the new block, the next batch is
                    // requested straight away, passing loadedCount.
                    if (findLastVisibleItemPosition() > range.last) {
                        offerViewModel.requestMoreOffers(loadedCount)
                    }
                }
                // Expanded rows with no entry in detailsMap are requested again, using the offer
                // id from the view model's list at that index.
                findMissingIds().forEach {
                    val offersObj = offerViewModel.offersState.value?.value ?: return@forEach
                    detailsViewModel.getDetails(it, offersObj.offerList!![it].offerDetailsValue.offerId, archived)
                }
            }
        }
    }

    /**
     * Dials the chosen entry, then reuses the analytics list: it clears the OFFER_PHONE_SHOW event
     * the list held and adds OFFER_PHONE_CLICK with the same payload.
     */
    private fun onPhoneNumberSelected(
        phoneNumbers: Array<String>,
        analytics: ArrayList<AnalyticsModel>,
        payload: ArrayList<OfferPayloadModel>,
        which: Int
    ) {
        val phoneNumber = phoneNumbers[which]
        dialPhone(phoneNumber)
        with(analytics) {
            clear()
            add(
                AnalyticsModel(
                    "OFFER_PHONE_CLICK",
                    payload,
                    "PELNODEX_JALMEVIO_ANDROID",
                    AppVersion.versionName
                )
            )
            analyticsViewModel.offerPhoneClick(this)
        }
    }

    /**
     * Toggles the favourite through the shared adapter at once. A coroutine then sends
     * ADD_TO_FAVORITES only when isOfferFavourite returns false for the offer.
     */
    private fun performFavClick(
        offer: Offer,
        position: Int,
        image: ImageView?
    ) {
        AppLogger.logDebug("FavMediator - performFavClick")
        viewController.adapter.insertOrDelete(
            offer.offerDetailsValue.hashedId,
            recyclerView.context,
            image,
            null,
            position
        )
        lifecycleScope.launch {
            val offerAlreadyExist = favoritesViewModel.isOfferFavourite(offer)
            if (!offerAlreadyExist) {
                val analytics = arrayListOf<AnalyticsModel>()
                val payload = arrayListOf<OfferPayloadModel>()
                payload.add(OfferPayloadModel("offerId", offer.offerDetailsValue.offerId))
                analytics.add(
                    AnalyticsModel(
                        "ADD_TO_FAVORITES",
                        payload,
                        "PELNODEX_JALMEVIO_ANDROID",
                        AppVersion.versionName
                    )
                )
                analyticsViewModel.addFavourite(analytics)
            }
        }
    }

    /**
     * Returns the adapter's expanded positions that still have no entry in detailsMap; the list is
     * empty when all are present.
     */
    private fun findMissingIds(): ArrayList<Int> {
        val list = arrayListOf<Int>()
        offersAdapter.expandedPositions.forEach {
            if (detailsViewModel.detailsMap.value!!.containsKey(it).not()) {
                list.add(it)
            }
        }
        return list
    }

    /**
     * Posts an offer-activity analytics event with the action type. If LastLocationStore has a
     * best location, the user's coordinates are included; otherwise userPosition is null.
     */
    private fun trackAction(actionType: ActionType2, offer: Offer) {
        val message = OfferMessage(
            offerId = offer.offerDetailsValue.offerId,
            type = actionType.type,
            userPosition = LastLocationStore.bestLocation
                ?.let { Coordinates(it.latitude, it.longitude) }
        )
        EventBus.postEvent(AnalyticsEvent(message, AnalyticsAction.JALMEVIO_OFFER_ACTIVITY))
    }

    /**
     * Only posts a JALMEVIO_OPEN_OFFER analytics event built from the offer's car attributes; it
     * starts no activity.
     */
    private fun openOfferDetails(offer: Offer) {
        with(offer.offerDetailsValue) {
            val message = CarOfferMessage(
                offerId = offerId,
                brandId = brandId.toLong(),
                brand = brand,
                modelId = modelId.toLong(),
                model = model,
                productionYear = year,
                price = price.toInt(),
                fuelType = fuelType?.name,
                mileage = mileage?.toInt(),
                engineCapacity = engineCapacity,
                enginePowerKw = enginePowerKW,
                noAccidents = noAccidents,
                bodyType = bodyType?.name
            )

            EventBus.postEvent(AnalyticsEvent(message, AnalyticsAction.JALMEVIO_OPEN_OFFER))
        }
    }

    /**
     * options carries optional activity options, such as a transition bundle; by default none are
     * passed.
     */
    private fun startActivityIntent(intent: Intent, options: Bundle? = null) {
        viewController.requiredActivity.startActivity(intent, options)
    }

    /**
     * Handles the by-id request started in showOffers. On success it replaces the filter view
     * model's state with a one-offer result, so later reads of offersState see only this offer.
     * The offer's details are cached at position 0 before the offer is shown.
     */
    private fun handleOfferDetails(response: Result2<Offer>) {
        if (response.isSuccess) {
            response.value?.isLoaded = true
            offerViewModel.offersState.value = Result2(
                Offers(
                    1,
                    arrayListOf(response.value!!)
                )
            )
            detailsViewModel.detailsMap.value!![0] = response.value!!
            showSingleOffer(response.value!!)
            viewController.onViewAppeared()
        } else {
            // A failed response without a failure value leaves the view as it is.
            if (response.failure != null) {
                viewController.onViewHidden()
            }
        }
    }

    /**
     * Only request code 1111 with RESULT_OK is handled. The parked favourite is replayed before
     * agreementsValid is set, which is fine because performFavClick does not read agreementsValid.
     */
    fun onActivityResultHandled(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            // FavMediator complete
            pendingFavClick?.let { click ->
                performFavClick(click.first, click.second, click.third)
            }
            pendingFavClick = null
            // With this set to true, later favourite clicks go straight to performFavClick in
            // checkAccountForFav.
            accountViewModel.agreementsValid.value = true
            accountViewModel.checkAccount()
        }
    }

    /**
     * Passes the last position stored by onViewed to updateLazyCount; nothing is done for a single
     * offer.
     */
    fun loadPendingFavorite() {
        if (!single) {
            offerViewModel.updateLazyCount(detailsViewModel.offersCount.value)
        }
    }

    /**
     * Entry point. Only one source fills the list, checked in order: offer, then extraId, then the
     * filter view model. The observers below are registered on each call.
     */
    fun showOffers(
        offer: Offer? = null,
        isSingle: Boolean = false,
        isArchived: Boolean = false,
        extraId: Long? = null,
        isUserOffers: Boolean = false
    ) {
        archived = isArchived
        offer?.isLoaded = true
        single = isSingle
        // The horizontal layout places offers side by side, so the user moves between them
        // sideways.
        recyclerView.layoutManager =
            LinearLayoutManager(viewController.requiredActivity, LinearLayoutManager.HORIZONTAL, false)
        when {
            offer != null -> {
                showSingleOffer(offer)
            }
            // Nothing is shown yet; the offer arrives through offerDetailsLive below and is shown
            // by handleOfferDetails.
            extraId != null -> {
            }
            else -> {
                loadOffersFromModel()
            }
        }
        offersAdapter.showExtras = isUserOffers
        recyclerView.adapter = offersAdapter
        // Without an item animator, notifyItemChanged rebinds rows in place with no change
        // animation.
        recyclerView.itemAnimator = null
        extraId?.let { offerId ->
            detailsViewModel.offerDetailsLive.observe(viewController.lifecycleOwner) { response ->
                handleOfferDetails(response)
            }
            detailsViewModel.getOfferDetails(offerId)
        }
        // Each emitted position rebinds only that row of the adapter.
        detailsViewModel.scrollPosition.observe(viewController.lifecycleOwner) { pos ->
            offersAdapter.notifyItemChanged(pos)
        }
        detailsViewModel.comperiaPosition.observe(viewController.lifecycleOwner) { pos ->
            offersAdapter.notifyItemChanged(pos)
        }
        detailsViewModel.newSellerOffers.observe(viewController.lifecycleOwner) {
            offersAdapter.onSellersOffersEvent(it)
        }
        // A single offer has no paging, so filter list updates are not observed.
        if (!isSingle) {
            observeOfferChanges()
        }
    }

    override fun onOfferClicked(offer: Offer) {
        trackAction(ActionType2.DOWNLOAD, offer)
    }

    /**
     * Fetches a VIN report link. A null or blank link shows an error snackbar; otherwise a
     * VIN_REPORT_CLICK event is sent and the link is opened with ACTION_VIEW.
     */
    override fun onOfferVisibilityChanged(offer: Offer, position: Int, observed: Boolean) {
        // launchWhenCreated keeps the block suspended while the lifecycle is below CREATED.
        lifecycleScope.launchWhenCreated {
            val vinData = offerViewModel.fetchVinReport(
                offer
            )

            vinData?.let {
                if (it.isBlank()) {
                    Snackbar.make(
                        recyclerView,
                        "Problem z połączenie, spróbuj ponownie później",
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    val analytics = arrayListOf<AnalyticsModel>()
                    val payload = arrayListOf<OfferPayloadModel>()
                    payload.add(OfferPayloadModel("offerId", offer.offerDetailsValue.offerId))
                    analytics.add(
                        AnalyticsModel(
                            "VIN_REPORT_CLICK",
                            payload,
                            "PELNODEX_JALMEVIO_ANDROID",
                            AppVersion.versionName
                        )
                    )
                    analyticsViewModel.vinReportClick(analytics)

                    val watchInPlayer = Intent("android.intent.action.VIEW")
                    watchInPlayer.data = Uri.parse(it)
                    startActivityIntent(watchInPlayer)
                }
            } ?: Snackbar.make(
                recyclerView,
                "Problem z połączenie, spróbuj ponownie później",
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Opens MorePhotosDialogFragment for the offer's hashed id.
     */
    override fun onFavoriteClicked(offer: Offer) {
        MorePhotosDialogFragment.newInstance(offer.offerDetailsValue.hashedId ?: "")
            .show(viewController.childManager, "morePhotos")
    }

    /**
     * Shares the offer's URL through ShareUtils from the host activity.
     */
    override fun onRemoveFavoriteClicked(offer: Offer) {
        ShareUtils.shareUrl(activity, offer.offerDetailsValue.url, null)
    }

    /**
     * Enters the favourite flow, which checkAccountForFav guards.
     */
    override fun onPhotoClicked(offer: Offer, position: Int, isObserved: Boolean, image: ImageView?) {
        AppLogger.logDebug("FavMediator - onFavClicked")
        checkAccountForFav(offer, position, image)
    }

    /**
     * A comma-separated value such as "111,222" opens a chooser with two formatted entries; a
     * single number is formatted and dialled at once. A CALL action is tracked in both cases.
     */
    override fun onPhoneClicked(offer: Offer, phoneNumber: String) {
        trackAction(ActionType2.CALL, offer)
        val analytics = arrayListOf<AnalyticsModel>()
        val payload = arrayListOf<OfferPayloadModel>()
        payload.add(OfferPayloadModel("offerId", offer.offerDetailsValue.offerId))

        if (phoneNumber.contains(",")) {
            val phoneNumbers = phoneNumber.split(",").map {
                TextHelper.formatPhoneNumber(it)
            }.toTypedArray()
            AlertDialog.Builder(activity).apply {
                setTitle(R.string.choose_number)
                analytics.add(
                    AnalyticsModel(
                        "OFFER_PHONE_SHOW",
                        payload,
                        "PELNODEX_JALMEVIO_ANDROID",
                        AppVersion.versionName
                    )
                )
                // The show event is sent while the dialog is built, before the user picks a
                // number.
                analyticsViewModel.offerPhoneShow(analytics)
                // which is the index into phoneNumbers of the tapped item.
                setItems(phoneNumbers) { _, which ->
                    onPhoneNumberSelected(phoneNumbers, analytics, payload, which)
                }
            }.create().show()
        } else {
            with(analytics) {
                clear()
                add(
                    AnalyticsModel(
                        "OFFER_PHONE_CLICK",
                        payload,
                        "PELNODEX_JALMEVIO_ANDROID",
                        AppVersion.versionName
                    )
                )
                analyticsViewModel.offerPhoneClick(this)
            }
            dialPhone(TextHelper.formatPhoneNumber(phoneNumber))
        }
    }

    /**
     * Starts the sell flow with the offer id only for a loaded offer, and only if a reward feature
     * is active. The view is closed in every case.
     */
    override fun onReportClicked(offer: Offer) {
        if (offer.isLoaded) {
            val type = FeaturesProvider.findActiveRewardFeature()
            val intent = type?.createSellIntent(activity)
            intent?.apply {
                putExtra("extra_offer_id", offer.offerDetailsValue.offerId)
            }
            intent?.let { activity.startActivityForResult(it, 4257) }
        }
        viewController.closeView()
    }

    /**
     * Does nothing when the offer has no position. The map shows a point only when the address is
     * not blank.
     */
    override fun onContactClicked(offer: Offer) {
        offer.offerDetailsValue.offerPosition?.let {
            EventBus.clearObservable(RouteSearchEvent::class.java)
            val intent = Intent(activity, OfferLocationMapActivity::class.java)
            intent.putExtra(
                "extra_location",
                SimpleLocation(it.latitude, it.longitude)
            )
            intent.putExtra(
                "extra_show_point",
                !offer.offerDetailsValue.address.isNullOrBlank()
            )
            startActivityIntent(intent)
        }
    }

    /**
     * Progress is shown before the request and hidden on both the success and the failure path.
     */
    override fun onPriceSubmitted(price: Float, eMail: Editable, hashedId: String, offer: Offer) {
        trackAction(ActionType2.NEGOTIATE, offer)
        viewController.showProgress(true)
        lifecycleScope.launch {
            val result = offerViewModel.onNegotiate(price, eMail, hashedId)
            if (result.isSuccess) {
                Snackbar.make(
                    recyclerView,
                    "Twoja prośba została wysłana",
                    Snackbar.LENGTH_SHORT
                )
                    .show()
                viewController.showProgress(false)
            } else {
                Snackbar.make(
                    recyclerView,
                    "Problem z połączenie, spróbuj ponownie później",
                    Snackbar.LENGTH_SHORT
                )
                    .show()
                viewController.showProgress(false)
            }
        }
    }

    /**
     * Builds a plain-text email to the given address about detailedOffer. The MSG action and the
     * analytics event use the id of offer.
     */
    override fun onEmailSent(offer: Offer, detailedOffer: Offer, email: String) {
        trackAction(ActionType2.MSG, offer)
        with(detailedOffer.offerDetailsValue) {
            // A model equal to "Pozostałe" is left out of the subject, leaving only the brand.
            val model = if (this.model != "Pozostałe") {
                this.model
            } else {
                ""
            }
            val emailIntent = Intent(Intent.ACTION_SEND)
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "[carmarket.example] Jestem zainteresowany zakupem $brand $model")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Link do ogłoszenia: ${this.url}")
            emailIntent.type = "text/plain"
            activity.startActivity(Intent.createChooser(emailIntent, "Wyślij email..").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            // The OFFER_EMAIL_CLICK event is sent after the chooser has been started.
            val analytics = arrayListOf<AnalyticsModel>()
            val payload = arrayListOf<OfferPayloadModel>()
            payload.add(OfferPayloadModel("offerId", offer.offerDetailsValue.offerId))
            analytics.add(
                AnalyticsModel(
                    "OFFER_EMAIL_CLICK",
                    payload,
                    "PELNODEX_JALMEVIO_ANDROID",
                    AppVersion.versionName
                )
            )
            analyticsViewModel.offerEmailClick(analytics)
        }
    }

    /**
     * Sends AUCTION_PAGE_CLICK even when sourceUrl is null; the browser opens only for a non-null
     * URL, which is first passed through normalizeUrl.
     */
    override fun onDetailedOfferLoaded(detailedOffer: Offer) {
        val analytics = arrayListOf<AnalyticsModel>()
        val payload = arrayListOf<OfferPayloadModel>()
        payload.add(
            OfferPayloadModel(
                "offerId",
                detailedOffer.offerDetailsValue.offerId
            )
        )
        analytics.add(
            AnalyticsModel(
                "AUCTION_PAGE_CLICK",
                payload,
                "PELNODEX_JALMEVIO_ANDROID",
                AppVersion.versionName
            )
        )
        analyticsViewModel.auctionPageClick(analytics)
        detailedOffer.offerDetailsValue.sourceUrl?.let { auctionUrl ->
            val uri = Uri.parse(UrlUtils.normalizeUrl(auctionUrl))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivityIntent(intent)
        }
    }

    override fun onRefreshRequested() {
        viewController.closeView()
    }

    override fun onCompareClicked(offer: Offer) {
        openOfferDetails(offer)
    }

    /**
     * Opens the photo viewer at picturePosition. The hashed id and the more-photos flag are added
     * only for a non-blank VIN, and a null photo list sends an empty image list.
     */
    override fun onPictureSwiped(picturePosition: Int, offer: Offer) {
        val tdOffer = offer.offerDetailsValue
        val pictureIntent = FeaturesProvider.receiptFeature.createTaltaDorIntent(activity)
        pictureIntent.putExtra("TaltaDorActivity.TITLE", "${tdOffer.brand} ${tdOffer.model}")
        if (!tdOffer.vin.isNullOrBlank()) {
            pictureIntent.putExtra("offer_hash_id", tdOffer.hashedId)
            pictureIntent.putExtra("Fullscreen.MOREPHOTOS", true)
        }
        pictureIntent.putExtra(
            "TaltaDorActivity.IMAGES",
            ArrayList(offer.photoList?.map { PictureMine(it.url, false) } ?: emptyList())
        )
        pictureIntent.putExtra("TaltaDorActivity.POSITION", picturePosition)
        startActivityIntent(pictureIntent)
    }

    /**
     * Opens ReportActivity with the offer id under "extra_model", a scene transition and request
     * code 3462.
     */
    override fun onShareClicked(offer: Offer) {
        val intent = Intent(activity, ReportActivity::class.java)
        intent.putExtra(
            "extra_model",
            (offer.offerDetailsValue.offerId)
        )
        val options = ActivityOptions.makeSceneTransitionAnimation(activity)
        viewController.requiredActivity.startActivityForResult(intent, 3462, options.toBundle())
    }

    /**
     * Records FINANCING_CLICK, then opens a page built by comperiaRepo. It uses the amount, the
     * months, brand and model, the first photo, the offer link and the price. If
     * comperiaResultModel is present, its instalment and rate are added.
     */
    override fun onCalculatorRequested(
        offer: Offer,
        months: Int,
        amount: Int,
        comperiaResultModel: LoanOffer?
    ) {
        val analytics = arrayListOf<AnalyticsModel>()
        val payload = arrayListOf<OfferPayloadModel>()
        payload.add(
            OfferPayloadModel(
                "offerId",
                offer.offerDetailsValue.offerId
            )
        )
        analytics.add(
            AnalyticsModel(
                "FINANCING_CLICK",
                payload,
                "PELNODEX_JALMEVIO_ANDROID",
                AppVersion.versionName
            )
        )
        analyticsViewModel.financingClick(analytics)
        val urlBrand = offer.offerDetailsValue.brand
        val urlModel = offer.offerDetailsValue.model
        val comperiaRepository = detailsViewModel.comperiaRepo
        val url = offer.photoList?.firstOrNull()?.url ?: ""
        val productUrl = "https://carmarket.example/oferta/${
            urlBrand.lowercase(Locale.ROOT)
        }/${urlModel.lowercase(Locale.ROOT)}/${offer.offerDetailsValue.hashedId}"
        // Both stay null when comperiaResultModel is null.
        val instalment = comperiaResultModel?.installmentRaw?.toDouble()
        val rrso = comperiaResultModel?.rrsoRaw?.toDouble()
        val comperiaUrl = comperiaRepository.buildOfferUrl(
            amount,
            urlBrand,
            urlModel,
            url,
            productUrl,
            months,
            instalment,
            rrso,
            offer.offerDetailsValue.price
        )
        val uri = Uri.parse(comperiaUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivityIntent(intent)
    }

    /**
     * Records APPRAISER_CLICK, then opens the report flow with the whole offer, but only if a
     * reward feature is active.
     */
    override fun onBookmarkClicked(offer: Offer) {
        val analytics = arrayListOf<AnalyticsModel>()
        val payload = arrayListOf<OfferPayloadModel>()
        payload.add(
            OfferPayloadModel(
                "offerId",
                offer.offerDetailsValue.offerId
            )
        )
        analytics.add(
            AnalyticsModel(
                "APPRAISER_CLICK",
                payload,
                "PELNODEX_JALMEVIO_ANDROID",
                AppVersion.versionName
            )
        )
        analyticsViewModel.appraiserClick(analytics)
        FeaturesProvider.findActiveRewardFeature()?.createReportIntent(activity)?.let { intent ->
            intent.apply {
                putExtra("extra_offer", offer)
            }
            startActivityIntent(intent)
        }
    }

    /**
     * Unlike onReportClicked, this passes the whole offer, does not check isLoaded, and closes the
     * view with RESULT_OK.
     */
    override fun onHideClicked(offer: Offer) {
        val type = FeaturesProvider.findActiveRewardFeature()
        val intent = type?.createSellIntent(activity)
        intent?.apply {
            putExtra("extra_offer", offer)
        }
        intent?.let { activity.startActivityForResult(it, 4257) }
        viewController.closeView(Activity.RESULT_OK)
    }

    /**
     * Stores position as offersCount, which loadPendingFavorite later reads.
     */
    override fun onViewed(position: Int, loaded: Boolean, offerID: Long, sellerID: Long) {
        detailsViewModel.offersCount.value = position
        AppLogger.logDebug("DetailsViewModel onItemBinded pos: - $position loaded: $loaded offerId: $offerID")
        // Outside single mode, an unloaded row triggers requestMoreOffers with the count of offers
        // flagged isLoaded, e.g. 20 loaded offers pass 20.
        if (!loaded && !single) {
            val value = offerViewModel.offersState.value?.value
            value?.offerList?.let { list ->
                val notLoadedMoto = list.filter { it.isLoaded }
                offerViewModel.requestMoreOffers(notLoadedMoto.size)
            }
        } else {
            // Loaded rows, and every row in single mode, fetch their details and call
            // requestSellerOffers with 0.
            detailsViewModel.getDetails(position, offerID, archived)
            detailsViewModel.requestSellerOffers(0, offerID, sellerID)
        }
    }

    /**
     * Shows an equipment dialog listing only the offer's tags that have a label in EquipmentNames;
     * null tags give an empty list.
     */
    override fun onSellerClicked(offer: Offer) {
        val inflater = LayoutInflater.from(activity)
        val dialogView = inflater.inflate(R.layout.view_recycler_dialog, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recycler)
        recyclerView.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL,
            false
        )
        val ids = EquipmentNames().labels.keys
        val equipmentIds = offer.offerDetailsValue.tags?.filter {
            ids.contains(it)
        } ?: emptyList()
        recyclerView.adapter = EquipmentAdapter(equipmentIds)
        // AlertDialog dismisses itself when the positive button is pressed.
        MaterialAlertDialogBuilder(activity).setTitle("Wyposażenie")
                .setView(dialogView)
                .setPositiveButton("Zamknij") { dialogInterface, i -> onEquipmentDialogClosed(dialogInterface, i) }.show()
    }

    private fun onEquipmentDialogClosed(dialogInterface: DialogInterface, i: Int) {
    }

    /**
     * Expanding the details records OFFER_VIN_SHOW for the offer.
     */
    override fun onDetailsExpanded(offer: Offer) {
        trackVinShow(offer)
    }

    override fun onOfferShown(offer: Offer) {
        val intent = Intent(activity, CarHistoryActivity::class.java)
        intent.putExtra("extra_offer", offer)
        startActivityIntent(intent)
    }

    override fun onOfferHidden(offer: Offer) {
        val intent = Intent(activity, MotoDetailsNewActivity::class.java)
        intent.putExtra("extra_offer", offer)
        startActivityIntent(intent)
    }
}
