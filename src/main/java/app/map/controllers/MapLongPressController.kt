/*
 * Shows a location card for a tapped or requested map point and carries out the actions chosen on
 * it. onTapLocation and showLocationCard post hide events, mark the point, put a
 * MapLocationFragment into the click container with this controller as its listener, and set
 * cardShown. A later map click or map change removes the card through hideCard. The card's
 * callbacks share the point, start a route or simulation, add a shortcut or edit favourites. A
 * favourite flag taken from GuidanceEvent is passed to each new card. initialize and uninitialize
 * add and remove every listener and subscription.
 */
package app.map.controllers

import android.content.res.ColorStateList
import android.os.Handler
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import app.accessibility.EditTextDialogFragment
import app.geocode.db.FavoriteGeocodeManager
import app.geocode2.createWaypointsGeocodeFrom
import app.cards.PoiCardController
import app.coroutine.lifecycle.lifecycleAsync
import app.dashboard.messages.FavoritePlace
import app.dashboard.messages.FavoritePlaceType
import app.dashboard.packs.DashboardTrafficInfoPack
import app.drive.geocode.CalculateWaypointEvent
import app.events2.EventBus
import app.events2.EventReceiver
import app.feature.available.get
import app.map.controller.MapPresenterBase
import app.map.events.EmptyEvent
import app.map.listener.MapEventDispatcher
import app.map.location.MapLocationFragment
import app.map.panel.NavigationView2
import app.map.view.MapController
import app.message.ShareLocationRequestMessage
import app.message.ShareLocationResponseMessage
import app.navigation.progress.GuidanceEvent
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.poi.PoiEventBase
import app.simulator.Simulator
import app.util4.AddressGeocoder
import app.util4.showToast
import pl.lorletix.features.deeplink.DeepLinkShortcut
import pl.lorletix.libraries.events.adapters.IGeocode
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.libraries.utils.kotlin.showLongToast
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity
import pl.lorletix.pelnodex.mobi.android.core.R
import pl.lorletix.libraries.poicards.R as PoiCardsR

/**
 * The activity is cast to NewMapActivity and NavigationView2 in several methods, so it must be
 * both. A null cardController only means onTapLocation has no POI card to hide.
 */
