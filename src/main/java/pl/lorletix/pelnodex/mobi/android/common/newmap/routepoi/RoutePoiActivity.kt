/*
 * Shows the points of interest along the current route as a list whose layout is reversed, using
 * the route extras of the starting intent and the PoisOnRouteEvent from the event bus. onCreate
 * subscribes to PoisOnRouteEvent, which fills normalRoutes and trafficRoutes. The presenter gets
 * routePois in onPostCreate and is initialized and uninitialized in onStart and onStop. When
 * onModelReady delivers a RouteExtendedPoiModel, both lists are enriched, trimmed to what lies
 * past travelledDistance and handed to the adapter, which the traffic switch toggles between. Taps
 * open detail cards, a popup menu or a details screen, and choosing a POI as destination posts
 * CalculateWaypointEvent and closes the activity.
 */
package pl.lorletix.pelnodex.mobi.android.common.newmap.routepoi

import android.app.Activity
import android.content.Intent
import android.location.Geocoder
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.SimpleDialogFragment
import app.addcar.AnalyticsEvent
import app.charging.model.ServiceStation
import app.drive.geocode.CalculateWaypointEvent
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.LastLocationStore
import app.gps.model.Review
import app.map.events.MapModeEvent
import app.map.events.PoisOnRouteEvent
import app.map.model.MapMode
import app.poi.alerts.AdvertPoiType as AdvertPoiTypeTranslator
import app.route.model.PoiCategory
import app.route.poi2.PoiOnRouteItemModel
import app.route.poi2.RoutePoiListAdapter as RoutePoiAdapter
import app.route.poi2.buildRoutePois
import app.route.poi2.getLocationName
import app.route.poi2.toTrafficColors
import app.route.poi2.RalleVikOnRouteItem
import app.route.poi2.RoutePoiModel
import app.route.poi2.RoutePoiCallbacks
import app.route.poi2.RouteItemType
import app.route.poi2.GasPoiAdapter
import app.route.poi2.RoutePoiPresenter
import app.route.poi2.RouteExtendedPoiModel
import app.ui.widgets.BaseActivity
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.network.model.navi.PoiOnRoute
import pl.lorletix.libraries.poicards.details.PetrolStationPoiDetailCard
import pl.lorletix.libraries.poicards.details.RestaurantPoiDetailCard
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.navi.service.adapters.GeocodeLocation
import pl.lorletix.pelnodex.mobi.android.core.R
import java.util.Arrays

