/*
 * Drives a grid of report buttons that swaps between a main set and several submenus. It also
 * turns taps into POI reports, screens or a nearby fuel-price lookup. Each builder returns a fresh
 * button list, and a click handler clears the shared ObservableArrayList and refills it from one
 * of them, which the LastAdapter bound in init then redraws. Counts on the buttons come from
 * PoiStatistics events, received only after initialize() subscribes. The fuel-price path runs
 * through the Downloader: a request is sent on click, and onSuccess stores the stations and opens
 * a detail card. uninitialize() drops the subscriptions and stops the loader.
 */
package app.report.dvr

import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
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
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.LastLocationStore
import app.map.poibuttons.UndercoverNotifyFragment
import app.net.message.ProtobufMessage
import app.network.downloader.Downloader
import app.network.messages.poi.ObtainNearbyPetrolStationWithPricesRequestMessage
import app.network.messages.poi.ObtainNearbyPetrolStationsResponseMessage
import app.poi.PoiType
import app.poi.model.PoiStatistics
import app.poi.model.ProtoPetrolStationPoi2
import app.report.dvr.PoiType as PoiButton
import app.report.dvr.PoiType.ConfigurablePoiType
import app.report.dvr.PoiType.PoiTypeAddToMap
import app.report.dvr.PoiType.PoiTypeBack
import app.report.dvr.PoiType.PoiTypeClose
import app.report.dvr.PoiType.PoiTypeEmpty
import app.report.dvr.PoiType.PoiTypeFuelPrices
import app.report.dvr.PoiType.PoiTypeRoadAssistance
import app.report.dvr.PoiType.PoiTypeSos112
import app.report.dvr.PoiType.PoiTypeSosPhone
import app.report.dvr.PoiType.PoiTypeTraffic
import app.report.dvr.PoiType.PoiTypeWarning
import app.ui.binding.PoiButtonBinding
import app.ui.dialogs.emergency.Call112Fragment
import app.util4.isLandscape
import app.util4.isPortrait
import androidx.databinding.ObservableArrayList
import com.github.nitrico.lastadapter.BaseType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import pl.lorletix.features.mapreport.ChangeOnMapActivity
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.poicards.details.PetrolStationPoiDetailCard
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.main.MainReportActivity
import pl.lorletix.pelnodex.mobi.android.core.R
import poi.notifier.PoiNotification
import poi.statistics.PoiStatisticsHolder
import kotlinx.coroutines.Dispatchers

class PoiButtonsController(val activity: MainReportActivity, val recyclerView: RecyclerView) : Initializable, Downloader.Listener<ObtainNearbyPetrolStationWithPricesRequestMessage, ObtainNearbyPetrolStationsResponseMessage> {
    private val eventBus = EventReceiver()

    /**
     * Created on first use with Dispatchers.Main, and this controller is its listener for success
     * and failure callbacks.
     */
    val loader: Downloader<ObtainNearbyPetrolStationWithPricesRequestMessage, ObtainNearbyPetrolStationsResponseMessage> by lazy {
        Downloader.Builder(this).withDispatcher(Dispatchers.Main).build()
    }

    /**
     * Read once and then frozen, so later resizes are ignored; if first read before the
     * RecyclerView is measured it stays 0.
     */
    private val measuredHeight by lazy { recyclerView.measuredHeight }

    /**
     * The single list the adapter observes; every menu change mutates it in place rather than
     * replacing it, so the binding stays attached.
     */
    private val buttonList by lazy {
        ObservableArrayList<PoiButton>().apply {
            addAll(buildPoiButtons())
        }
    }

    /**
     * Null until the first statistics event arrives, in which case every builder sets counts to 0.
     */
    private var statistics: PoiStatistics? = null

