/*
 * Displays one recorded trip, passed in as a TrackModel extra, on an embedded map fragment with a
 * draggable statistics bottom sheet. onCreate installs the map fragment and registers this
 * activity with the MapEventDispatcher. It then either asks the interactor for track details,
 * which arrive in onTrackDetails, or loads local data; both paths end in fillInformation followed
 * by drawOnMap. Drawing needs both the data and the map, so drawOnMap is called from the data
 * paths and from onMapReady, and it acts only when the ready flag is set and points exist. Sheet
 * movement becomes map padding, and sharing runs from permission check through map snapshot, view
 * capture and file save to a share intent.
 */
package pl.lorletix.features.prirenor.map

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.android.synthetic.main.activity_travel_summary_map.*
import kotlinx.coroutines.Dispatchers
import pl.lorletix.features.prirenor.R
import pl.lorletix.libraries.events.geocode.EventGeocode
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.SimpleLocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.utils.kotlin.getUriForFile
import pl.lorletix.libraries.utils.kotlin.setVisible
import app.ui.widgets.BaseActivity
import app.map.view.BaseMapFragment
import app.map.view.MapCallbacks
import app.map.view.MapCallbacksProvider
import app.map.view.MapController
import app.map.controller.MapFacadeImpl
import app.map.listener.MapEventDispatcher
import app.prirenor.map.MapProvider
import app.prirenor.map.PrireNorMapInteractor
import app.prirenor.map.PrireNorMapListener
import app.road.dao.TrackModel
import app.travel.util.RoadLogger
import app.action2.AppIntents
import app.action2.FeaturesProvider
import x.c.e.b.donate.DonateFeature
import app.addcar.AnalyticsEvent
import app.config.share.ShareUtils
import app.events2.EventBus
import app.drive.geocode.CalculateWaypointEvent
import app.routing.RouteSearchEvent
import app.device.DateFormats
import app.device.DistanceFormatter
import app.device.SpeedUnits
import app.device.TimeUtils
import app.log2.AppLogger
import app.permission.ui.PermissionRequester
import app.navigation.route.Route
import app.navigation.point.GeoPoint
import app.core.common.util.factory.ObjectFactory as FragmentFactory
import app.coroutine.lifecycle.lifecycleAsync

/**
 * Implements the provider and listener interfaces itself, so the one MapEventDispatcher handed out
 * by getMapCallbacks and mapCallbacks delivers snapshot, ready and click events back to this
 * activity.
 */
@Keep
class PrireNorMapActivity : BaseActivity(), MapCallbacksProvider, MapProvider, MapEventDispatcher.SnapshotListener, MapEventDispatcher.MapReadyListener, MapEventDispatcher.MapClickListener, PrireNorMapListener {
    /**
     * Set by onMapReady and cleared by drawOnMap after a draw, so the route is posted once per
     * ready signal.
     */
    var mapReady = false

    private val mapCallbacks = MapEventDispatcher()
    /**
     * Pixel sizes are read lazily from dimension resources; the collapsed margin is also the lower
     * bound for the bottom padding in onOffsetChanged.
     */
    private val bottomMarginCollapsed by lazy { resources.getDimension(R.dimen.bottom_sheet_drivestyle_collapsed).toInt() }
    private val bottomMarginExpanded by lazy { resources.getDimension(R.dimen.bottom_sheet_drivestyle_expanded).toInt() }
    private val topPadding by lazy { resources.getDimension(R.dimen.bottom_sheet_drivestyle_top_padding).toInt() }
    private val bottomMarginExpandedNavi by lazy { resources.getDimension(R.dimen.bottom_sheet_drivestyle_expanded_navi).toInt() }
    private val handler = Handler()
    /**
     * Read once from the intent; the cast throws if the DRIVE_STYLE_DATA extra is missing. Because
     * the property is a read-only lazy value, onTrackDetails updates this instance rather than
     * replacing it.
     */
    private val trackModel by lazy { intent.getSerializableExtra(DRIVE_STYLE_DATA) as TrackModel }
    private val showButtons by lazy { intent.getBooleanExtra(SHOW_BUTTONS, false) }
    private val expandOnInit by lazy { intent.getBooleanExtra(EXPAND_ON_INIT, false) }

