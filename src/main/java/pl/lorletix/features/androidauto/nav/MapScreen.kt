/*
 * Shows an Android Auto map screen and picks the car template it displays from events on the app's
 * event bus: a route preview, a loading state, turn-by-turn guidance, POI informs or a nearest
 * list, and traffic-information messages. onCreate gets the traffic view model and watches its
 * selected item, onStart chains event subscriptions on one EventReceiver, and onStop drops them
 * all. Each handler writes the shared currentTemplate and calls invalidate, and onGetTemplate
 * returns that field. The last GuidanceEvent state, kept in guideState, decides what other
 * handlers may show, while trafficViewModel.enabled and mapController.isActive decide whether
 * guidance may replace an inform or traffic view. Map centering callbacks rebuild the guide, so
 * the perspective action appears only while the map is centered.
 */
package pl.lorletix.features.androidauto.nav

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.car.app.CarContext
import androidx.car.app.CarToast
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.Distance
import androidx.car.app.model.DurationSpan
import androidx.car.app.model.ItemList
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.RoutePreviewNavigationTemplate
import androidx.car.app.navigation.model.RoutingInfo
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import pl.lorletix.features.androidauto.R
import app.auto.poi.PoiNavigationTemplateResolver
import app.report.screen.ReportScreen
import pl.lorletix.features.androidauto.search.SearchScreen
import app.navigation.settings.NavigationSettingsScreen
import car.navigation.step.StepFactory
import app.analytics.screen2.AnalyticsScreen
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.LastLocationStore
import x.c.e.i.poi.PoiAreaIds
import pl.lorletix.libraries.events.model.ISimpleLocation
import app.navigation.progress.GeocodeResult
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.GuideWithIcons
import app.navigation.progress.NavigationMessage
import app.navigation.progress.NavigationStub
import app.navigation.progress.RouteId
import app.navigation.progress.RouteStub
import app.routing.RoutesAndGeocodesEvent
import app.routing.GeocodeResults
import poi.notifier.PoiNotifierSnapshot
import poi.notifier.SoundOnlyFlag
import x.c.e.v.g.analytics.InformActions
import app.log2.CrashReporter
import app.crashlog.feature.FeatureLogger
import app.crashlog.event.LogFeature
import app.crashlog.event.LogGroup
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.backup.model2.TrafficInfo as TrafficInfoPoisShownList
import app.prefs.setPref
import pl.lorletix.libraries.uicomponents.viewmodel.LocalOnStopViewModelStore
import app.device.DistanceFormatter
import app.ticker.HandlerTicker
import app.navigation.route.Route
import pl.lorletix.pelnodex.mobi.android.core.R as CoreR
import app.traffic.informing.TrafficInfoNaviViewModel
import app.traffic.informing.TrafficInformationItem
import traffic.information.area.TrafficInformationArea
import app.util4.toSimpleLocation
import app.map.listener.MapEventDispatcher
import kotlin.collections.arrayListOf

/**
 * Registers itself in init as a centered listener and an idle listener on newMapCallbacks, and as
 * an observer of its own lifecycle, so the onCreate, onStart and onStop overrides below run as the
 * screen moves through its lifecycle.
 */
