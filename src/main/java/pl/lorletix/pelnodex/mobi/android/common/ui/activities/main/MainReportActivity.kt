/*
 * Hosts the report screen: it inflates the main layout, places the report top fragment and, when
 * the radio feature provides one, a radio fragment, then wires a set of controllers and event
 * subscriptions around them. The controllers are built lazily from the layout's views, initialized
 * in onStart and uninitialized in onStop, and activity results are forwarded to those that listen
 * for them. The selected POI from the traffic view model opens a traffic information panel for
 * unseen POIs of the four report types. The panel flag on that view model decides whether later
 * informing changes dim the screen or hide the panel.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.map.controllers.SosHighwayController
import app.traffic.informing.TrafficInfoNaviViewModel
import app.traffic.informing.TrafficInfoView
import app.traffic.informing.TrafficInformationSource
import traffic.information.area.TrafficInformationArea
import app.map.poibuttons.UndercoverNotifyFragment
import app.notify.poi.data.PoiNotifierFragmentController
import app.dashboard.hud.HighwayDialogPresenter
import app.dashboard.hud.UserQuantityController
import app.ui.lifecycle.ActivityResultListener
import app.ui.dialog.GpsNoPermissionDialogBuilder
import app.report.dvr.PoiButtonsController
import app.report.top.ReportTopFragment
import app.obd.presenter4.ObdContracts
import app.map.views.alerts.ads.ImageAdvertBannerView
import app.topbar.inform.TopBarInformStatusViewImpl
import app.ui.widgets.BaseActivity
import app.addcar.AnalyticsEvent
import app.events2.EventBus
import app.events2.EventReceiver
import x.c.e.i.poi.PoiAreaIds
import app.poi.PoiType
import app.action2.FeaturesProvider
import app.dashboard.packs.DashboardRadioPack
import app.dashboard.packs.FragmentProvider
import poi.notifier.SoundOnlyFlag
import app.poi.model2.AbstractPoi
import app.poi.model2.TypedPoi
import app.device.Initializable
import app.network.messages.radio.RadioProgramsResponse
import rallevik.type.TrafficInformType
import app.connect.simulator.ObdServiceController
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.backup.model2.TrafficInfo as TrafficInfoPoisShownList
import app.prefs.setPref
import app.radio.event.RadioAdsBlockedEvent
import app.radio.event.RadioPlayEvent
import app.radio.event.ShowRadioPlayerEvent
import app.radio.player.RadioPlayerDialogFragment
import app.radio.player.RadioPlayerViewModel
import app.radio.ui.RadioPlayerHelper
import kotlinx.android.synthetic.main.activity_main.*
import permissions.dispatcher.PermissionUtils
import pl.lorletix.libraries.utils.kotlin.isLandscape
import pl.lorletix.libraries.utils.kotlin.orFalse
import pl.lorletix.libraries.utils.kotlin.setVisible
import pl.lorletix.pelnodex.mobi.android.common.ui.controllers.GpsDialogController
import pl.lorletix.pelnodex.mobi.android.core.R

class MainReportActivity : BaseActivity(), UndercoverNotifyFragment.Callbacks {
    /**
     * Last value passed to setInforming; it is stored only.
     */
    private var informing: Boolean = false
    private lateinit var adsContainer: View

    /**
     * Holds the event subscriptions made in onStart; unsubscribeAll in onStop drops them, so they
     * live only while the activity is started.
     */
    private val storeProvider by lazy { EventReceiver() }
    private var poiInformActive: Boolean = false
    private val reportViewModel: TrafficInfoNaviViewModel by lazy {
        ViewModelProvider(this).get(TrafficInfoNaviViewModel::class.java)
    }
    /**
     * The lazy controllers read views from the layout, so they must not be touched before
     * setContentView in onCreate.
     */
    private val mapTopBarController by lazy {
        TopBarInformStatusViewImpl(this, mapTopBarContainer, emptyList(), 1)
    }
    private val buttonsController by lazy {
        PoiButtonsController(this, recyclerButtons)
    }
    private val trafficInfoController by lazy {
        TrafficInfoView(this, reportTrafficInfoContainer, TrafficInformationSource.REPORT)
    }
    private val settingsViewModel: RadioPlayerViewModel by viewModels()
    /**
     * POI types that may open the traffic information panel; any other type only takes the
     * onNaviEvent path in the selectedPoi observer.
     */
    private val reportTypes = arrayListOf(
            TrafficInformType.TRAFFIC_INFORM_ACCIDENT.value,
            TrafficInformType.TRAFFIC_INFORM_ROADWORKS.value,
            TrafficInformType.ROAD_BLOCKED.value,
            TrafficInformType.TRAFFIC_OBSTRUCTION.value
    )
    /**
     * First touched in onStart or onActivityResult, after the layout is set; the same instances
     * are initialized and uninitialized on each start and stop.
     */
    private val controllers: List<Initializable> by lazy {
        listOf(
                GpsDialogController(this),
                PoiNotifierFragmentController(topCancelReportNotifyContainer, supportFragmentManager),
                HighwayDialogPresenter(this),
                SosHighwayController(this, topSosReportContainer),
                ImageAdvertBannerView(this),
                UserQuantityController(userQuantityImageView, userQuantityUnit),
                mapTopBarController, buttonsController, trafficInfoController
        )
    }

    override fun onCloseRequested() {
        buttonsController.showUndercover(false)
    }

    override fun onPoiTypeSelected(poiType: PoiType) {
        buttonsController.onPoiSelected(poiType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only controllers implementing ActivityResultListener get the result; the others are
        // skipped.
        controllers.filterIsInstance<ActivityResultListener>().forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
        // The fragment is refreshed only when it implements ObdContracts.ObdView and the result is
        // OK.
        if (requestCode == 5668 && resultCode == Activity.RESULT_OK) {
            val fragment = supportFragmentManager.findFragmentById(R.id.content_container)
            if (fragment is ObdContracts.ObdView) {
                fragment.refresh()
            }
        }
    }

    /**
     * Returns true when neither the buttons nor the top bar took the back press. Restored buttons
     * or a top bar that handles it return false, so no default back handling runs.
     */
    private fun consumeBackPress(): Boolean {
        if (buttonsController.restoreDefaultButtons()) {
            return false
        }
        return !mapTopBarController.onBackPressed()
    }

    override fun onBackPressed() {
        if (!consumeBackPress()) return
        super.onBackPressed()
    }

    override fun provideAnalyticsId(): Int = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        adsContainer = findViewById(R.id.advertsContainer)
        EventBus.clearObservable(ShowRadioPlayerEvent::class.java)
        setPref(PreferenceKey2.DASHBOARD_LAST_ACTIVITY, 1)
        // Sent only on first creation, not when the activity is recreated with saved state; if no
        // WindowManager is found the metrics stay at zero.
        if (savedInstanceState == null) {
            val manager = ContextCompat.getSystemService(this, WindowManager::class.java)
            val metrics = DisplayMetrics()
            manager?.defaultDisplay?.getMetrics(metrics)
            AnalyticsEvent.newBuilder(7101)
                    .addInteger("screen_width", metrics.widthPixels)
                    .addInteger("screen_height", metrics.heightPixels)
                    .addString("new_map_enabled", "true")
                    .send()
        }

        checkGpsEnabledButton.setOnClickListener {
            GpsNoPermissionDialogBuilder.showGpsDialog(this, lifecycleScope)
        }
        // Each program update goes through showInformDialog.
        settingsViewModel.getProgram().observe(this, Observer {
            showInformDialog(it)
        })
        // Adverts are hidden exactly when obdState equals 1; refreshAdsVisibility repeats this
        // check.
        adsContainer.setVisible(ObdServiceController.obdState != 1)
        supportFragmentManager.beginTransaction()
                .replace(R.id.content_container, ReportTopFragment.newInstance())
                .commit()
        val radioPack = FeaturesProvider.findFeatureOrNull(DashboardRadioPack::class.java)
        // No fragment is added when the feature is absent or does not implement FragmentProvider.
        if (radioPack is FragmentProvider) {
            val fragment = radioPack.createReportFragment()
            supportFragmentManager.beginTransaction()
                    .disallowAddToBackStack()
                    .add(R.id.radioContainer, fragment, DashboardRadioPack::class.java.name)
                    .commit()
        }
        reportViewModel.selectedPoi.observe(this) { poi ->
            // Reads the ids of traffic information POIs that were already shown
            val prefType = PreferenceKey2.TRAFFIC_INFO_POIS_SHOWN_LIST
            val prefs = AppPreferencesHolder.appPreferences
            // The first flag set on the key picks the reader; a key with no flag throws.
            val poisShownList: TrafficInfoPoisShownList = when {
                prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as TrafficInfoPoisShownList
                prefType.isFloatUsed -> prefs.getFloatPref(prefType) as TrafficInfoPoisShownList
                prefType.isIntUsed -> prefs.getIntPref(prefType) as TrafficInfoPoisShownList
                prefType.isLongUsed -> prefs.getLongPref(prefType) as TrafficInfoPoisShownList
                prefType.isStringUsed -> prefs.getStringPref(prefType) as TrafficInfoPoisShownList
                prefType.isObjectUsed -> prefs.getObject(prefType, TrafficInfoPoisShownList::class.java)
                else -> throw IllegalArgumentException("PrefType has no Type")
            }
            val poisAlreadyShown = poisShownList.trafficInfoShownPois
            // Example: an accident POI with id 42 not in the shown list turns the panel flag on
            // and shows it. The same POI already shown, with the flag off, goes to onNaviEvent
            // instead. With the flag on it is ignored.
            if (poi != null && !poisAlreadyShown.contains(poi.id) && reportTypes.contains(poi.type)) {
                reportViewModel.enabled = true
                trafficInfoController.show(poi, reportTypes)
            } else if (poi != null && !reportViewModel.enabled) {
                // One passed over here, with no panel on screen, counts as seen, so the next unseen one is asked.
                reportViewModel.onNaviEvent(TrafficInformationArea(poi.id, poi.polygon != null))
            }
        }
    }

    private fun showInformDialog(program: RadioProgramsResponse?) {
        // A null program posts nothing, so the last blocked-ads state stays as it was. Adverts
        // are blocked while the radio program plays.
        if (program != null) {
            EventBus.postEvent(RadioAdsBlockedEvent(program.isPlaying))
        }
    }

    /**
     * A retained RadioPlayEvent with play true opens the player dialog; a missing event counts as
     * false through orFalse.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val radioPlayEvent = EventBus.getRetainedOfType(RadioPlayEvent::class.java)
        if (radioPlayEvent?.play.orFalse()) {
            RadioPlayerHelper.showPlayerDialog(
                    RadioPlayerDialogFragment(), supportFragmentManager
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Permission results are intentionally not forwarded
    }

    override fun onStart() {
        super.onStart()
        // Controllers are started before the subscriptions below, and the GPS permission layout is
        // shown only while fine location is not granted.
        controllers.forEach { it.initialize() }
        gpsPermissionLayout.setVisible(
                !PermissionUtils.hasSelfPermissions(this, "android.permission.ACCESS_FINE_LOCATION")
        )
        // Paired with SoundOnlyFlag(false) in onStop, so the flag is true only between start and
        // stop.
        EventBus.postEvent(SoundOnlyFlag(true))

        // Each subscribeSuspendTo returns the receiver, so the three subscriptions chain. A
        // ShowRadioPlayerEvent opens the player and then clears that event type, as onCreate does.
        storeProvider.subscribeSuspendTo(ShowRadioPlayerEvent::class.java, false) {
            RadioPlayerHelper.showPlayerDialog(RadioPlayerDialogFragment(), supportFragmentManager)
            EventBus.clearObservable(ShowRadioPlayerEvent::class.java)
        }.subscribeSuspendTo(PoiAreaIds::class.java, false) {
            // A PoiAreaIds event asks the traffic view model for stale items with both flags set.
            reportViewModel.requestStaleItems(true, true)
        }.subscribeSuspendTo(TrafficInformationArea::class.java, false) {
            // A TrafficInformationArea event turns the panel flag off and restores the adverts and
            // content container.
            refreshAdsVisibility()
        }
    }

    override fun onStop() {
        super.onStop()
        controllers.forEach { it.uninitialize() }
        EventBus.postEvent(SoundOnlyFlag(false))
        storeProvider.unsubscribeAll()
    }

    /**
     * Clearing the flag lets the selectedPoi observer send the next POI to onNaviEvent, and lets
     * setInforming dim the screen again.
     */
    private fun refreshAdsVisibility() {
        reportViewModel.enabled = false
        adsContainer.setVisible(ObdServiceController.obdState != 1)
        content_container.setVisible(true)
    }

    fun setUserQuantityVisible(signalActive: Boolean) {
        // In portrait the call does nothing, so both views keep their previous visibility.
        if (isLandscape()) {
            userQuantityImageView.setVisible(signalActive)
            userQuantityUnit.setVisible(signalActive)
        }
    }

    fun setInforming(informing: Boolean) {
        this.informing = informing
        // With the panel flag off, dimming follows informing; with it on, the panel is hidden only
        // while poiInformActive is true, and dimming is left as it is.
        if (!reportViewModel.enabled) {
            dimContainer.setVisible(informing)
        } else if (poiInformActive) {
            trafficInfoController.hide()
        }
    }

    /**
     * Input that is not a TypedPoi, including null, leaves poiInformActive unchanged.
     */
    fun updatePoiInformState(inform: AbstractPoi?) {
        if (inform is TypedPoi<*>) {
            poiInformActive = inform.poiType is PoiType.PoiKind
        }
    }
}
