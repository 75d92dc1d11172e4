/*
 * Drives a map overlay of point-of-interest report buttons shown in a three-column grid, swapping
 * between a default menu and several submenus held in one observable list that the adapter
 * watches. The entry button fades the panel in, and every open or click restarts a ten-second
 * timer whose runnable hides the panel and resets it to the default menu. Report buttons send a
 * notification at the last known location, and the fuel-prices button starts a nearby-stations
 * request whose response opens a station detail card. Statistics arriving after initialize()
 * update the counts on the visible buttons and on every list built later, and uninitialize()
 * cancels the timer and releases the downloader, the cancel controller and the subscription.
 */
package app.map.poibuttons

import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.poi.PoiEntranceSource
import app.build.BR
import app.client.core.cards.ServiceCategory
import app.charging.model.ServiceStation
import app.device.Initializable
import app.device.intDpToPx
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.LastLocationStore
import app.log2.AppLogger
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.messages.poi.ObtainNearbyPetrolStationWithPricesRequestMessage
import app.network.messages.poi.ObtainNearbyPetrolStationsResponseMessage
import app.notify.poi.data.PoiNotifierFragmentController
import app.poi.model.PoiStatistics
import app.poi.model.ProtoPetrolStationPoi2
import app.poi.PoiType as PoiTypeId
import app.report.dvr.PoiType
import app.ui.binding.PoiButtonBinding
import app.ui.dialogs.emergency.Call112Fragment
import app.util4.isPortrait
import app.util4.toLocationInfo
import androidx.databinding.ObservableArrayList
import com.github.nitrico.lastadapter.BaseType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import kotlinx.coroutines.Dispatchers
import pl.lorletix.features.mapreport.ChangeOnMapActivity
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.poicards.details.PetrolStationPoiDetailCard
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity
import pl.lorletix.pelnodex.mobi.android.core.R
import poi.notifier.PoiNotification
import poi.statistics.PoiStatisticsHolder