class MapScreen(carContext: CarContext, val newMapCallbacks: MapEventDispatcher) : Screen(carContext),
    DefaultLifecycleObserver, MapEventDispatcher.CenteredListener, MapEventDispatcher.IdleListener {

    private val logger = FeatureLogger(LogFeature.ANDROID_AUTO, TAG)
    /**
     * Period of 10 seconds, that is 10000 ms as an Int; showTrafficInfo sets a listener that
     * closes the traffic message when the ticker fires.
     */
    private val timer = HandlerTicker(TimeUnit.SECONDS.toMillis(10).toInt())
    private val stepConverter = StepFactory(carContext)
    /**
     * Builds the inform and nearest templates from POI snapshots and supplies the isActive,
     * isAlert, isPaused and informStatus flags that gate what this screen shows.
     */
    private val mapController = PoiNavigationTemplateResolver(carContext, screenManager, newMapCallbacks)
    /**
     * Threshold compared with guide.speed, which createNavigationTemplate shows in meters: at 800
     * the guide replaces an inform, and at 1500 an inform may replace the guide.
     */
    private val informDistance = 1000
    /**
     * These four map actions are built once in the first init block and reused by both
     * createEmptyTemplate and createNavigationTemplate.
     */
    private val actionPan: Action
    private val zoomIn: Action
    private val zoomOut: Action
    private val center: Action

    /**
     * Must stay above the currentTemplate initializer, because Kotlin runs initializers and init
     * blocks in declaration order and createEmptyTemplate reads these actions.
     */
    init {
        actionPan = Action.Builder(Action.PAN)
            .setIcon(
                CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        R.drawable.ic_zoom_out_map_black_24dp
                    )
                ).build()
            )
            .build()

        zoomIn = Action.Builder()
            .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_zoom_in_black_24dp)).build())
            .setOnClickListener {
                // mapActions may be null, and then the tap does nothing.
                newMapCallbacks.mapActions?.zoomIn()
            }.build()

        zoomOut = Action.Builder()
            .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_zoom_out_black_24dp)).build())
            .setOnClickListener {
                newMapCallbacks.mapActions?.zoomOut()
            }.build()

        // The center action calls onViewDestroyed on the map actions, the same call the
        // TrafficInformationArea handler makes.
        center = Action.Builder().setIcon(
            CarIcon.Builder(
                IconCompat.createWithResource(
                    carContext,
                    R.drawable.ic_adjust_black_24dp
                )
            ).build()
        ).setOnClickListener { newMapCallbacks.mapActions?.onViewDestroyed() }.build()
    }

    /**
     * Starts at Double.MAX_VALUE, so before any guide arrives the POI handler's check lastDistance
     * > informDistance passes and informs may show; it is reset to the same value when guidance
     * ends.
     */
    var lastDistance = Double.MAX_VALUE

    init {
        newMapCallbacks.addCenteredListener(this)
        newMapCallbacks.addIdleListener(this)
        lifecycle.addObserver(this)
    }

    /**
     * Built only after the actions in the first init block exist; see that block.
     */
    private var currentTemplate: Template = createEmptyTemplate()
    /**
     * Reassigned in onStart with the receiver returned by the chained subscriptions, so onStop
     * unsubscribes the same receiver.
     */
    private var eventCollector = EventReceiver()
    /**
     * Id of the inform last reported as visible; -1 means none, so the next inform with any real
     * id is reported once.
     */
    private var currentVisibleInformStatusId: Long = -1

    var naviGuideEvent: GuideWithIcons? = null
    /**
     * Last GuidanceEvent state: 1 and 5 show loading, 2 shows routes, 3 lets guides through, and 0
     * allows informs and the nearest list.
     */
    private var guideState = 0
    private var routesEvent: RoutesAndGeocodesEvent? = null
    private lateinit var trafficViewModel: TrafficInfoNaviViewModel
    private var centered = false

    /**
     * Drops every subscription made in onStart and clears the sound-only flag that onStart set.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        eventCollector.unsubscribeAll()
        EventBus.postEvent(SoundOnlyFlag(false))
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // guideState is written only after the when, so inside it guideState still holds the
        // previous state.
        eventCollector = eventCollector.subscribeSuspendTo(GuidanceEvent::class.java, false) {
            when (it.state) {
                1 -> showLoadingTemplate()
                2 -> {
                    // Shows the routes cached by the RoutesAndGeocodesEvent handler, if any
                    // arrived before this state.
                    if (routesEvent != null) {
                        showRoutes(routesEvent!!)
                    }
                    // Each of the four reads below picks the getter that matches the key's type
                    // flag, and throws IllegalArgumentException when no flag is set.
                    val tollPref = PreferenceKey2.NAVI_TOLL
                    val tollPrefs = AppPreferencesHolder.appPreferences
                    val naviToll: Boolean = when {
                        tollPref.isBoolUsed -> tollPrefs.getBoolean(tollPref)
                        tollPref.isFloatUsed -> tollPrefs.getFloat(tollPref) as Boolean
                        tollPref.isIntUsed -> tollPrefs.getInt(tollPref) as Boolean
                        tollPref.isLongUsed -> tollPrefs.getLong(tollPref) as Boolean
                        tollPref.isStringUsed -> tollPrefs.getString(tollPref) as Boolean
                        tollPref.isObjectUsed -> tollPrefs.getObject(tollPref, Boolean::class.javaObjectType)
                        else -> throw IllegalArgumentException("PrefType has no Type")
                    }
                    val ferryPref = PreferenceKey2.NAVI_FERRY
                    val ferryPrefs = AppPreferencesHolder.appPreferences
                    val naviFerry: Boolean = when {
                        ferryPref.isBoolUsed -> ferryPrefs.getBoolean(ferryPref)
                        ferryPref.isFloatUsed -> ferryPrefs.getFloat(ferryPref) as Boolean
                        ferryPref.isIntUsed -> ferryPrefs.getInt(ferryPref) as Boolean
                        ferryPref.isLongUsed -> ferryPrefs.getLong(ferryPref) as Boolean
                        ferryPref.isStringUsed -> ferryPrefs.getString(ferryPref) as Boolean
                        ferryPref.isObjectUsed -> ferryPrefs.getObject(ferryPref, Boolean::class.javaObjectType)
                        else -> throw IllegalArgumentException("PrefType has no Type")
                    }
                    // The previous values live under separate Android Auto keys, so this screen
                    // notices option changes made elsewhere, such as in NavigationSettingsScreen.
                    val previousTollPref = PreferenceKey2.ANDROID_AUTO_PREVIOUS_NAVI_TOLL
                    val previousTollPrefs = AppPreferencesHolder.appPreferences
                    val previousToll: Boolean = when {
                        previousTollPref.isBoolUsed -> previousTollPrefs.getBoolean(previousTollPref)
                        previousTollPref.isFloatUsed -> previousTollPrefs.getFloat(previousTollPref) as Boolean
                        previousTollPref.isIntUsed -> previousTollPrefs.getInt(previousTollPref) as Boolean
                        previousTollPref.isLongUsed -> previousTollPrefs.getLong(previousTollPref) as Boolean
                        previousTollPref.isStringUsed -> previousTollPrefs.getString(previousTollPref) as Boolean
                        previousTollPref.isObjectUsed ->
                            previousTollPrefs.getObject(previousTollPref, Boolean::class.javaObjectType)
                        else -> throw IllegalArgumentException("PrefType has no Type")
                    }
                    val previousFerryPref = PreferenceKey2.ANDROID_AUTO_PREVIOUS_NAVI_FERRY
                    val previousFerryPrefs = AppPreferencesHolder.appPreferences
                    val previousFerry: Boolean = when {
                        previousFerryPref.isBoolUsed -> previousFerryPrefs.getBoolean(previousFerryPref)
                        previousFerryPref.isFloatUsed -> previousFerryPrefs.getFloat(previousFerryPref) as Boolean
                        previousFerryPref.isIntUsed -> previousFerryPrefs.getInt(previousFerryPref) as Boolean
                        previousFerryPref.isLongUsed -> previousFerryPrefs.getLong(previousFerryPref) as Boolean
                        previousFerryPref.isStringUsed -> previousFerryPrefs.getString(previousFerryPref) as Boolean
                        previousFerryPref.isObjectUsed ->
                            previousFerryPrefs.getObject(previousFerryPref, Boolean::class.javaObjectType)
                        else -> throw IllegalArgumentException("PrefType has no Type")
                    }
                    // The current values are stored as the previous ones before they are compared.
                    // If toll was false and is now true, true is stored and routes are
                    // recalculated; the next state-2 event finds both true and does not
                    // recalculate.
                    setPref(previousTollPref, naviToll)
                    setPref(previousFerryPref, naviFerry)
                    // Route options changed since the routes were last shown
                    if (previousFerry != naviFerry || naviToll != previousToll) {
                        recalculateRoutes()
                    }
                }
                5 -> showLoadingTemplate()
                else -> if (it.state != 3) {
                    routesEvent = null
                    naviGuideEvent = null
                    lastDistance = Double.MAX_VALUE
                    currentTemplate = createEmptyTemplate()
                    invalidate()
                }
            }
            // Gates the guide, route and POI handlers until the next GuidanceEvent.
            guideState = it.state
        }.subscribeSuspendTo(GuideWithIcons::class.java, false) {
            // Guides are ignored outside state 3, so naviGuideEvent keeps the last one seen during
            // guidance.
            if (guideState == 3) {
                naviGuideEvent = it
                // guide.speed is taken as the distance to the next maneuver for the informDistance
                // checks.
                lastDistance = it.guide.speed
                updateNavigationGuide(it)

                // Since guideState is 3 here, this is true only when the distance is over 300 and
                // mapController is not paused; at 450 it follows !isPaused, and at 250 it is
                // false.
                trafficViewModel.loadingState.postValue(
                    if (lastDistance > 300.0)
                        !mapController.isPaused && (guideState == 3 || guideState == 0)
                    else false
                )
            }
        }.subscribeSuspendTo(RoutesAndGeocodesEvent::class.java, false) {
            // A null cache makes containsAll null, which is not true, so the first event is always
            // stored; a later event whose routes are all in the cache is ignored.
            if (routesEvent?.routes?.containsAll(it.routes) != true) {
                routesEvent = it
                // Outside state 2 the routes are only cached, and the GuidanceEvent handler shows
                // them when state 2 arrives.
                if (guideState == 2) {
                    showRoutes(routesEvent!!)
                }
            }
        }.subscribeSuspendTo(PoiNotifierSnapshot::class.java, false) { notifierSnapshot ->
            val informActionsModule = mapController.createNavigationTemplate(notifierSnapshot)
            if (informActionsModule != null) {
                naviGuideEvent?.let {
                    informActionsModule.setDestinationTravelEstimate(stepConverter.createDestinationEstimate(it))
                }
            }
            // Informs show only while the controller has an active inform and no traffic message
            // is open.
            if (mapController.isActive && !trafficViewModel.enabled) {
                if (informActionsModule != null && (guideState == 3 || guideState == 0)) {
                    logger.log(LogGroup.INFORM, "Received NewPoiInformEvent. Try to inform user")
                    // An inform takes over only when far from the maneuver or when it is an alert:
                    // at 1500 it shows, and at 600 it shows only if isAlert.
                    if (lastDistance > informDistance || mapController.isAlert) {
                        currentTemplate = informActionsModule.build()
                        invalidate()
                        // Reports each inform as visible once per POI id, not on every snapshot.
                        mapController.informStatus
                            ?.let { currentPoi ->
                                if (currentVisibleInformStatusId != currentPoi.id) {
                                    currentVisibleInformStatusId = currentPoi.id
                                    InformActions.informVisible(currentPoi, AnalyticsScreen.ANDROID_AUTO)
                                }
                            }
                    }
                }
            }

            // In state 0, when no inform is active, the nearest POI list takes the screen instead.
            if (guideState == 0 && !mapController.isActive && !trafficViewModel.enabled) {
                logger.log(LogGroup.NEAREST, "Received NewPoiInformEvent. Try to make nearest")
                val nearestTemplate = mapController.createNearestTemplate(notifierSnapshot)
                // Falls back to the plain map template when nothing near can be shown.
                currentTemplate = nearestTemplate ?: createEmptyTemplate()
                logger.log(
                    LogGroup.NEAREST,
                    if (nearestTemplate == null) "Can't show Nearest"
                    else "Showing nearest for ${notifierSnapshot.nearest[0].poiType}"
                )
                invalidate()
                // Reset so that the next inform is reported as visible again.
                currentVisibleInformStatusId = -1
            }

            // Runs after every snapshot, so loadingState follows the paused flag and the guidance
            // state.
            trafficViewModel.loadingState.postValue(
                !mapController.isPaused && (guideState == 3 || guideState == 0)
            )
        }.subscribeSuspendTo(NavigationMessage::class.java, false) {
            // Shows the message as a long toast on the car display.
            CarToast.makeText(carContext, it.message, CarToast.LENGTH_LONG).show()
            EventBus.clearObservable(NavigationMessage::class.java)
        }.subscribeSuspendTo(PoiAreaIds::class.java, false) {
            // Seeds the POI and area ids, then asks the view model to request stale items with
            // both flags set.
            trafficViewModel.seedIds(it.poisID, it.areasID)
            trafficViewModel.requestStaleItems(true, true)
        }.subscribeSuspendTo(TrafficInformationArea::class.java, false) {
            newMapCallbacks.mapActions?.onViewDestroyed()
        }

        // Paired with the false flag posted in onStop, so the flag is true only while the screen
        // is started.
        EventBus.postEvent(SoundOnlyFlag(true))
    }

    /**
     * Returns the last template built; every path that changes currentTemplate must also call
     * invalidate, or the host keeps the old one.
     */
    override fun onGetTemplate(): Template {
        return currentTemplate
    }

    /**
     * Rebuilds only on a real change, which adds or removes the perspective action.
     */
    override fun onCenteredChanged(centered: Boolean) {
        if (centered != this.centered) {
            this.centered = centered
            updateNavigationGuide()
        }
    }

    /**
     * Idle clears the centered flag and rebuilds the guide without the perspective action.
     */
    override fun onIdle() {
        if (centered) {
            centered = false
            updateNavigationGuide()
        }
    }

    /**
     * Routing info is in its loading state; the cancel action posts RouteStub, as finishNavigation
     * does.
     */
    private fun showLoadingTemplate() {
        val actionStrip = ActionStrip.Builder()
            .addAction(
                Action.Builder().setTitle("Anuluj").setOnClickListener {
                    finishNavigation()
                }.build()
            )
            .build()

        val navTemplate = NavigationTemplate.Builder()
            .setNavigationInfo(RoutingInfo.Builder().setLoading(true).build())
            .setActionStrip(actionStrip)
            .setBackgroundColor(CarColor.SECONDARY)

        currentTemplate = navTemplate.build()
        invalidate()
    }

    // Replaces the format keys of the text with the distance from the current location, the delay or the given text
    private fun formatTrafficText(text: String, location: ISimpleLocation): String {
        try {
            // Expects a JSON text with plainText and format, where format is itself JSON text
            // mapping each key to an object with type and text; any parse error or missing field
            // returns the input unchanged.
            val jsonObject = JSONObject(text)
            val jsonPT = jsonObject.getString("plainText")
            val jsonFormat = jsonObject.getString("format")
            var plainText = if (jsonPT.isNullOrEmpty()) "" else jsonPT

            if (jsonFormat.isNullOrEmpty()) return plainText
            val formatJson = JSONObject(jsonFormat)

            // With plainText "Jam in {d}" and a {d} entry of type DISTANCE, a distance of 2500
            // gives "Jam in 2.5 km" and 800 gives "Jam in 800 m".
            for (offset in 0 until formatJson.length()) {
                val key = formatJson.names()?.getString(offset)
                val formatNaviAction = formatJson.getJSONObject(key ?: "")
                if (key.isNullOrEmpty() || formatNaviAction.length() <= 0) continue
                val value = formatNaviAction.getString("text")
                when (formatNaviAction.getString("type")) {
                    "DISTANCE" -> {
                        // Without a known location the distance is 0 and shows as "0 m"; exactly
                        // 1000 stays "1000 m", since only values over 1000 switch to km.
                        val distance = LastLocationStore.bestLocation?.distanceInMeters(location) ?: 0
                        plainText = plainText.replace(
                            key, if (distance > 1000) {
                                "${distance.toDouble() / 1000} km"
                            } else {
                                "$distance m"
                            }
                        )
                    }
                    "DELAY" -> {
                        // The key is removed here because showTrafficInfo shows the delay on its
                        // own, in red.
                        plainText = plainText.replace(key, "")
                    }
                    else -> {
                        // Any other type puts the entry's text in place of the key.
                        plainText = plainText.replace(key, value ?: "")
                    }
                }
            }

            return plainText
        } catch (e: Exception) {
            return text
        }
    }

    /**
     * Reads the selected item and the list of traffic items already closed by the user, builds a
     * message template, blocks guide and inform updates by setting enabled, and starts the close
     * timer.
     */
    private fun showTrafficInfo() {
        val item =
            trafficViewModel.selectedPoi.value as TrafficInformationItem?
        val prefType = PreferenceKey2.TRAFFIC_INFO_POIS_SHOWN_LIST
        val prefs = AppPreferencesHolder.appPreferences
        val trafficInfoPoisShownList = when {
            prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as TrafficInfoPoisShownList
            prefType.isFloatUsed -> prefs.getFloatPref(prefType) as TrafficInfoPoisShownList
            prefType.isIntUsed -> prefs.getIntPref(prefType) as TrafficInfoPoisShownList
            prefType.isLongUsed -> prefs.getLongPref(prefType) as TrafficInfoPoisShownList
            prefType.isStringUsed -> prefs.getStringPref(prefType) as TrafficInfoPoisShownList
            prefType.isObjectUsed -> prefs.getObject(prefType, TrafficInfoPoisShownList::class.java)
            else -> throw IllegalArgumentException("PrefType has no Type")
        }.trafficInfoShownPois

        if (item != null) {
            try {
                // The event icon is swapped for its reversed drawable, and all other icons are
                // used as they are.
                val iconRes = if (item.desctiptionIcon == CoreR.drawable.icon_poti_event) {
                    CoreR.drawable.icon_poti_event_reverse
                } else {
                    item.desctiptionIcon
                }

                val icon = CarIcon.Builder(
                    IconCompat.createWithResource(
                        carContext,
                        iconRes
                    )
                ).build()

                var message = ""
                val description: String
                val title: String
                // A point item uses its coordinates for the format; otherwise the first polygon
                // vertex is used, and an item with neither shows empty texts.
                if (item.coordinates != null) {
                    title = formatTrafficText(
                        item.title ?: "",
                        item.coordinates!!.toSimpleLocation()
                    )
                    description = formatTrafficText(
                        item.description ?: "",
                        item.coordinates!!.toSimpleLocation()
                    )
                } else if (item.polygon != null) {
                    title = formatTrafficText(
                        item.title ?: "",
                        item.polygon!!.coordinatesList[0].toSimpleLocation()
                    )
                    description = formatTrafficText(
                        item.description ?: "",
                        item.polygon!!.coordinatesList[0].toSimpleLocation()
                    )
                } else {
                    title = ""
                    description = ""
                }
                // Only a positive delay is shown: 7 gives "+7 min", and 0 or null leaves the
                // message empty.
                if (item.delay != null && (item.delay ?: 0) > 0) {
                    message = "+${item.delay} min"
                }

                val builder = SpannableString(title)
                builder.setSpan(StyleSpan(Typeface.BOLD), 0, title.length, 33)
                val spanText = SpannableString(message)
                spanText.setSpan(ForegroundColorSpan(Color.RED), 0, message.length, 33)
                // Joins the bold title, a space, the red delay, a line break and then the
                // description.
                val spannableText = TextUtils.concat(builder, " ", spanText, " \n", SpannableString(description))

                val template =
                    MessageTemplate.Builder(spannableText)
                        .setHeaderAction(Action.BACK)
                        .setIcon(icon)
                        .addAction(
                            Action.Builder().setTitle("Zamknij").setOnClickListener {
                                trafficViewModel.enabled = false
                                EventBus.postEvent(
                                    TrafficInformationArea(
                                        item.id,
                                        item.polygon != null
                                    )
                                )
                                timer.stop()
                                // Each id is stored once; the updated list is saved under the same
                                // key it was read from.
                                if (!trafficInfoPoisShownList.contains(item.id)) {
                                    trafficInfoPoisShownList.add(item.id)
                                    setPref(
                                        PreferenceKey2.TRAFFIC_INFO_POIS_SHOWN_LIST,
                                        TrafficInfoPoisShownList(trafficInfoPoisShownList)
                                    )
                                }
                                screenManager.popTo("MAP")
                                currentTemplate = createEmptyTemplate()
                                invalidate()
                                currentVisibleInformStatusId = -1
                            }.build()
                        ).build()

                currentTemplate = template
                invalidate()

                // While enabled is true, updateNavigationGuide and the POI handler leave this
                // message on screen.
                trafficViewModel.enabled = true
                timer.init()

                // When the ticker fires, the message closes through closeTrafficInfo, which does
                // not record the id, so the item can be shown again if selectedPoi emits it once
                // more.
                timer.setListener {
                    closeTrafficInfo(item)
                }
            } catch (ex: Exception) {
                // A failure while building is reported to CrashReporter instead of being thrown to
                // the observer.
                CrashReporter.logException(ex)
            }
        }
    }

    /**
     * Does the same close steps as the button, without adding to the shown list; the returned
     * Action.BACK is not used by the timer listener.
     */
    private fun closeTrafficInfo(item: TrafficInformationItem): Action {
        trafficViewModel.enabled = false
        EventBus.postEvent(TrafficInformationArea(item.id, item.polygon != null))
        timer.stop()
        screenManager.popTo("MAP")
        currentTemplate = createEmptyTemplate()
        invalidate()
        currentVisibleInformStatusId = -1
        return Action.BACK
    }

    /**
     * A map-only template with no routing info: map controls, plus report and search actions that
     * push their screens.
     */
    private fun createEmptyTemplate(): NavigationTemplate {
        val navTemplate = NavigationTemplate.Builder()
            .setMapActionStrip(
                ActionStrip.Builder()
                    .addAction(actionPan)
                    .addAction(zoomIn)
                    .addAction(zoomOut)
                    .addAction(center)
                    .build()
            )
            .setActionStrip(
                ActionStrip.Builder()
                    .addAction(
                        Action.Builder()
                            .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_notify)).build())
                            .setOnClickListener {
                                goToReportScreen()
                            }.build()
                    )
                    .addAction(
                        Action.Builder()
                            .setIcon(
                                CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_menu_search))
                                    .build()
                            )
                            .setTitle("Szukaj")
                            .setOnClickListener {
                                searchDestination()
                            }.build()
                    )
                    .build()
            )

        return navTemplate.build()
    }

    /**
     * One row per route, in route order, so the index given to onRouteSelected matches
     * routesEvent.routes.
     */
    private fun showRoutes(currentRoutesEvent: RoutesAndGeocodesEvent) {
        val list = ArrayList<Row>()
        for (route in currentRoutesEvent.routes) {
            val createRouteRow = createRouteRow(route)
            list.add(createRouteRow)
        }

        var itemListBuilder =
            ItemList.Builder().setOnSelectedListener { index: Int -> onRouteSelected(index) }
        for (row in list) {
            itemListBuilder = itemListBuilder.addItem(row)
        }

        val actionStrip =
            ActionStrip.Builder().addAction(
                Action.Builder().setIcon(
                    CarIcon.Builder(
                        IconCompat.createWithResource(carContext, R.drawable.ic_settings_black_24dp)
                    ).build()
                ).setOnClickListener {
                    // true asks the settings screen to show road options, which is the case in
                    // route preview.
                    goToSettingsScreen(true)
                }.build()
            ).addAction(
                Action.Builder().setTitle("Zakończ").setOnClickListener {
                    finishNavigation()
                }.build()
            ).build()

        val navTemplate = RoutePreviewNavigationTemplate.Builder()
            .setItemList(itemListBuilder.build())
            .setNavigateAction(
                Action.Builder().setTitle("Nawiguj").setOnClickListener {
                    onNavigate()
                }.build()
            )
            .setTitle("Trasy")
            .setActionStrip(actionStrip)
            .setHeaderAction(Action.APP_ICON)

        currentTemplate = navTemplate.build()
        invalidate()
    }

    // Asks for the routes again with the geocode of the current routing
    private fun recalculateRoutes() {
        // Takes the last geocode of the retained GeocodeResult and posts a new request with it;
        // nothing is posted when no result is retained.
        val geocode = EventBus.getRetainedOfType(GeocodeResult::class.java)?.geocodes?.last()
        if (geocode != null) {
            val routeRequest = GeocodeResults()
            routeRequest.geocodes = arrayListOf(geocode)
            EventBus.postEvent(routeRequest, false)
        }
    }

    private fun onRouteSelected(index: Int) {
        // Expects routesEvent to still hold the list that was shown, because both calls to
        // showRoutes pass routesEvent.
        val routeId = routesEvent!!.routes[index].routeId
        EventBus.postEvent(RouteId(routeId))
    }

    private fun finishNavigation() {
        EventBus.postEvent(RouteStub())
    }

    private fun onNavigate() {
        EventBus.postEvent(NavigationStub())
    }

    private fun createRouteRow(route: Route): Row {
        // The DurationSpan covers only the first character, so the row reads as the route duration
        // followed by " · " and the formatted distance; DurationSpan takes its value as seconds.
        val string = "   \u00b7 " + DistanceFormatter.formatDistance(carContext, route.distance.toInt())
        val titleText = SpannableString(string)
        val durationSpan = DurationSpan.create(route.duration.toLong())
        titleText.setSpan(durationSpan, 0, 1, 0)
        return Row.Builder().setTitle(titleText).build()
    }

    /**
     * Builds the guidance template from one guide: the action strip, the current and next steps
     * with the distance, and the destination estimate.
     */
    private fun createNavigationTemplate(naviGuideEvent: GuideWithIcons): NavigationTemplate {
        var navActionStrip =
            ActionStrip.Builder()

        // The perspective action is added only while the map reports that it is centered.
        if (centered) {
            navActionStrip = navActionStrip.addAction(
                Action.Builder().setIcon(
                    CarIcon.Builder(
                        IconCompat.createWithResource(
                            carContext,
                            R.drawable.podglad
                        )
                    ).build()
                ).setOnClickListener {
                    newMapCallbacks.mapActions?.setPerspective(false)
                }.build()
            )
        }

        navActionStrip = navActionStrip
            .addAction(
                Action.Builder()
                    .setIcon(CarIcon.Builder(IconCompat.createWithResource(carContext, R.drawable.ic_notify)).build())
                    .setOnClickListener {
                        goToReportScreen()
                    }.build()
            )
            .addAction(
                Action.Builder()
                    .setIcon(
                        CarIcon.Builder(
                            IconCompat.createWithResource(
                                carContext,
                                R.drawable.ic_settings_black_24dp
                            )
                        ).build()
                    )
                    .setOnClickListener {
                        goToSettingsScreen(false)
                    }.build()
            )
            .addAction(
                Action.Builder().setTitle("Zakończ").setOnClickListener {
                    finishNavigation()
                }.build()
            )

        val naviGuide = naviGuideEvent.guide

        // Rounded to 50 first; a rounded 1250 is shown as 1.25 km and a rounded 750 as 750 m.
        val rounded = DistanceFormatter.roundTo(naviGuide.speed, 50).toDouble()
        val distance = if (rounded < 1000) {
            Distance.create(rounded, Distance.UNIT_METERS)
        } else {
            Distance.create(rounded / 1000, Distance.UNIT_KILOMETERS)
        }
        var routingInfo = RoutingInfo.Builder()
            .setCurrentStep(
                stepConverter.createCurrentStep(naviGuideEvent),
                distance
            )

        // The next step is left out when the step factory returns null.
        val nextRealStep = stepConverter.createNextStep(naviGuideEvent)
        if (nextRealStep != null) {
            routingInfo = routingInfo.setNextStep(nextRealStep)
        }

        val navTemplate = NavigationTemplate.Builder()
            .setActionStrip(navActionStrip.build())
            .setMapActionStrip(
                ActionStrip.Builder()
                    .addAction(actionPan)
                    .addAction(zoomIn)
                    .addAction(zoomOut)
                    .addAction(center)
                    .build()
            )
            .setNavigationInfo(routingInfo.build())
            .setDestinationTravelEstimate(stepConverter.createDestinationEstimate(naviGuideEvent))
            .setBackgroundColor(CarColor.SECONDARY)

        return navTemplate.build()
    }

    // Keeps a shown inform while traffic information is displayed near the maneuver
    private fun updateNavigationGuide(naviGuideEvent: GuideWithIcons) {
        // The guide replaces the screen near the maneuver or when no inform is active, but never
        // while traffic info is showing. Otherwise the inform or traffic view stays until these
        // hold.
        if ((naviGuideEvent.guide.speed < informDistance || !mapController.isActive) &&
            !trafficViewModel.enabled
        ) {
            currentTemplate = createNavigationTemplate(naviGuideEvent)
            invalidate()
            // The guide now covers any inform, so the next inform counts as newly visible.
            currentVisibleInformStatusId = -1

            // Loading is turned off while the guide itself is on screen.
            trafficViewModel.loadingState.postValue(false)
        }
    }

    /**
     * Used by the centering callbacks: it redraws the cached guide only during state 3.
     */
    private fun updateNavigationGuide() {
        if (guideState == 3) {
            naviGuideEvent?.let { updateNavigationGuide(it) }
        }
    }

    private fun searchDestination() {
        logger.log(LogGroup.APP, "Go to SearchScreen")
        screenManager.push(
            SearchScreen(
                carContext
            )
        )
    }

    private fun goToReportScreen() {
        logger.log(LogGroup.APP, "Go to ReportScreen")
        screenManager.push(
            ReportScreen(carContext)
        )
    }

    /**
     * Called with false from the guidance strip, which hides the road options.
     */
    private fun goToSettingsScreen(showRoadOptions: Boolean = true) {
        logger.log(LogGroup.APP, "Go to NaviSettingsScreen")
        screenManager.push(NavigationSettingsScreen(carContext, showRoadOptions))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Must run before onStart, because the subscriptions made there read trafficViewModel,
        // which is lateinit.
        trafficViewModel =
            ViewModelProvider(LocalOnStopViewModelStore()).get(
                TrafficInfoNaviViewModel::class.java
            )
        // Observed with this screen as the lifecycle owner; showTrafficInfo reads
        // selectedPoi.value again, not the item passed here.
        trafficViewModel.selectedPoi
            .observe(this) { trafficInfoItem: TrafficInformationItem? ->
                val prefType = PreferenceKey2.TRAFFIC_INFO_POIS_SHOWN_LIST
                val prefs = AppPreferencesHolder.appPreferences
                val trafficInfoShownList = when {
                    prefType.isBoolUsed -> prefs.getBooleanPref(prefType) as TrafficInfoPoisShownList
                    prefType.isFloatUsed -> prefs.getFloatPref(prefType) as TrafficInfoPoisShownList
                    prefType.isIntUsed -> prefs.getIntPref(prefType) as TrafficInfoPoisShownList
                    prefType.isLongUsed -> prefs.getLongPref(prefType) as TrafficInfoPoisShownList
                    prefType.isStringUsed -> prefs.getStringPref(prefType) as TrafficInfoPoisShownList
                    prefType.isObjectUsed -> prefs.getObject(prefType, TrafficInfoPoisShownList::class.java)
                    else -> throw IllegalArgumentException("PrefType has no Type")
                }.trafficInfoShownPois

                // Only items the user has not closed before are shown; a null item does nothing.
                if (trafficInfoItem != null && !trafficInfoShownList.contains(trafficInfoItem.id)) {
                    showTrafficInfo()
                }
            }
    }

    companion object {
        private const val TAG = "MapScreen"
    }

}