class MapLongPressController(
    mapCallbacks: MapEventDispatcher,
    val activity: FragmentActivity,
    val fragmentManager: FragmentManager,
    private val mapClickContainer: FrameLayout,
    private val cardController: PoiCardController?
) : MapPresenterBase(mapCallbacks), MapEventDispatcher.LocationListener2, MapLocationFragment.Callbacks,
    MapEventDispatcher.MapClickListener, Downloader.Listener<ShareLocationRequestMessage, ShareLocationResponseMessage>,
    MapEventDispatcher.IdleListener {

    /**
     * Created on first access; initialize subscribes through it and uninitialize unsubscribes
     * everything from it.
     */
    private val eventBus by lazy { EventReceiver(this) }
    /**
     * Bound to the creating thread's looper; each removeCallbacksAndMessages(null) also discards
     * favourite updates still queued by handleEvent.
     */
    private val handler = Handler()
    /**
     * Replies are delivered on Dispatchers.Main to onSuccess, onNetworkFail or onCustomError of
     * this controller.
     */
    private val requestManager = Downloader.Builder<ShareLocationRequestMessage, ShareLocationResponseMessage>(this)
        .withResponseClasses(ShareLocationResponseMessage::class.java)
        .withDispatcher(Dispatchers.Main)
        .build()
    /**
     * Read only when a new MapLocationFragment is created, so a change reaches the next card, not
     * the one on screen.
     */
    private var favourite = false
    /**
     * Guards hiding in onMapClick and onMapChanged, the only places that reset it; hideCard alone
     * leaves it true.
     */
    private var cardShown = false

    private val slideUpAnim = PoiCardsR.anim.card_slide_up
    private val slideDownAnim = PoiCardsR.anim.card_slide_down
    /**
     * The write runs later on the handler's thread. For example, state 3 or 2 gives true and any
     * other state gives false. A queued update is dropped if a new card clears the handler first.
     */
    private fun handleEvent(event: GuidanceEvent) {
        handler.post {
            favourite = event.state == 3 || event.state == 2
        }
    }

    /**
     * The name field starts with the geocode's address, and the confirmed text goes to
     * createDesktopShortcut.
     */
    private fun showShortcutDialog(geocode: GeocodeAdapter) {
        EditTextDialogFragment.create(
            title = activity.getString(R.string.dialog_shortcut_add_title),
            editText = geocode.address,
            positiveBtnText = activity.getString(R.string.create),
            topHint = activity.getString(R.string.name),
            style = R.style.FavDialogStyle,
            listener = { text -> createDesktopShortcut(geocode, text) }
        ).show(fragmentManager, "EditTextDialogFragment.TAG")
    }

    /**
     * The icon is the reverse of the flag. true gets ic_favourite_off tinted colorOnSurface, and
     * false gets ic_favourite_on tinted lipstick.
     */
    private fun updateFavButton(isFav: Boolean, favButton: ImageView) {
        if (isFav) {
            favButton.setImageResource(PoiCardsR.drawable.ic_favourite_off)
            favButton.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(favButton.context, PoiCardsR.color.colorOnSurface)
            )
        } else {
            favButton.setImageResource(PoiCardsR.drawable.ic_favourite_on)
            favButton.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(favButton.context, PoiCardsR.color.lipstick)
            )
        }
    }

    /**
     * A blank name, empty or only whitespace, shows a warning and stops. A geocode without a
     * location creates nothing, with no message.
     */
    private fun createDesktopShortcut(geocode: IGeocode, name: String) {
        if (name.isBlank()) {
            activity.showToast(R.string.shortcut_toast_warning)
            return
        }
        geocode.location?.let { location ->
            DeepLinkShortcut.createShortcutOnDesktop(activity, location.latitude, location.longitude, name)
        }
    }

    /**
     * Posted before every new card, and also when coordinates are null.
     */
    private fun postHideEvents() {
        EventBus.postEvent(EmptyEvent(), false)
        EventBus.postEvent(PoiEventBase(), false)
    }

    /**
     * The slide-down animation starts and the container is hidden at once. The card is then
     * swapped for an empty Fragment with commit(), which throws if the activity state is already
     * saved, unlike the allowing-state-loss commits used to show it. The marker and top-bar
     * selection are cleared, but cardShown and the handler are left as they are.
     */
    private fun hideCard() {
        val hideAnim = AnimationUtils.loadAnimation(mapClickContainer.context, PoiCardsR.anim.card_slide_down)
        mapClickContainer.startAnimation(hideAnim)
        mapClickContainer.setVisible(false)
        fragmentManager.beginTransaction()
            .setCustomAnimations(slideUpAnim, slideDownAnim)
            .replace(R.id.mapClickContainer, Fragment())
            .commit()
        mapCallbacks.mapActions?.showLocationMarker(null, false)
        (activity as NewMapActivity).setTopBarSelected(false)

    }

    /**
     * Reached from custom errors and from onNetworkFail, where response is null.
     */
    override fun onCustomError(request: ShareLocationRequestMessage, response: ProtobufMessage?) {
        activity.showLongToast(R.string.failed_share)

        // fall back to a plain geo link built from the requested coordinates
        val coordinates = request.coordinates
        val url = "http://geo/${coordinates.latitude},${coordinates.longitude}"
        (activity as NavigationView2).openUrl(url)
    }

    /**
     * Differs from onTapLocation in two ways: it leaves the POI card alone and moves the camera
     * with 7.0 instead of only centring. Null coordinates only clear the marker and leave any card
     * shown. Clearing the handler first keeps a stale queued favourite value from landing after
     * the card is built.
     */
    fun showLocationCard(coordinates: ILocation?) {
        postHideEvents()

        if (coordinates == null) {
            mapCallbacks.mapActions?.showLocationMarker(null, false)
        } else {
            handler.removeCallbacksAndMessages(null)
            mapCallbacks.mapActions?.showLocationMarker(coordinates, true)
            val locationFragment = MapLocationFragment.newInstance(coordinates, favourite)
            locationFragment.listener = this
            mapClickContainer.setVisible(true)
            fragmentManager.beginTransaction()
                .setCustomAnimations(slideUpAnim, slideDownAnim)
                .replace(R.id.mapClickContainer, locationFragment)
                .commitAllowingStateLoss()
            cardShown = true
            mapCallbacks.mapActions?.moveCameraTo(coordinates, 7.0)
            (activity as NewMapActivity).setTopBarSelected(true)

        }
    }

    /**
     * A network failure takes the same fallback as a custom error.
     */
    override fun onNetworkFail(request: ShareLocationRequestMessage) {
        onCustomError(request, null)
    }

    /**
     * Opens the URL returned by the server.
     */
    override fun onSuccess(request: ShareLocationRequestMessage, response: ShareLocationResponseMessage) {
        (activity as NavigationView2).openUrl(response.url)
    }

    /**
     * Sends only the coordinates; the outcome arrives asynchronously in the Downloader callbacks.
     */
    fun requestLocationDetails(coordinates: ILocation) {
        requestManager.send(
            ShareLocationRequestMessage(
                coordinates = Coordinates(coordinates.latitude, coordinates.longitude)
            )
        )
    }

    /**
     * Hides the POI card without clearing its map annotation, then shows the location card centred
     * on the point.
     */
    override fun onTapLocation(coordinates: ILocation?) {
        postHideEvents()
        if (coordinates == null) {
            mapCallbacks.mapActions?.showLocationMarker(null, false)
        } else {
            handler.removeCallbacksAndMessages(null)
            mapCallbacks.mapActions?.showLocationMarker(coordinates, true)
            cardController?.hide(clearAnnotationOnMap = false)
            val locationFragment = MapLocationFragment.newInstance(coordinates, favourite)
            locationFragment.listener = this
            mapClickContainer.setVisible(true)
            fragmentManager.beginTransaction()
                .setCustomAnimations(slideUpAnim, slideDownAnim)
                .replace(R.id.mapClickContainer, locationFragment)
                .commitAllowingStateLoss()
            cardShown = true
            mapCallbacks.mapActions?.setCenter(coordinates)
            (activity as NewMapActivity).setTopBarSelected(true)

        }
    }

    /**
     * The lookup runs under the activity's lifecycleAsync, and the button is updated on Main with
     * the result negated. An existing favourite (true) becomes false in updateFavButton, so it
     * shows ic_favourite_on.
     */
    override fun onFavoriteRefresh(geocodeAdapter: GeocodeAdapter, favButton: ImageView) {
        // looks up whether the place is already a favourite, then updates the button
        activity.lifecycleAsync {
            val geocode = geocodeAdapter.createWaypointsGeocodeFrom()
            FavoriteGeocodeManager.existsAsync(geocode)
        }.thenWithContext(Dispatchers.Main) { favorite -> updateFavButton(!favorite, favButton) }
    }

    /**
     * The reverse-geocode result only supplies the dialog's default name; the shortcut itself uses
     * the adapter's location.
     */
    override fun onMapShortcut(coordinates: ILocation) {
        showShortcutDialog(GeocodeAdapter(AddressGeocoder.reverseGeocode(activity, coordinates)))
    }

    /**
     * onIdle turns the centre icon back on.
     */
    override fun onCenterWaypoint(coordinates: ILocation) {
        mapCallbacks.mapActions?.setCenter(coordinates)
        (fragmentManager.findFragmentById(R.id.mapClickContainer) as? MapLocationFragment)
            ?.setCenterIconVisible(false)
    }

    /**
     * launchWhenStarted waits until the activity is at least STARTED. If the pack or its intent is
     * missing, nothing opens. A geocode without a location gives coordinates 0.0, 0.0.
     */
    override fun onFavoriteToggle(geocodeAdapter: GeocodeAdapter, favButton: ImageView) {
        activity.lifecycleScope.launchWhenStarted {
            val geocode = geocodeAdapter.createWaypointsGeocodeFrom()
            get(DashboardTrafficInfoPack::class.java)?.createFavoriteEditIntent(activity)?.apply {
                putExtra("favoritePlace", FavoritePlace(
                    null,
                    Coordinates(
                        geocode.location?.latitude ?: 0.0,
                        geocode.location?.longitude ?: 0.0
                    ),
                    geocode.fullAddress,
                    geocode.shortName,
                    FavoritePlaceType.FP_FAVORITE,
                    geocode.name,
                    null
                ))
                activity.startActivity(this)
            }
        }
    }

    /**
     * The request is sent before the card is hidden, so the result arrives after the card is gone.
     */
    override fun onShare(coordinates: ILocation) {
        requestLocationDetails(coordinates)
        hideCard()
    }

    /**
     * If the container already holds a MapLocationFragment, cardShown is restored and the fragment
     * is re-linked, so its callbacks reach this instance.
     */
    override fun initialize() {
        mapCallbacks.addLocationListener(this)
        mapCallbacks.addMapClickListener(this)
        mapCallbacks.addIdleListener(this)
        (fragmentManager.findFragmentById(R.id.mapClickContainer) as? MapLocationFragment)?.let { fragment ->
            cardShown = true
            fragment.listener = this
        }
        eventBus.subscribeSuspendTo(GuidanceEvent::class.java, false) { handleEvent(it) }
    }

    /**
     * Same hiding as onMapClick.
     */
    override fun onMapChanged(consumed: Boolean) {
        if (cardShown) {
            hideCard()
            handler.removeCallbacksAndMessages(null)
            cardShown = false
        }
    }

    /**
     * Does nothing unless a MapLocationFragment occupies the container.
     */
    override fun onIdle() {
        (fragmentManager.findFragmentById(R.id.mapClickContainer) as? MapLocationFragment)?.let { fragment ->
            fragment.setCenterIconVisible(true)
        }
    }

    /**
     * Builds a single selected waypoint named after the coordinate string and sends it as a
     * CalculateWaypointEvent.
     */
    override fun onLead(coordinates: ILocation) {
        val geocode = GeocodeAdapter().apply {
            name = coordinates.toCoordinateString()
            location = PelnodexLocation("geocode").apply {
                latitude = coordinates.latitude
                longitude = coordinates.longitude
            }
            isSelected = true
        }
        EventBus.postEvent(CalculateWaypointEvent(listOf(geocode)), false)
        hideCard()
    }

    override fun onSimulate(coordinates: ILocation) {
        // Sets the speed on the caller's own location object before handing it to the simulator.
        coordinates.speed = 20f
        Simulator.startFromLocation(coordinates)
        hideCard()
    }

    override fun onMapClick(consumed: Boolean) {
        if (cardShown) {
            hideCard()
            handler.removeCallbacksAndMessages(null)
            cardShown = false
        }
    }

    /**
     * Reverses initialize and stops the request manager. It does not remove a card still shown or
     * reset cardShown.
     */
    override fun uninitialize() {
        mapCallbacks.removeLocationListener(this)
        mapCallbacks.removeMapClickListener(this)
        mapCallbacks.removeIdleListener(this)
        handler.removeCallbacksAndMessages(null)
        requestManager.uninitialize()
        eventBus.unsubscribeAll()
    }

}