class NewButtonsController(
    val activity: NewMapActivity,
    val recyclerView: RecyclerView,
    val entryButton: View,
    val linearLayout: LinearLayout,
    val speechNotifyController: SpeechNotifyController,
    cancelContainer: View,
    supportFragmentManager: FragmentManager
) :
    Initializable, Downloader.Listener<ObtainNearbyPetrolStationWithPricesRequestMessage, ObtainNearbyPetrolStationsResponseMessage> {
    /**
     * Read once, when the first grid cell is created in portrait, so later size changes of the
     * recycler are not reflected in the cell heights.
     */
    private val measuredHeight: Int by lazy { this.recyclerView.measuredHeight }
    /**
     * Lazily filled with the default menu; menus are switched by clearing and refilling this same
     * instance so the adapter bound in init keeps observing it.
     */
    private val buttons: ObservableArrayList<PoiType> by lazy {
        ObservableArrayList<PoiType>().apply {
            addAll(defaultButtons())
        }
    }

    /**
     * Latest statistics from the subscription; null until the first event, and while null every
     * list builder gives its report buttons a count of 0.
     */
    private var counters: PoiStatistics? = null
    /**
     * Stations from the last successful fuel-price response, read by openPoiDetails().
     */
    private var pois: List<ProtoPetrolStationPoi2>? = null

    private val poiStatistics = EventReceiver()

    /**
     * Built on first use with the main dispatcher, so the listener callbacks below run where they
     * can touch views and start activities.
     */
    val requestManager: Downloader<ObtainNearbyPetrolStationWithPricesRequestMessage, ObtainNearbyPetrolStationsResponseMessage> by lazy {
        Downloader.Builder(this)
            .withDispatcher(Dispatchers.Main)
            .build()
    }

    private val cancelController = PoiNotifierFragmentController(cancelContainer, supportFragmentManager)

    private val handler = Handler()
    /**
     * Milliseconds before the panel hides itself; a value of 0 would turn the auto-hide off, since
     * both posting sites check for it.
     */
    private val autoHideDelay = 10000
    private val gpsPosition = LastLocationStore.bestLocation.toLocationInfo()
    private val hideButtonsRunnable = Runnable { this.hideButtons() }


    /**
     * Returns true only while a submenu is shown, as Back appears only in submenus, and restores
     * the default menu; the panel's visibility is left as it is.
     */
    fun resetIfBackVisible(): Boolean {
        if (buttons.contains(PoiType.PoiTypeBack)) {
            buttons.clear()
            buttons.addAll(defaultButtons())
            return true
        }
        return false
    }

    init {
        // Three columns, so the nine default buttons form three rows; each cell's minimum height
        // is a third of the available height, e.g. 900 px gives rows of at least 300 px.
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        // Every item uses the same layout and binding; the clicked item is read back from the
        // holder's view model, and a null model ignores the click.
        LastAdapter(buttons).handler(object : TypeHandler {
            override fun getItemType(item: Any, position: Int): BaseType? =
                Type<PoiButtonBinding>(R.layout.poi_button, BR.viewModel)
                    .onCreate { holder ->
                        holder.itemView.minimumHeight = this@NewButtonsController.computeAvailableHeight() / 3
                    }
                    .onClick { holder ->
                        handleButtonClick(holder.binding.viewModel ?: return@onClick, autoHideDelay)
                    }
        }).into(recyclerView)

        // Shows the panel with visibility set at the start of the animation so the fade-in is
        // seen, then refreshes the speech state.
        entryButton.setOnClickListener {
            linearLayout.animate().alpha(1f).translationY(0f)
                .setDuration(250)
                .withStartAction { linearLayout.setVisible(true) }.start()
            speechNotifyController.handleSpeechState()
            if (autoHideDelay != 0) {
                with(handler) {
                    // Removing before posting restarts the countdown instead of queueing a second
                    // hide.
                    removeCallbacks(hideButtonsRunnable)
                    postDelayed(hideButtonsRunnable, autoHideDelay.toLong())
                }
            }
        }
    }

    /**
     * Dispatches one button press: menu buttons swap the list contents with a fade-in layout
     * animation, action buttons notify, navigate or request data, and every press first restarts
     * the auto-hide timer when the timeout is non-zero.
     */
    private fun handleButtonClick(button: PoiType, timeout: Int) {
        val animation = AnimationUtils.loadLayoutAnimation(activity.applicationContext, R.anim.layout_animation_fade_in)
        if (timeout != 0) {
            handler.removeCallbacks(hideButtonsRunnable)
            handler.postDelayed(hideButtonsRunnable, timeout.toLong())
        }
        when (button) {
            is PoiType.PoiTypeEmpty -> {

            }
            is PoiType.PoiTypeWarning -> {
                recyclerView.layoutAnimation = animation
                buttons.clear()
                buttons.addAll(nearbyButtons())
                linearLayout.animate().alpha(1f).translationY(0f)
                    .setDuration(250)
                    .withStartAction { linearLayout.setVisible(true) }.start()
            }
            is PoiType.PoiTypeSosPhone -> {
                recyclerView.layoutAnimation = animation
                buttons.clear()
                buttons.addAll(moreButtons())
                linearLayout.animate().alpha(1f).translationY(0f)
                    .setDuration(250)
                    .withStartAction { linearLayout.setVisible(true) }.start()
            }
            is PoiType.PoiTypeSos112 -> {
                // Shows the emergency call screen in its own container, then resets and hides the
                // panel so it does not cover it.
                activity.supportFragmentManager
                    .beginTransaction()
                    .replace(R.id.call112Container,  Call112Fragment.newInstance())
                    .commit()
                buttons.clear()
                buttons.addAll(defaultButtons())
                hideButtons()
            }
            is PoiType.PoiTypeRoadAssistance -> {
                EventBus.postEvent(
                    AnalyticsEvent(
                        EventParamsBuilder(AnalyticsAction.WORKSHOP_SOS_REPORT_CLICK.actionId),
                        AnalyticsAction.WORKSHOP_SEND
                    )
                )

                val intent = Intent(activity, NearbyMapActivity::class.java)
                // The sort mode is assigned before the category is put into the intent so the
                // extra carries the MAP source.
                val sosWorkshop = ServiceCategory.WorkshopCategory.SosWorkshop
                sosWorkshop.sortMode = PoiEntranceSource.MAP
                intent.putExtra("EXTRA_CONFIGURATOR", sosWorkshop)
                activity.startActivity(intent)
            }
            is PoiType.PoiTypeBack -> {
                recyclerView.layoutAnimation = animation
                buttons.clear()
                buttons.addAll(defaultButtons())
                linearLayout.animate().alpha(1f).translationY(0f)
                    .setDuration(250)
                    .withStartAction { linearLayout.setVisible(true) }.start()
            }
            is PoiType.PoiTypeTraffic -> {
                recyclerView.layoutAnimation = animation
                buttons.clear()
                buttons.addAll(servicesButtons())
                linearLayout.animate().alpha(1f).translationY(0f)
                    .setDuration(250)
                    .withStartAction { linearLayout.setVisible(true) }.start()
            }
            is PoiType.ConfigurablePoiType -> {
                // Without a location nothing is reported and the panel stays open with a toast.
                val e = LastLocationStore.bestLocation
                if (e != null) {
                    PoiNotification.notifyPoi(
                        location = e,
                        poiType = button.poiType
                    )
                    hideButtons()
                } else {
                    Toast.makeText(
                        recyclerView.context, R.string.hud_no_gps_signal,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // Report types from the nearby submenu send the panel back to the default menu
                // even when no location was available; after a successful report hideButtons() has
                // already reset the list, so this refill repeats it.
                val isNearbyButtons = this.nearbyButtons().any {
                    if (it is PoiType.ConfigurablePoiType)
                        it.poiType == button.poiType else false
                }
                if (isNearbyButtons) {
                    buttons.clear()
                    buttons.addAll(defaultButtons())
                }
            }

            is PoiType.PoiTypeFuelPrices -> {
                // With no location the press is silently ignored; otherwise the answer arrives in
                // onSuccess or onNetworkFail/onCustomError.
                val superLocation =
                    LastLocationStore.bestLocation ?: return

                requestManager.send(
                    ObtainNearbyPetrolStationWithPricesRequestMessage(
                        Coordinates(
                            superLocation.latitude,
                            superLocation.longitude
                        )
                    )
                )
            }
            is PoiType.PoiTypeAddToMap -> {
                val intent = Intent(activity, ChangeOnMapActivity::class.java)

                // The map-change screen is started in both cases; when there is no location it
                // simply lacks the coordinates extra and a toast is shown.
                val locationInt = LastLocationStore.bestLocation
                if (locationInt != null) {
                    intent.putExtra("ex_coords", locationInt)
                } else {
                    Toast.makeText(
                        recyclerView.context, R.string.hud_no_gps_signal,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                activity.startActivity(intent)
            }
            is PoiType.PoiTypeClose -> {
                hideButtons()
            }
        }
    }

    /**
     * Picks the statistic matching a report kind, e.g. Police gives policeCount, generic types
     * give usersQuantity, and any kind not listed gives 0.
     */
    private fun countFor(statistics: PoiStatistics, poiType: PoiTypeId) = when (poiType) {
        is PoiTypeId.PoiKind.Danger ->
            statistics.dangerCount
        is PoiTypeId.PoiKind.Inspection ->
            statistics.inspectionCount
        is PoiTypeId.PoiKind.Police ->
            statistics.policeCount
        is PoiTypeId.PoiKind.SpeedCamera ->
            statistics.speedCameraCount
        is PoiTypeId.PoiKind.Undercover ->
            statistics.undercoversCount
        is PoiTypeId.PoiGenericType ->
            statistics.usersQuantity
        else ->
            0
    }

    /**
     * Hiding replaces the container's content with an empty fragment rather than removing it, so
     * both directions run through the same slide animations; showing tags the fragment so it can
     * be looked up by name.
     */
    fun setUndercoverVisible(visible: Boolean) {
        if (!visible) {
            activity.supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down
            ).replace(R.id.undercoverContainer, Fragment()).commit()
        } else {
            activity.supportFragmentManager.beginTransaction().setCustomAnimations(
                R.anim.slide_up,
                R.anim.slide_down
            ).replace(R.id.undercoverContainer, UndercoverNotifyFragment.newInstance(), "UndercoverNotifyFragment").commit()

        }
    }

    /**
     * Each call builds new button objects and stamps them with counts from the latest statistics,
     * so counts are current when a submenu opens.
     */
    private fun nearbyButtons(): List<PoiType> {
        val listOfPoiButtons = listOf(
            PoiType.ConfigurablePoiType(PoiTypeId.PoiKind.Accident),
            PoiType.ConfigurablePoiType(PoiTypeId.PoiKind.Roadworks),
            PoiType.ConfigurablePoiType(PoiTypeId.PoiKind.Danger),
            PoiType.ConfigurablePoiType(PoiTypeId.PoiKind.TrafficJam),
            PoiType.PoiTypeBack
        )
        listOfPoiButtons.forEach { poiType: PoiType ->
            if (poiType is PoiType.ConfigurablePoiType) {
                poiType.count = counters?.let { countFor(it, poiType.poiType) } ?: 0
            }
        }
        return listOfPoiButtons
    }

    /**
     * None of these entries is a configurable report type, so the count loop leaves them
     * unchanged.
     */
    private fun moreButtons(): List<PoiType> {
        val listOfMoreButtons = listOf(
            PoiType.PoiTypeSos112,
            PoiType.PoiTypeRoadAssistance,
            PoiType.PoiTypeBack
        )

        listOfMoreButtons.forEach { poiType: PoiType ->
            if (poiType is PoiType.ConfigurablePoiType) {
                poiType.count = counters?.let { countFor(it, poiType.poiType) } ?: 0
            }
        }
        return listOfMoreButtons
    }

    /**
     * Service buttons get their counts through countFor, where kinds without a dedicated branch
     * fall to the generic or zero cases.
     */
    private fun servicesButtons(): List<PoiType> {
        val listOfServicesButtons = listOf(
            PoiType.ConfigurablePoiType(PoiTypeId.CustomPoiType.PetrolStation),
            PoiType.ConfigurablePoiType(PoiTypeId.CustomPoiType.CarWash),
            PoiType.ConfigurablePoiType(PoiTypeId.CustomPoiType.Workshop),
            PoiType.ConfigurablePoiType(PoiTypeId.CustomPoiType.Parking),
            PoiType.ConfigurablePoiType(PoiTypeId.CustomPoiType.TyreService),
            PoiType.ConfigurablePoiType(PoiTypeId.CustomPoiType.ChargingStation),
            PoiType.ConfigurablePoiType(PoiTypeId.CustomPoiType.Restaurant),
            PoiType.ConfigurablePoiType(PoiTypeId.CustomPoiType.Hotel),
            PoiType.PoiTypeBack
        )

        listOfServicesButtons.forEach { poiType: PoiType ->
            if (poiType is PoiType.ConfigurablePoiType) {
                poiType.count = counters?.let { countFor(it, poiType.poiType) } ?: 0
            }
        }
        return listOfServicesButtons
    }

    /**
     * Used for the initial list, by the Back, 112 and hide paths and by resetIfBackVisible(), so
     * every reset shows counts from the latest statistics.
     */
    private fun defaultButtons(): List<PoiType> {
        val listOfDefaultButtons = listOf(
            PoiType.ConfigurablePoiType(PoiTypeId.PoiKind.Police),
            PoiType.PoiTypeTraffic,
            PoiType.PoiTypeWarning,
            PoiType.ConfigurablePoiType(PoiTypeId.PoiKind.SpeedCamera),
            PoiType.ConfigurablePoiType(PoiTypeId.PoiKind.Inspection),
            PoiType.PoiTypeSosPhone,
            PoiType.PoiTypeFuelPrices,
            PoiType.PoiTypeAddToMap,
            PoiType.PoiTypeClose
        )

        listOfDefaultButtons.forEach { poiType ->
            if (poiType is PoiType.ConfigurablePoiType) {
                poiType.count = counters?.let { countFor(it, poiType.poiType) } ?: 0
                if (poiType is PoiType.PoiTypeSosPhone) {
                    poiType.count = 0
                }
            }
        }
        return listOfDefaultButtons
    }


    /**
     * In portrait the recycler's measured height is used directly; in landscape the height is
     * derived from the screen instead.
     */
    private fun computeAvailableHeight(): Int {
        return when {
            activity.isPortrait -> {
                measuredHeight
            }
            else -> {
                // Space for the bottom bar is subtracted only while its container is visible.
                val bottombar = activity.findViewById<FrameLayout>(R.id.bottomNaviFragmentContainer).visibility == View.VISIBLE
                AppLogger.logDebug("XD isVISIBLE $bottombar")
                val bottombarHeight = if (bottombar) 56.intDpToPx(activity) else 0
                val entryBtnHeight = 80.intDpToPx(activity)

                // The smaller display dimension is taken, e.g. a 1080 by 2340 display with the bar
                // visible, if 56 and 80 convert to 150 and 220 px, leaves 1080 - 150 - 220 = 710
                // px, giving rows of at least 236 px.
                with(Resources.getSystem().displayMetrics) {
                    Pair(heightPixels, widthPixels)
                }.let {
                    if (it.first >= it.second)
                        it.second
                    else it.first
                } - bottombarHeight - entryBtnHeight

            }
        }
    }

    /**
     * Any failed fuel-price request ends in a network-error toast; the response body is not
     * inspected.
     */
    override fun onCustomError(
        request: ObtainNearbyPetrolStationWithPricesRequestMessage,
        response: ProtobufMessage?
    ) {
        Toast.makeText(activity.baseContext, R.string.status_network_error, 0).show()

    }

    /**
     * The list is reset before the fade-out so the next opening starts at the default menu, and
     * visibility is cleared only when the 250 ms animation ends.
     */
    fun hideButtons() {
        buttons.clear()
        buttons.addAll(defaultButtons())

        linearLayout.animate().alpha(0f).translationY(50f)
            .setDuration(250)
            .withEndAction { linearLayout.setVisible(false) }.start()
    }

    /**
     * Network failures reuse the same toast, passing no response.
     */
    override fun onNetworkFail(request: ObtainNearbyPetrolStationWithPricesRequestMessage) {
        onCustomError(request, null)
    }

    /**
     * Keeps the stations for openPoiDetails(), which decides between the detail card and the
     * nearby map.
     */
    override fun onSuccess(
        request: ObtainNearbyPetrolStationWithPricesRequestMessage,
        response: ObtainNearbyPetrolStationsResponseMessage
    ) {
        pois = response.stations
        openPoiDetails()
    }


    /**
     * Uses the current location rather than the best one, sends nothing when it is null, and
     * closes the undercover panel in every case.
     */
    fun onPoiTypeSelected(poiType: PoiTypeId) {
        val currentLocation = LastLocationStore.currentLocation
        if (currentLocation != null) {
            PoiNotification.notifyPoi(currentLocation, poiType)
        }

        setUndercoverVisible(false)
    }

    /**
     * Opens the detail card for the first returned station when its JSON info is present and
     * non-empty; a null or empty station list, or blank info, falls back to the nearby map showing
     * petrol stations.
     */
    fun openPoiDetails() {
        if (!pois.isNullOrEmpty() && pois?.firstOrNull()?.jsonInfo != "") {
            Intent(activity, PetrolStationPoiDetailCard::class.java).apply {
                putExtra(
                    "PoiDetailCard.POPUP_MODEL",
                    ServiceStation.PARSER.fromJson(pois?.firstOrNull()?.jsonInfo)
                )
                // The user's location is attached only when known; the card is opened either way.
                val currentLocation = LastLocationStore.bestLocation
                if (currentLocation != null) {
                    putExtra("PoiDetailCard.USER_LOCATION", currentLocation)
                }
                // The poi location extra is left out when the first station has no coordinates.
                val lat = pois?.firstOrNull()?.coordinates?.latitude
                val lng = pois?.firstOrNull()?.coordinates?.longitude
                if (lat != null && lng != null) {
                    putExtra("PoiDetailCard.POI_LOCATION", PelnodexLocation("ROUTE_POI").apply {
                        latitude = lat
                        longitude = lng
                    })
                }
            }.also { activity.startActivity(it) }
        } else {
            Intent(activity, NearbyMapActivity::class.java).apply {
                putExtra(
                    "EXTRA_CONFIGURATOR",
                    ServiceCategory.PetrolStationCategory.PetrolStationEnabled
                )
            }.also { activity.startActivity(it) }
        }
    }

    /**
     * Sets up the statistics subscription, the cancel controller and the timer state;
     * uninitialize() undoes each of these.
     */
    override fun initialize() {
        poiStatistics.subscribeSuspendTo(PoiStatisticsHolder::class.java, false) { t ->
            counters = t.statistics
            // Counts on buttons already in the list are updated in place, because only lists built
            // later read them from counters.
            buttons.filterIsInstance<PoiType.ConfigurablePoiType>()
                .forEach { buttonType ->
                    buttonType.count = countFor(t.statistics, buttonType.poiType)
                            buttonType.also { if (it is PoiType.PoiTypeSosPhone) { buttonType.count = 0}}
                }
            // Only adapter positions 0 through 4 are rebound, so count changes on later positions
            // appear when those cells are next bound.
            recyclerView.adapter?.notifyItemRangeChanged(
                0,
                5
            )
        }

        cancelController.initialize()

        // Drops any pending hide so a stale timer cannot close the panel right after setup.
        handler.removeCallbacksAndMessages(null)
    }


    override fun uninitialize() {
        // The timer is cancelled before the panel is reset and hidden, so no hide runs after
        // teardown.
        handler.removeCallbacksAndMessages(null)
        hideButtons()
        requestManager.uninitialize()
        cancelController.uninitialize()
        poiStatistics.unsubscribeAll()
    }
}