    private val prireNorMapInteractor by lazy { PrireNorMapInteractor(this) }
    private val permissionManager by lazy { PermissionRequester.storageRequest() }
    /**
     * Lazy because the sheet view exists only after setContentView; the first access in onCreate
     * comes after that call.
     */
    val bottomSheetBehavior by lazy { BottomSheetBehavior.from(driveStyleStatsMainContainer) }

    override fun getMapCallbacks(): MapCallbacks = mapCallbacks
    override fun provideAnalyticsId(): Int = -1

    private fun drawOnMap() {
        // Both conditions matter because the map and the track data arrive in either order.
        // Example: the map is ready first with no points, so nothing happens; the data callback
        // then calls this again and the route is drawn.
        if (mapReady && trackModel.polylinePoints.isNotEmpty()){
            AppLogger.logDebug("PrireNor mapReady")
            drawRoute(trackModel.polylinePoints)
            mapCallbacks.mapActions?.setPadding(0, bottomMarginCollapsed, 0, 0)
            mapCallbacks.mapActions?.enableTracking()
            // Clearing the flag stops a later data refresh from posting the route a second time.
            mapReady = false
        }
    }

    /**
     * Only the first and last points are used, as start and end geocodes; the route line itself
     * comes from trackModel.polyline and its traffic data. The progress indicator is hidden even
     * when the list is empty.
     */
    private fun drawRoute(geoPoints: List<GeoPoint>) {
        val routes = ArrayList<Route>()
        val travelEventGeocodes = ArrayList<EventGeocode>()
        if (geoPoints.isNotEmpty()) {
            val firstEventStart = EventGeocode().apply {
                val firstLocation = PelnodexLocation().apply {
                    latitude = geoPoints.first().latitude
                    longitude = geoPoints.first().longitude
                }
                location = firstLocation
            }
            travelEventGeocodes.add(firstEventStart)
            routes.add(Route.fromPolyline(trackModel.polyline, trackModel.trafficData))
            val lastEventStart = EventGeocode().apply {
                val lastLocation = PelnodexLocation().apply {
                    latitude = geoPoints.last().latitude
                    longitude = geoPoints.last().longitude
                }
                location = lastLocation
            }
            travelEventGeocodes.add(lastEventStart)
            // Posts the single route and its two endpoint markers on the EventBus, with 0.0 as the
            // third argument.
            EventBus.postEvent(RouteSearchEvent(routes, travelEventGeocodes, 0.0))
        }
        progress.setVisible(false)
    }

    /**
     * Loads the animation resource and overrides its duration, 500 ms unless another value is
     * given.
     */
    fun fadeAnimation(view: View, animationId: Int, duration: Long = 500) {
        val myFadeAnimation = AnimationUtils.loadAnimation(applicationContext, animationId).apply {
            setDuration(duration)
        }
        view.startAnimation(myFadeAnimation)
    }

    private fun fetchLocalLocationsData() {
        // The block's result is not used; after it finishes, the UI refresh runs on the main
        // dispatcher, which the view updates in fillInformation need.
        lifecycleAsync { prireNorMapInteractor.getBackupTrackLocation(trackModel) }.thenWithContext(Dispatchers.Main) {
            fillInformation()
            drawOnMap()
        }
    }