    init {
        // In landscape a spacer at index 3 fills the other half of the first row, and every
        // rebuild below repeats this insert so the layout stays the same.
        if (activity.isLandscape()) buttonList.add(3, PoiTypeEmpty)
        // Portrait uses 3 columns; landscape uses 6, so ordinary cells take one sixth of the
        // width.
        recyclerView.layoutManager = GridLayoutManager(activity, if (activity.isPortrait()) 3 else 6).apply {
            if (activity.isLandscape()) {
                setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                    // The spacer spans 3 of the 6 columns, so with three buttons before it the
                    // first row is exactly full (3 × 1 + 3 = 6).
                    override fun getSpanSize(position: Int): Int = if (position == 3) 3 else 1
                })
            }
        }
        // Every item uses the same poi_button layout bound through BR.viewModel, and a tap
        // forwards the bound item to onButtonClick.
        LastAdapter(buttonList).run {
            handler(object : TypeHandler {
                override fun getItemType(item: Any, position: Int): BaseType? {
                    return Type<PoiButtonBinding>(
                            R.layout.poi_button, BR.viewModel
                    ).onCreate { holder ->
                        holder.itemView.minimumHeight = (computeTopPadding() / 3.5).toInt()
                    }.onClick { binding ->
                        binding.binding.viewModel?.let(::onButtonClick)
                    }
                }
            })
        }.into(recyclerView)
    }

    /**
     * The first matching branch wins, so the specific kinds are checked before the generic type;
     * any type matching none of them counts 0.
     */
    private fun countFor(statistics: PoiStatistics, poiType: PoiType): Int = when (poiType) {
        is PoiType.PoiKind.Danger -> statistics.dangerCount
        is PoiType.PoiKind.Inspection -> statistics.inspectionCount
        is PoiType.PoiKind.Police -> statistics.policeCount
        is PoiType.PoiKind.SpeedCamera -> statistics.speedCameraCount
        is PoiType.PoiKind.Undercover -> statistics.undercoversCount
        is PoiType.PoiGenericType -> statistics.usersQuantity
        else -> 0
    }

    /**
     * Submenu opened by the warning button; like the other submenus it ends with PoiTypeBack,
     * which restoreDefaultButtons uses to detect that a submenu is showing.
     */
    private fun buildDefaultButtons() = mutableListOf<PoiButton>(
            ConfigurablePoiType(PoiType.PoiKind.Ambulance),
            ConfigurablePoiType(PoiType.PoiKind.Danger),
            ConfigurablePoiType(PoiType.PoiKind.Police),
            ConfigurablePoiType(PoiType.PoiKind.Inspection),
            PoiTypeBack
    ).also { buttons ->
        buttons.forEach { button ->
            (button as? ConfigurablePoiType)?.let {
                it.count = statistics?.let { statistics -> countFor(statistics, it.poiType) }
                        ?: 0
            }
        }
    }

    /**
     * Main grid, the only set ending with PoiTypeClose instead of PoiTypeBack.
     */
    private fun buildPoiButtons() = mutableListOf<PoiButton>(
            ConfigurablePoiType(PoiType.PoiKind.Police),
            PoiTypeTraffic,
            PoiTypeWarning,
            ConfigurablePoiType(PoiType.PoiKind.SpeedCamera),
            ConfigurablePoiType(PoiType.PoiKind.Inspection),
            PoiTypeSosPhone,
            PoiTypeFuelPrices,
            PoiTypeAddToMap,
            PoiTypeClose
    ).also { buttons ->
        buttons.forEach { p ->
            (p as? ConfigurablePoiType)?.let {
                it.count = statistics?.let { stats ->
                    countFor(stats, it.poiType)
                } ?: 0
                if (p is PoiTypeSosPhone) {
                    it.count = 0
                }
            }
        }
    }

    /**
     * Height given to the cells in onCreate: in portrait a 700 px RecyclerView gives each cell a
     * minimum of 700 / 3.5 = 200 px, while landscape gives 0 and leaves sizing to the layout.
     */
    private fun computeTopPadding() = if (activity.isPortrait()) measuredHeight else 0

    /**
     * Submenu opened by the traffic button; its counts follow the same rule as the other builders:
     * statistics if present, otherwise 0.
     */
    private fun buildFilterButtons() = mutableListOf<PoiButton>(
            ConfigurablePoiType(PoiType.PoiKind.TrafficJam),
            ConfigurablePoiType(PoiType.PoiKind.Accident),
            ConfigurablePoiType(PoiType.PoiKind.Roadworks),
            ConfigurablePoiType(PoiType.CustomPoiType.RoadClosed),
            ConfigurablePoiType(PoiType.PoiKind.Danger),
            ConfigurablePoiType(PoiType.CustomPoiType.BadWeather),
            ConfigurablePoiType(PoiType.PoiKind.StoppedVehicle),
            ConfigurablePoiType(PoiType.CustomPoiType.Flooding),
            PoiTypeBack
    ).also { buttons ->
        buttons.forEach { p ->
            (p as? ConfigurablePoiType)?.let {
                val stat = statistics
                if (stat != null) {
                    it.count = countFor(stat, it.poiType)
                } else {
                    it.count = 0
                }
            }
        }
    }

    /**
     * Submenu opened by PoiTypeSosPhone, offering the 112 call screen and road assistance.
     */
    private fun buildMenuButtons() = mutableListOf<PoiButton>(
            PoiTypeSos112,
            PoiTypeRoadAssistance,
            PoiTypeBack
    ).also { buttons ->
        buttons.forEach { p ->
            (p as? ConfigurablePoiType)?.let {
                it.count = statistics?.let { statistics ->
                    countFor(statistics, it.poiType)
                } ?: 0
            }
        }
    }

    /**
     * The first matching branch wins, so the specific button objects are handled before the
     * general ConfigurablePoiType case.
     */
    private fun onButtonClick(button: PoiButton) {
        when (button) {
            is PoiTypeEmpty -> {
                // Spacer cell of the landscape grid, no action
            }
            is PoiTypeBack -> {
                buttonList.clear()
                buttonList.addAll(buildPoiButtons())
                if (activity.isLandscape()) buttonList.add(3, PoiTypeEmpty)
            }
            is PoiTypeSosPhone -> {
                buttonList.clear()
                buttonList.addAll(buildMenuButtons())
                if (activity.isLandscape()) buttonList.add(3, PoiTypeEmpty)
            }
            is PoiTypeSos112 -> {
                // Shows the 112 call screen in its own container, committing even if the activity
                // state was already saved.
                activity.supportFragmentManager.beginTransaction()
                        .replace(R.id.call112Container, Call112Fragment.newInstance())
                        .commitAllowingStateLoss()
            }
            is PoiTypeRoadAssistance -> {
                // Posts the analytics event before the nearby workshop map is launched.
                EventBus.postEvent(AnalyticsEvent(EventParamsBuilder(AnalyticsAction.WORKSHOP_SOS_REPORT_CLICK.actionId), AnalyticsAction.WORKSHOP_SEND))
                Intent(activity, NearbyMapActivity::class.java).apply {
                    putExtra("EXTRA_CONFIGURATOR", ServiceCategory.WorkshopCategory.SosWorkshop.apply { sortMode = PoiEntranceSource.MAP })
                    activity.startActivity(this)
                }
            }
            is PoiTypeWarning -> {
                buttonList.clear()
                buttonList.addAll(buildDefaultButtons())
                if (activity.isLandscape()) buttonList.add(3, PoiTypeEmpty)
            }
            is PoiTypeTraffic -> {
                buttonList.clear()
                buttonList.addAll(buildFilterButtons())
                if (activity.isLandscape()) buttonList.add(3, PoiTypeEmpty)
            }
            is ConfigurablePoiType -> {
                // Sends the report at the best known location, or shows a no-GPS toast when there
                // is none.
                LastLocationStore.bestLocation?.let { location ->
                    PoiNotification.notifyPoi(location, button.poiType)
                } ?: Toast.makeText(recyclerView.context, R.string.hud_no_gps_signal, Toast.LENGTH_SHORT).show()
                // Builds the warning and traffic submenus only to test membership: a type found
                // there (e.g. Police, also in the warning set) returns the grid to the main
                // buttons, while one found in neither (e.g. SpeedCamera) returns early and leaves
                // the grid as it is.
                val isKind = buildDefaultButtons().any { btn -> btn is ConfigurablePoiType && btn.poiType == button.poiType } || buildFilterButtons().any { btn -> btn is ConfigurablePoiType && btn.poiType == button.poiType }
                if (!isKind) return

                buttonList.clear()
                buttonList.addAll(buildPoiButtons())
                if (activity.isLandscape()) buttonList.add(3, PoiTypeEmpty)
            }
            is PoiTypeFuelPrices -> {
                // With no known location nothing is sent and no feedback is given.
                LastLocationStore.bestLocation?.let {
                    loader.send(ObtainNearbyPetrolStationWithPricesRequestMessage(Coordinates(it.latitude, it.longitude)))
                }
            }
            is PoiTypeAddToMap -> {
                // The coordinates extra is added only when a location is known; otherwise a toast
                // is shown.
                Intent(activity, ChangeOnMapActivity::class.java).apply {
                    LastLocationStore.bestLocation?.let {
                        putExtra("ex_coords", it)
                    } ?: Toast.makeText(recyclerView.context, R.string.hud_no_gps_signal, Toast.LENGTH_SHORT).show()
                    activity.startActivity(this)
                }
            }
            is PoiTypeClose -> {
                // The slide animation is set right after finish() so it applies to this activity's
                // exit.
                activity.finish()
                activity.overridePendingTransition(R.anim.card_slide_up, R.anim.card_slide_down)
            }
            else -> Unit
        }
    }

    /**
     * Keeps the stations so openPoiDetailCard can read them.
     */
    override fun onSuccess(request: ObtainNearbyPetrolStationWithPricesRequestMessage, response: ObtainNearbyPetrolStationsResponseMessage) {
        poiList = response.stations
        openPoiDetailCard()
    }

    /**
     * Holds the last fuel-price response; stays null until the first success.
     */
    private var poiList: List<ProtoPetrolStationPoi2>? = null

    /**
     * Reports at the current location, skipping the report silently if there is none, then always
     * hides the undercover panel.
     */
    fun onPoiSelected(poiType: PoiType) {
        LastLocationStore.currentLocation?.let { location ->
            PoiNotification.notifyPoi(location, poiType)
        }
        showUndercover(false)
    }

    /**
     * Hiding swaps in a blank Fragment so the container becomes empty; showing adds
     * UndercoverNotifyFragment under a tag, both with the same slide animations.
     */
    fun showUndercover(visible: Boolean) {
        if (!visible) {
            activity.supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                    .replace(R.id.undercoverContainer, Fragment())
                    .commitAllowingStateLoss()
            return
        }
        activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_up, R.anim.slide_down)
                .replace(R.id.undercoverContainer, UndercoverNotifyFragment.newInstance(), "UndercoverNotifyFragment")
                .commitAllowingStateLoss()
    }

    /**
     * Only the first station is used, and only if its jsonInfo is not empty. A null or empty list,
     * or an empty jsonInfo, falls through to the nearby map filtered to petrol stations.
     */
    fun openPoiDetailCard() {
        poiList?.takeIf { it.isNotEmpty() }
                ?.firstOrNull()
                ?.takeIf { "" != it.jsonInfo }
                ?.let { station ->
                    val intent = Intent(activity, PetrolStationPoiDetailCard::class.java)
                    val data: ServiceStation? = ServiceStation.PARSER.fromJson(station.jsonInfo)
                    intent.putExtra("PoiDetailCard.POPUP_MODEL", data)
                    LastLocationStore.bestLocation?.let {
                        intent.putExtra("PoiDetailCard.USER_LOCATION", it)
                    }
                    // The POI location extra is added only when both coordinates are present; a
                    // half-filled pair is dropped.
                    val lat = station.coordinates?.latitude
                    val lng = station.coordinates?.longitude
                    if (lat != null && lng != null) {
                        val location = PelnodexLocation("ROUTE_POI")
                        location.latitude = lat
                        location.longitude = lng
                        intent.putExtra("PoiDetailCard.POI_LOCATION", location)
                    }
                    activity.startActivity(intent)
                } ?: run {
            Intent(activity, NearbyMapActivity::class.java).apply {
                this.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.PetrolStationCategory.PetrolStationEnabled)
                activity.startActivity(this)
            }
        }
    }

    /**
     * Subscribes to statistics events; each event stores the statistics for later rebuilds and
     * updates the counts of the current buttons in place.
     */
    override fun initialize() {
        eventBus.subscribeSuspendTo(PoiStatisticsHolder::class.java, false) {
            statistics = it.statistics
            buttonList.filterIsInstance<ConfigurablePoiType>().forEach { button ->
                button.count = countFor(it.statistics, button.poiType)
                if (button is PoiTypeSosPhone) {
                    button.count = 0
                }
            }
            // Only positions 0 to 5 are redrawn after the counts change.
            recyclerView.adapter?.notifyItemRangeChanged(0, 6)
        }
    }

    /**
     * Must pair with initialize(); it removes every subscription made through this receiver and
     * shuts down the loader.
     */
    override fun uninitialize() {
        eventBus.unsubscribeAll()
        loader.uninitialize()
    }

    /**
     * Returns true after leaving a submenu for the main grid, and false when the main grid is
     * already shown, leaving it unchanged.
     */
    fun restoreDefaultButtons(): Boolean {
        if (buttonList.contains(PoiTypeBack)) {
            buttonList.clear()
            buttonList.addAll(buildPoiButtons())
            if (activity.isLandscape()) buttonList.add(3, PoiTypeEmpty)
            return true
        }
        return false
    }

    /**
     * Server errors and network failures both end in the same short toast; poiList keeps any
     * earlier result.
     */
    override fun onCustomError(request: ObtainNearbyPetrolStationWithPricesRequestMessage, response: ProtobufMessage?) {
        Toast.makeText(activity.baseContext, R.string.status_network_error, Toast.LENGTH_SHORT).show()
    }

    /**
     * Passes null as the response so both failure paths share one toast.
     */
    override fun onNetworkFail(request: ObtainNearbyPetrolStationWithPricesRequestMessage) {
        onCustomError(request, null)
    }
}