class RoutePoiActivity : BaseActivity(),
    GasPoiAdapter.PoiClickListener, RoutePoiCallbacks.PoiModelListener {

    /**
     * Read-only view of the lazily read "isMapDark" extra, which is false when the extra is
     * absent; onCreate and onPoiSelected read it.
     */
    val isMapDark
        get() = mapDark

    /**
     * Registered while the activity is being constructed, because the Activity Result API requires
     * registration before the activity is started; onPoiSelected launches it and each result goes
     * to handleActivityResult.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleActivityResult(it)
    }

    /**
     * Lazy, so routeId is read from the intent only on first use; onPostCreate, onStart and onStop
     * all reach it after the intent is available.
     */
    val presenter: RoutePoiCallbacks.RoutePoiView by lazy {
        RoutePoiPresenter(
            routeId,
            this
        )
    }

    /**
     * Holds the PoisOnRouteEvent subscription made in onCreate; onDestroy releases it with
     * unsubscribeAll.
     */
    val poiDataSource = EventReceiver()

    /**
     * The ROUTE_POIS_EXTRA list must be present, since the cast to a non-null List fails on a
     * missing extra. Only POIs strictly past travelledDistance are kept: with travelled 1200, a
     * POI at 1200 is dropped and one at 1201 stays.
     */
    val routePois by lazy {
        (intent.getParcelableArrayListExtra<PoiOnRoute>(ROUTE_POIS_EXTRA) as List<PoiOnRoute>).filter {
            it.distanceOnRoute > this.travelledDistance
        }
    }

    /**
     * Filled only by the PoisOnRouteEvent handler and changed in place by onModelReady; when
     * travelledDistance is not positive, the adapter receives these exact list objects.
     */
    var trafficRoutes: MutableList<PoiOnRouteItemModel> = ArrayList()
    var normalRoutes: MutableList<PoiOnRouteItemModel> = ArrayList()

    private val geocoder = Geocoder(App.context)

    /**
     * Defaults to 0.0 when the extra is missing; a value of 0 or less makes onModelReady skip all
     * trimming and the current-position item.
     */
    val travelledDistance: Double by lazy {
        intent.getDoubleExtra(TRAVELLED_EXTRA, 0.0)
    }

    /**
     * Defaults to 0 when the ROUTE_ID_EXTRA extra is missing.
     */
    val routeId: Long by lazy {
        intent.getLongExtra(ROUTE_ID_EXTRA, 0)
    }

    private val mapDark: Boolean by lazy {
        intent.getBooleanExtra("isMapDark", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_route_poi)

        findViewById<ImageView>(R.id.backButton).setOnClickListener {
            onBackButtonClick(this, it)
        }

        // The progress indicator stays visible until onModelReady calls showProgress(false) after
        // filling the adapter.
        showProgress(true)

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            // reverseLayout is true, so items are laid out from the bottom of the list upward.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
            val listAdapter = RoutePoiAdapter(this@RoutePoiActivity)
            adapter = listAdapter
        }

        // Both lists are built from the same event. trafficRoutes gets an empty list where
        // normalRoutes gets trafficPois. Both lists are cleared first, so each delivered event
        // replaces their items.
        poiDataSource.subscribeSuspendTo(PoisOnRouteEvent::class.java, false) { poisEvent ->
            normalRoutes.clear()
            trafficRoutes.clear()
            normalRoutes.addAll(buildRoutePois(
                    poisEvent.distance,
                    poisEvent.startName,
                    poisEvent.destinationName,
                    poisEvent.pois,
                    poisEvent.trafficPois,
                    poisEvent.trafficAreas
            ))
            trafficRoutes.addAll(buildRoutePois(
                    poisEvent.distance,
                    poisEvent.startName,
                    poisEvent.destinationName,
                    poisEvent.pois,
                    ArrayList(),
                    poisEvent.trafficAreas
            ))
        }

        // The adapter must be the RoutePoiAdapter installed above; the switch state decides which
        // of the two item lists the adapter shows.
        findViewById<SwitchCompat>(R.id.trafficSwitch).setOnCheckedChangeListener { _, isChecked ->
            (findViewById<RecyclerView>(R.id.recyclerView).adapter as RoutePoiAdapter).apply {
                setActive(isChecked)
            }
        }

        // A retained MapModeEvent in NIGHT_MODE forces night theming; any other mode, or no
        // retained event, falls back to the isMapDark extra.
        when (EventBus.getRetainedOfType(MapModeEvent::class.java)?.mapMode) {
            MapMode.NIGHT_MODE -> {
                delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
            else -> {
                if (isMapDark) {
                    delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                }

            }
        }
    }

    override fun provideAnalyticsId(): Int = 63

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the subscription here stops the event handler from changing normalRoutes and
        // trafficRoutes after the activity is destroyed.
        poiDataSource.unsubscribeAll()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Runs once after onCreate; this is the first access to routePois, so the extras are read
        // and filtered here.
        presenter.onPoisChanged(routePois)

    }

    override fun onStart() {
        super.onStart()
        // Paired with uninitialize in onStop, so the presenter is active only while the activity
        // is visible.
        presenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        presenter.uninitialize()
    }

    /**
     * Handles every item of the popup menu the same way, whichever item was tapped. It sends the
     * analytics event, wraps the POI location in one selected GeocodeAdapter and posts it as a
     * CalculateWaypointEvent. It then closes this activity and returns true, which tells PopupMenu
     * the click was handled.
     */
    private fun onPoiMenuItemSelected(poi: RoutePoiModel,
                                      activity: RoutePoiActivity,
                                      item: MenuItem): Boolean {
        AnalyticsEvent
            .newBuilder(8012)
            .addLong(
                "poiID",
                poi.poiOnRoute.id
            )
            .addInteger(
                "poiType",
                AdvertPoiTypeTranslator.getValueFromRoadPoiType(poi.poiOnRoute.poiType)
            )
            .send()

        val value = GeocodeAdapter()
        value.location = GeocodeLocation(poi.poiOnRoute.location)
        value.isSelected = true
        var name = poi.poiOnRoute.name
        // Only MOP points are renamed, taking the routepoi_wc string; every other category keeps
        // the POI's own name.
        when (poi.poiOnRoute.poiType) {
            PoiCategory.MOP -> {
                name = activity.getString(R.string.routepoi_wc)
            }
            else -> {
            }
        }
        value.name = name
        val geoCodes = Arrays.asList(value)
        EventBus.postEvent(CalculateWaypointEvent(geoCodes), false)
        activity.finish()
        return true
    }

    private fun onBackButtonClick(activity: RoutePoiActivity, view: View) {
        activity.onBackPressed()
    }

    /**
     * Does nothing when popupModel is null. Otherwise it passes the popup model, the last best
     * location and the POI coordinates to the detail card, under the request code that
     * onActivityResult checks.
     */
    private fun openPoiDetailCard(poi: RoutePoiModel) {
        poi.popupModel?.let {
            val intent = Intent(this@RoutePoiActivity, PetrolStationPoiDetailCard::class.java)
            intent.putExtra("PoiDetailCard.POPUP_MODEL", it)
            intent.putExtra("PoiDetailCard.USER_LOCATION", LastLocationStore.bestLocation)
            // "ROUTE_POI" is the provider name of the location object that carries only the POI
            // latitude and longitude.
            val poiLocation = PelnodexLocation("ROUTE_POI")
            poiLocation.latitude = poi.poiOnRoute.location.latitude
            poiLocation.longitude = poi.poiOnRoute.location.longitude
            intent.putExtra("PoiDetailCard.POI_LOCATION", poiLocation)
            startActivityForResult(intent, 3212)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of detail cards started by this activity are handled; result code 2348 from
        // a card also closes this activity.
        if (requestCode == 3212) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    when (val popupModel = data?.getSerializableExtra("PoiDetailCard.POPUP_MODEL")) {
                        is ServiceStation -> {
                            popupModel
                        }
                    }
                }
                2348 -> {
                    finish()
                }
            }
        }
    }

    private fun handleActivityResult(activityResult: ActivityResult) {
        activityResult.resultCode
    }

    /**
     * Items without poiOnRoute are ignored. Petrol and electric station categories open the petrol
     * detail card, a restaurant opens the restaurant card, and any other category shows a popup
     * menu that sets the POI as a waypoint.
     */
    override fun onPoiClick(item: RalleVikOnRouteItem, view: View) {
        if (item.poiOnRoute != null) {
            val routePoiModel = RoutePoiModel(item.poiOnRoute!!, item.popupModel)

            AnalyticsEvent
                .newBuilder(8011)
                .addLong(
                    "poiID",
                    routePoiModel.poiOnRoute.id
                )
                .addInteger(
                    "poiType",
                    AdvertPoiTypeTranslator.getValueFromRoadPoiType(routePoiModel.poiOnRoute.poiType)
                )
                .send()


            // poiType must be non-null for a clicked item; the non-null assertion throws
            // otherwise.
            when (routePoiModel.poiOnRoute.poiType!!) {
                PoiCategory.PETROL_STATION,
                PoiCategory.ELECTRO_STATION,
                PoiCategory.ELECTRO_PETROL_STATION -> {
                    openPoiDetailCard(routePoiModel)
                }
                PoiCategory.RESTAURANT -> {
                    // No card opens for a restaurant without a popup model; when one exists, it
                    // gets the same extras and request code as openPoiDetailCard.
                    routePoiModel.popupModel
                        ?.let {
                            val intent =
                                Intent(this@RoutePoiActivity, RestaurantPoiDetailCard::class.java)
                            intent.putExtra("PoiDetailCard.POPUP_MODEL", it)
                            intent.putExtra(
                                "PoiDetailCard.USER_LOCATION",
                                LastLocationStore.bestLocation
                            )
                            val poiLocation = PelnodexLocation("ROUTE_POI")
                            poiLocation.latitude = routePoiModel.poiOnRoute.location.latitude
                            poiLocation.longitude = routePoiModel.poiOnRoute.location.longitude
                            intent.putExtra("PoiDetailCard.POI_LOCATION", poiLocation)
                            startActivityForResult(intent, 3212)
                        }
                }
                else -> {
                    // The menu is anchored to the tapped view and centred horizontally on it, with
                    // the PopupMenuOffSet style.
                    val menu = PopupMenu(
                        this,
                        view,
                        Gravity.CENTER_HORIZONTAL,
                        0,
                        R.style.PopupMenuOffSet
                    )

                    menu.menuInflater.inflate(
                        R.menu.routepoi_popup_menu, menu.menu
                    )
                    menu.setOnMenuItemClickListener { menuItem ->
                        onPoiMenuItemSelected(
                            routePoiModel,
                            this,
                            menuItem
                        )
                    }
                    menu.show()
                }
            }
        }
    }

    /**
     * Opens the details screen through resultLauncher and passes isMapDark along, so that screen
     * can use the same dark or light map setting.
     */
    override fun onPoiSelected(item: RalleVikOnRouteItem) {
        val intent = Intent(this@RoutePoiActivity, RalleVikDetailsActivity::class.java)
        intent.putExtra("type", item.type.type)
        intent.putExtra("ralleVikId", item.ralleVikId)
        intent.putExtra("fromTrasowka", true)
        intent.putExtra("isMapDark", isMapDark)
        // Only items with a negative ralleVikId also pass location, title and delay.
        if (item.ralleVikId < 0) {
            intent.putExtra("location", item.location)
            intent.putExtra("title", item.title)
            intent.putExtra("delay", item.delay)
        }
        resultLauncher.launch(intent)
    }

    /**
     * Asks for confirmation before routing to the POI. The positive action keeps the POI's own
     * name even for MOP points, unlike onPoiMenuItemSelected. It needs poiOnRoute to be non-null,
     * because of the non-null assertions.
     */
    override fun onPoiLongPress(poi: RalleVikOnRouteItem, view: View) {
        val dialogBuilder = SimpleDialogFragment.Builder(this)
        dialogBuilder.setMessage(R.string.navigateToDialogMessage)
        dialogBuilder.setNegativeBtnText(R.string.cancel_text)
        dialogBuilder.setNegativeAction { simpleDialog -> simpleDialog.dismiss() }
        dialogBuilder.setPositiveBtnText(R.string.yes_text)
        dialogBuilder.setPositiveAction { simpleDialog ->
            AnalyticsEvent
                .newBuilder(8012)
                .addLong(
                    "poiID",
                    poi.poiOnRoute!!.id
                )
                .addInteger(
                    "poiType",
                    AdvertPoiTypeTranslator.getValueFromRoadPoiType(poi.poiOnRoute!!.poiType)
                )
                .send()

            val value = GeocodeAdapter()
            value.location = GeocodeLocation(poi.poiOnRoute!!.location)
            value.isSelected = true
            value.name = poi.poiOnRoute!!.name
            val geoCodes = Arrays.asList(value)
            EventBus.postEvent(CalculateWaypointEvent(geoCodes), false)
            finish()
        }
        val dialog = dialogBuilder.build()
        dialog.show(supportFragmentManager, "SimpleDialogFragment.TAG")
    }

    /**
     * Shows a short toast with a fixed message.
     */
    override fun onCleared() {
        Toast.makeText(baseContext, "Wystąpił błąd", Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs the same enrichment over both lists, so the switch state only changes which list is
     * processed first. Every traffic POI nested in a route item whose id matches a routePoiModel
     * takes poiOnRoute and popupModel from the first match, plus the whole extended model. For
     * example, a nested POI with id 7 and two models with id 7 takes data from the first of them;
     * with no match it is left unchanged.
     */
    override fun onModelReady(routeExtendedPoiModel: RouteExtendedPoiModel) {
        for (poiItem in if (findViewById<SwitchCompat>(R.id.trafficSwitch).isActivated) trafficRoutes else normalRoutes) {
            poiItem.listOfTrafficPois?.forEach { ralleVikItem ->
                if (ralleVikItem.poiOnRoute != null) {
                    routeExtendedPoiModel.routePoiModels.filter { ralleVikItem.poiOnRoute?.id == it.poiOnRoute.id }
                        .let {
                            if (it.isNotEmpty()) {
                                ralleVikItem.poiOnRoute = it.first().poiOnRoute
                                ralleVikItem.popupModel = it.first().popupModel
                                ralleVikItem.extendedPoiModel = routeExtendedPoiModel
                            }
                        }
                }
            }
        }

        for (poiItem in if (findViewById<SwitchCompat>(R.id.trafficSwitch).isActivated) normalRoutes else trafficRoutes) {
            poiItem.listOfTrafficPois?.forEach { ralleVikItem ->
                if (ralleVikItem.poiOnRoute != null) {
                    routeExtendedPoiModel.routePoiModels.filter { ralleVikItem.poiOnRoute?.id == it.poiOnRoute.id }
                        .let {
                            if (it.isNotEmpty()) {
                                ralleVikItem.poiOnRoute = it.first().poiOnRoute
                                ralleVikItem.popupModel = it.first().popupModel
                                ralleVikItem.extendedPoiModel = routeExtendedPoiModel
                            }
                        }
                }
            }
        }

        // Trimming uses copies of both lists, so normalRoutes and trafficRoutes keep every item.
        // For example, with travelled 5000, an item at 6000 stays, and inside the first remaining
        // item a nested POI at 4800 is removed while one at 5200 is kept.
        if (travelledDistance > 0) {
            val routeItems = normalRoutes.filter { it.distanceOnRoute > travelledDistance }.toMutableList()
            routeItems.firstOrNull()?.listOfTrafficPois?.removeIf { model -> isRalleVikAhead(this, model) }

            val trafficItems = trafficRoutes.filter { it.distanceOnRoute > travelledDistance }.toMutableList()
            trafficItems.firstOrNull()?.listOfTrafficPois?.removeIf { model -> isRoutePoiAhead(this, model) }

            // item for the user's current position, sorted before every other item of both lists
            val locationName = getLocationName(LastLocationStore.bestLocation) ?: ""
            // False when no traffic item remains past travelledDistance, and also when the first
            // one's below-line colour is not traffic_info_A_blue.
            val isHighway = trafficItems.firstOrNull()?.let {
                it.toTrafficColors()
            }?.belowLineColor == R.color.traffic_info_A_blue
            val startType = if (isHighway) RouteItemType.START_ON_HIGHWAY else RouteItemType.START

            // A distanceOnRoute of -1 orders this item before every item with a non-negative
            // distance.
            val yourLocationModelTrafficItem = PoiOnRouteItemModel(
                distanceOnRoute = -1f,
                title = Review("Twoja lokalizacja", null, null),
                subtitle = Review(locationName, null, null),
                type = startType,
                listOfTrafficPois = ArrayList()
            )

            // The same instance goes into both lists, so any change to it shows in both.
            routeItems.add(yourLocationModelTrafficItem)
            trafficItems.add(yourLocationModelTrafficItem)

            // Both lists are sorted ascending by distanceOnRoute. Lists with a single element
            // are left as they are.
            if (trafficItems.size > 1)
                trafficItems.sortWith(TravelledDistanceComparator())

            if (routeItems.size > 1)
                routeItems.sortWith(TrafficDistanceComparator())

            (findViewById<RecyclerView>(R.id.recyclerView).adapter as RoutePoiAdapter).setItemLists(
                routeItems,
                trafficItems
            )
        } else {
            (findViewById<RecyclerView>(R.id.recyclerView).adapter as RoutePoiAdapter).setItemLists(
                normalRoutes,
                trafficRoutes
            )
        }

        // The switch appears only once data is ready, and setActive is synced to its current
        // checked state so the list shown matches it.
        findViewById<SwitchCompat>(R.id.trafficSwitch).visibility = View.VISIBLE
        (findViewById<RecyclerView>(R.id.recyclerView).adapter as RoutePoiAdapter).setActive(findViewById<SwitchCompat>(R.id.trafficSwitch).isChecked)
        findViewById<RecyclerView>(R.id.recyclerView).apply {
            visibility = View.VISIBLE
        }
        showProgress(false)
        findViewById<ImageView>(R.id.car).visibility = View.VISIBLE

        // post delays the scroll until after the pending layout pass, so the full scroll reaches
        // the bottom of the newly set content.
        findViewById<NestedScrollView>(R.id.nestedScrollView).post {
            scrollNestedViewDown(this)

        }
    }

    /**
     * Both comparators order by distanceOnRoute in the same ascending way.
     */
    inner class TravelledDistanceComparator : Comparator<PoiOnRouteItemModel> {
        override fun compare(o1: PoiOnRouteItemModel, o2: PoiOnRouteItemModel): Int {
            return compareValues(o1.distanceOnRoute, o2.distanceOnRoute)
        }
    }

    inner class TrafficDistanceComparator : Comparator<PoiOnRouteItemModel> {
        override fun compare(o1: PoiOnRouteItemModel, o2: PoiOnRouteItemModel): Int {
            return compareValues(o1.distanceOnRoute, o2.distanceOnRoute)
        }
    }

    private fun scrollToNextPoi() {
        val nextPoisIndex = routePois.filter { it.distanceOnRoute > this.travelledDistance }
            .let {
                routePois.size - it.size
            }
        val index = if (nextPoisIndex >= routePois.size) routePois.size - 1 else nextPoisIndex
        findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(index)
    }

    /**
     * True for an item at or before travelledDistance, so removeIf in onModelReady drops exactly
     * those items: at travelled 5000, items at 5000 and 4800 are removed and one at 5001 stays.
     */
    private fun isRalleVikAhead(
        activity: RoutePoiActivity,
        item: RalleVikOnRouteItem
    ) =
        item.distanceOnRoute <= activity.travelledDistance

    /**
     * The same test as isRalleVikAhead, applied to the nested POIs of the first item in the
     * traffic list.
     */
    private fun isRoutePoiAhead(activity: RoutePoiActivity, item: RalleVikOnRouteItem) =
        item.distanceOnRoute <= activity.travelledDistance

    /**
     * Called from the runnable posted in onModelReady; it scrolls the whole nested scroll view in
     * one step.
     */
    private fun scrollNestedViewDown(activity: RoutePoiActivity) {
        activity.findViewById<NestedScrollView>(R.id.nestedScrollView)
            .fullScroll(130)
    }

    /**
     * Intent extra keys that callers must supply; the dark-map flag is read under the literal
     * "isMapDark" key instead of a constant.
     */
    companion object {
        const val ROUTE_POIS_EXTRA = "route_pois"
        const val TRAVELLED_EXTRA = "travelled"
        const val ROUTE_ID_EXTRA = "route_id"
    }
}