    private fun fillInformation() {
        RoadLogger.log(TAG, RoadLogger.RoadType.TRACK_MODEL, "Activity filled with this trackModel: $trackModel")

        // The score header is shown only for a positive score; zero or a negative value hides it.
        topHistoryContainer.setVisible(trackModel.drivingStyle.toInt() > 0)
        travelHistoryDriveStyleScoreCircle.setImageDrawable(ContextCompat.getDrawable(this, getDrivingStyleBackground(trackModel.drivingStyle.toInt())));
        travelHistoryDriveStyleScore.setBackgroundResource(getDrivingStyleBackground(trackModel.drivingStyle.toInt()))
        // Date reads startDate as epoch milliseconds, so the same value yields both the day label
        // and the time label below.
        th_travelDestinationName.text = DateFormats.dayLongMonthFormat.format(Date(trackModel.startDate))
        travelHistoryDriveStyleScore.text = getDriveStyle(trackModel.drivingStyle.toInt())
        th_travelTimeDate.text = DateFormats.timeFormat.format(Date(trackModel.startDate))
        th_travelDistance.text = DistanceFormatter.formatDistanceWithSpace(this, trackModel.distanceTraveled)
        th_travelTime.text = TimeUtils.formatDurationWithSeparator(trackModel.timeTravel.toLong(), " ")
        th_thanksAmount.text = trackModel.thanksAmount.toString()
        th_activityAmount.text = trackModel.poiActionsCount.toString()
        th_notifyAmount.text = trackModel.notifyAmount.toString()
        th_notifyText.text = resources.getQuantityString(R.plurals.poi_notify_notifies, trackModel.notifyAmount)
        th_maxSpeedAmount.text =SpeedUnits.formatSpeed(this@PrireNorMapActivity, trackModel.vMax.toFloat())
        th_thanksStatisticsLayout.setOnClickListener { onThanksClicked() }
    }

    private fun getDriveStyle(drivingStyle: Int): String {
        // The score is stored times ten: 73 gives "7.3", and 0 gives "?". String.format uses the
        // default locale, so the separator may be a comma.
        return if (drivingStyle == 0) "?" else String.format("%.1f", drivingStyle.toFloat() / 10f)
    }

    /**
     * Colour bands are 0 grey, below 33 red (negatives included), 33 to 65 yellow, and 66 and
     * above green; for example, 50 maps to yellow.
     */
    private fun getDrivingStyleBackground(data: Int): Int {
        return if (data == 0) R.drawable.circle_grey
        else if (data < 33) R.drawable.circle_red
        else if (data < 66) R.drawable.circle_yellow_drivestyle
        else R.drawable.circle_green
    }

    private fun getUriForFile(context: Context, file: File): Uri {
        // The authority is the package name plus ".provider", which has to match a FileProvider
        // declared for the app.
        return FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", file)
    }

    private fun onCoffeeClicked() {
        startActivity(FeaturesProvider.deliveryFeature.createDonateIntent(this, DonateFeature.DonateSource.TRACKS))
    }

    private fun postAnalyticsEvent(eventId: Int) {
        AnalyticsEvent.newBuilder(eventId).send()
    }
    /**
     * Captures the given view into an ARGB_8888 bitmap of its current size; createBitmap rejects a
     * zero width or height, so the view must already be laid out.
     */
    private fun saveAndShareImage(activity: Activity, view: View) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        val canvas = Canvas(bitmap)
        view.draw(canvas)

        val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
        val shareHelper = ShareUtils
        // If saving returns null, the method returns before sharing and before the preview image
        // is cleared.
        val file = shareHelper.saveBitmapToFile("pelnodex_travelhistory_", bitmap,
            Environment.getExternalStorageDirectory().absolutePath) ?: return
        val chooser = resources.getString(R.string.share)
        shareHelper.shareUri(this, chooser, file.getUriForFile(activity))
        // Resets the preview image after sharing so the snapshot no longer covers the layout.
        driveStyleTravelHistoryImage.setImageDrawable(getDrawable(R.drawable.mapbox_popup_window_transparent))
    }

    private fun setupMap() {
        // Builds the fragment through the factory and casts it; if the created object is not a
        // BaseMapFragment, a ClassCastException follows.
        val mapFragment: Fragment = FragmentFactory.create(AppIntents.pushHandlerClass()) as BaseMapFragment
        val bundle = Bundle().apply {
            // Tells the map fragment, under EXTRA_TYPE, to start in DRIVE_STYLE mode.
            putSerializable(EXTRA_TYPE, MapFacadeImpl.MapMode.DRIVE_STYLE)
        }
        mapFragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.driveStyleMapContainer, mapFragment).commit()
    }

    //--------------------------------------------------------------
    //------------------------ OVERRIDE FUN ------------------------
    //--------------------------------------------------------------

    override fun getMapActions(): MapController? {
        // Nullable: every use in this class goes through a safe call, so padding, tracking and
        // snapshots are skipped while it is null.
        return mapCallbacks.mapActions
    }

    override fun getMapView(): View {
        return driveStyleMapContainer
    }

    override fun mapCallbacks(): MapEventDispatcher {
        return mapCallbacks
    }

    override fun onBackPressed() {
        onBackViewClicked()
    }

    fun onBackViewClicked(){
        // Swaps the map fragment for an empty one before finishing; commitAllowingStateLoss does
        // not throw if the state has already been saved.
        supportFragmentManager.beginTransaction().replace(R.id.driveStyleMapContainer, Fragment()).commitAllowingStateLoss()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation = true
        // Set before super.onCreate, so the portrait request is in place before the layout is
        // created.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_travel_summary_map)

        // After a recreation the fragment manager restores the existing map fragment, so a new one
        // is added only on a first launch.
        if (savedInstanceState == null) {
            setupMap()
        }

        buttonsContainer.setVisible(showButtons)
        prireNorMapInteractor.initialize(this)
        mapCallbacks.addSnapshotListener(this)
        mapCallbacks.addMapReadyListener(this)
        mapCallbacks.addMapClickListener(this)

        th_coffeeContainer.setOnClickListener{onCoffeeClicked()}

        // Collapse and expand each get fixed padding, with a larger bottom value when expanded if
        // the navigation buttons are shown. Tracking is re-enabled after every state change,
        // including the states not matched here.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                onOffsetChanged(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                AppLogger.logWarning("PrireNorMap state - $newState")
                // 4 = collapsed, 3 = expanded
                when (newState) {
                    4 -> {
                        mapCallbacks.mapActions?.setPadding(0, bottomMarginCollapsed, 0, 0)
                    }
                    3 -> {
                        mapCallbacks.mapActions?.setPadding(topPadding, if (showButtons) bottomMarginExpandedNavi else bottomMarginExpanded, 0, 0)
                    }
                }
                mapCallbacks.mapActions?.enableTracking()
            }
        })
        //--------------------------------------------------------------
        //------------------------ CLICK LISTENERS ---------------------
        //--------------------------------------------------------------
        th_mainContainer.setOnClickListener { bottomSheetBehavior.state = if (bottomSheetBehavior.state == 3) 4 else 3 }

        btn_continueTravel.setOnClickListener {
            // The analytics event is sent before the empty check, so it fires even when no
            // waypoint is built.
            postAnalyticsEvent(21016)
            if (trackModel.polylinePoints.isEmpty()) return@setOnClickListener
            // Builds one selected waypoint at the last track point, named after the trip's
            // destination, posts it for waypoint calculation and then closes the screen.
            val travelEventGeocode = EventGeocode().apply {
                name = trackModel.destination
                val location = PelnodexLocation("geocode").apply {
                    latitude = trackModel.polylinePoints.last().latitude
                    longitude = trackModel.polylinePoints.last().longitude
                }
                this.location = location
                isSelected = true
            }
            EventBus.postEvent(CalculateWaypointEvent(listOf(travelEventGeocode)), false)
            onBackViewClicked()
        }

        travelHistoryBackButton.setOnClickListener { onBackViewClicked()}

        btn_endTravel.setOnClickListener {
            postAnalyticsEvent(21017)
            onBackViewClicked()
        }

        // For an empty polyline on a track that is not road based, details are requested and come
        // back through onTrackDetails or onTrackDetailsException; otherwise locally stored
        // locations are loaded.
        if (trackModel.polyline == "" && !trackModel.isRoadBased) {
            prireNorMapInteractor.requestTrackDetails(trackModel.uuid)
        } else {
            fetchLocalLocationsData()
        }

        // Opens the sheet at start when the caller asked for it through EXPAND_ON_INIT.
        if (expandOnInit) {
            bottomSheetBehavior.state = 3
        }
    }

    override fun onDestroy() {
        mapCallbacks.removeSnapshotListener(this)
        prireNorMapInteractor.release()
        super.onDestroy()
    }

    override fun onMapClick(consumed: Boolean) {
        // Any map tap collapses the sheet, whether or not the map consumed the tap.
        bottomSheetBehavior.state = 4
    }

    override fun onMapReady(ready: Boolean) {
        // Stores the flag and tries to draw; if the track data is still loading, the draw happens
        // when the data arrives.
        mapReady = ready
        drawOnMap()
    }

    override fun onNewLocation(location: ILocation) {
        // the continue button is shown only when at least 100 m away from the end of the track
        btn_continueTravel?.let {button->
            if (trackModel.polylinePoints.isNotEmpty()) {
                // A distance of exactly 100 m counts as far enough. With no track points, the
                // visibility is left as it is.
                button.visibility = if (location.distanceInMeters(SimpleLocation(trackModel.polylinePoints.last().latitude, trackModel.polylinePoints.last().longitude)) >= 100) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }
    }

    /**
     * Within the collapsed-to-expanded range the offset runs from 0 to 1, so padding grows
     * linearly. Example: with an expanded margin of 400 and a collapsed margin of 120, offset 0.2
     * gives 80, which is raised to 120, and offset 0.5 gives 200. The first argument scales
     * topPadding the same way.
     */
    fun onOffsetChanged(offset: Float) {
        var currentPadding = (offset * if (showButtons) bottomMarginExpandedNavi else bottomMarginExpanded).toInt()

        if (currentPadding < bottomMarginCollapsed)
            currentPadding = bottomMarginCollapsed

        mapCallbacks.mapActions?.setPadding((offset * topPadding).toInt(), currentPadding, 0, 0)
        mapCallbacks.mapActions?.enableTracking()
        AppLogger.logWarning("PrireNorMap offset - $offset bottomPadding $currentPadding topPadding ${(offset * topPadding).toInt()}")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Forwards the result so the requester can run the callback set in onShareClicked.
        permissionManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    fun onShareClicked(){
        val permissionGranted = permissionManager.checkPermissions(this)
        // the snapshot is taken later if the permission gets granted
        permissionManager.setCallback{
            mapCallbacks.mapActions?.takeSnapshot()
        }
        // When the permission is already held, the snapshot is taken at once, and the map answers
        // through onSnapshotReady.
        if (permissionGranted){
            mapCallbacks.mapActions?.takeSnapshot()
        }
    }

    override fun onSnapshotReady(snapshot: Bitmap) {
        // The snapshot is put into the image view first so that the captured container holds the
        // map picture as an ordinary image.
        driveStyleTravelHistoryImage.setImageBitmap(snapshot)
        saveAndShareImage(this, driveStyleMainContainer)
    }

    fun onThanksClicked() {
        // Passes the trip's time range, from startDate to startDate plus timeTravel.
        startActivity(AppIntents.travelThanksIntent(this, trackModel.startDate, trackModel.startDate + trackModel.timeTravel))
    }

    override fun onTrackDetails(trackModelDetails: TrackModel) {
        // Updates the existing trackModel through copyFrom, so later reads in fillInformation and
        // drawOnMap use the fetched details.
        trackModel.copyFrom(trackModelDetails)
        // Posting through the handler runs the refresh on the looper of the thread that created
        // the activity.
        handler.post{
            fillInformation()
            drawOnMap()
        }
    }

    override fun onTrackDetailsException() {
        // Shows a long Snackbar with a fixed message; no retry is offered.
        Snackbar.make(driveStyleMainContainer, "Błąd pobierania danych trasy", Snackbar.LENGTH_LONG).show()
    }

    companion object {
        /**
         * These are the extra keys a caller uses when starting this activity; EXTRA_TYPE is the
         * argument key read by the map fragment.
         */
        const val TAG = "PrireNorMapActivity"
        const val DRIVE_STYLE_DATA = "DriveStyleActivity.DRIVE_STYLE_DATA"
        const val SHOW_BUTTONS = "SHOW_BUTTONS"
        const val EXPAND_ON_INIT = "EXPAND_ON_INIT"
        const val EXTRA_TYPE = "EXTRA_TYPE"
    }
}
