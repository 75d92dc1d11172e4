/*
 * Connects an Android Auto car session to the app's event bus for a navigation map. On first
 * screen creation it publishes initialization and day/night theme events, builds the map renderer
 * and MapScreen around one shared MapEventDispatcher, and picks the first screen from login state,
 * location permission and any NAVIGATE intent. Registering itself as a lifecycle observer there
 * leads to onCreate, which subscribes to guidance, route and marker events. Guidance updates move
 * navigationState and drive the car NavigationManager, while GuideWithIcons events become Trip
 * updates. onDestroy unsubscribes, ends any active navigation and clears the callback.
 */
package pl.lorletix.features.androidauto.nav

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import androidx.car.app.AppManager
import androidx.car.app.ScreenManager
import androidx.car.app.Session
import androidx.car.app.navigation.NavigationManager
import androidx.car.app.navigation.model.Destination
import androidx.car.app.navigation.model.Trip
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.car.app.navigation.NavigationManagerCallback
import androidx.car.app.Screen
import pl.lorletix.features.androidauto.search.SearchScreen
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.geocode.GeocodeAdapter
import pl.lorletix.libraries.events.adapters.IGeocode
import app.crashlog.event.LogFeature
import app.crashlog.event.LogGroup
import app.crashlog.feature.FeatureLogger
import app.events.navigation.NavigationEventMarker
import app.events.theme.DarkModeEvent
import app.events.theme.SimulationEvent
import app.events.theme.ThemeMode
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.InitializedEvent
import app.config.build.UserAccountStore
import app.map.listener.MapEventDispatcher
import app.navigation.progress.GuideWithIcons
import app.navigation.progress.GuidanceEvent
import app.navigation.progress.RouteStub
import app.routing.GeocodeResults
import app.routing.RoutesAndGeocodesEvent
import car.navigation.step.StepFactory

class MapSession : Session(), DefaultLifecycleObserver, NavigationManagerCallback {
    private val logger = FeatureLogger(LogFeature.ANDROID_AUTO, TAG)
    /**
     * Created in onCreateScreen and null before that, so a configuration change that arrives
     * earlier restarts nothing.
     */
    private var renderer: AndroidAutoMapRenderer? = null
    // Guidance state from GuidanceEvent: 3 starts navigation, 0 ends it
    private var navigationState = 0
    /**
     * Last route and geocode event received. updateTrip takes the first geocode's title from it as
     * the destination name, or a fixed fallback title while it is null or has no geocodes.
     */
    private var routeResult: RoutesAndGeocodesEvent? = null
    val navigationManager: NavigationManager
    /**
     * Holds the subscriptions made in onCreate; unsubscribeAll in onDestroy drops them.
     */
    private var eventBus: EventReceiver? = EventReceiver()
    /**
     * The same dispatcher is handed to both the renderer and MapScreen in onCreateScreen.
     */
    val mapModel = MapEventDispatcher()
    /**
     * Turns GuideWithIcons guidance into the Trip parts built in updateTrip: the destination
     * estimate, the current step and the step estimate.
     */
    private val stepConverter = StepFactory(carContext)

    companion object {
        private const val TAG = "MapSession"
    }

    init {
        // The cast throws ClassCastException during construction if the returned service is not a
        // NavigationManager.
        val naviService = carContext.getCarService("navigation")
        navigationManager = naviService as NavigationManager
    }

    /**
     * Set by onAutoDriveEnabled and read in onDestroy.
     */
    private var mapActive = false

    /**
     * Handles NAVIGATE intents that arrive after the session exists. An address pushes a
     * SearchScreen on top of the current stack; otherwise parseable coordinates are posted as a
     * one-entry GeocodeResults. Other actions are ignored.
     */
    private fun handleNavigateIntent(intent: Intent) {
        if (intent.action == "androidx.car.app.action.NAVIGATE") {
            // Extract address text
            val rawQuery = intent.data?.toString()
                ?.replace("geo:", "")
                ?.split("q=")
                ?.takeIf { it.size > 1 }
                ?.get(1)

            // Example: data "geo:0,0?q=Main+St,Town" gives rawQuery "Main+St,Town" (the piece
            // after the first "q="), and the replacements turn it into "Main St Town". Without
            // "q=" the query is null, and so is the address.
            val address = rawQuery
                ?.let { q ->
                    val parenIndex = q.indexOf('-').takeIf { it > 0 && q[it].isDigit() }
                    if (parenIndex != null) q.replaceRange(parenIndex - 2, parenIndex + 2, " ") else q
                }
                ?.replace("+", " ")
                ?.replace(",", " ")

            // Optionally extract lat/lng
            val latLng = intent.data?.toString()
                ?.replace("geo:", "")
                ?.split("?")
                ?.get(0)
                ?.split(",")
                ?: emptyList()
            // For "geo:52.2,21.0" the text before "?" splits into ["52.2","21.0"], giving lat 52.2
            // and lng 21.0. A missing or non-numeric part leaves that value null and skips the
            // coordinate branch.
            val lat = latLng.getOrNull(0)?.toDoubleOrNull()
            val lng = latLng.getOrNull(1)?.toDoubleOrNull()

            // As in onCreateScreen, an address takes precedence and the coordinates are then ignored.
            if (address != null && address.isNotEmpty()) {
                // Reached for any non-empty address, including one made only of spaces, which the
                // isNotBlank check in onCreateScreen would not accept.
                val manager = carContext.getCarService(ScreenManager::class.java)
                manager.push(SearchScreen(carContext, address))
            } else if (lat != null && lng != null) {
                // The coordinates are wrapped in a GeocodeAdapter whose location is tagged
                // "fromIntent", then posted as the only entry of a GeocodeResults event. No screen
                // is pushed on this path.
                val result = GeocodeAdapter().apply {
                    location = PelnodexLocation("fromIntent").apply {
                        latitude = lat
                        longitude = lng
                    }
                }

                EventBus.postEvent(
                    GeocodeResults().apply { geocodes = mutableListOf<IGeocode>(result) },
                    false
                );
            }
        }
    }

    /**
     * Builds a Trip with one destination and the current step from a guidance update. The Trip is
     * built on every call but sent to the car only while navigationState is 3, so updates before
     * navigation starts or after it ends are dropped.
     */
    private fun updateTrip(guide: GuideWithIcons) {
        val estimate = stepConverter.createDestinationEstimate(guide)
        val step = stepConverter.createCurrentStep(guide)
        val title = routeResult?.geocodes?.firstOrNull()?.getTitle() ?: "Cel podróży"
        val trip = Trip.Builder()
            .addDestination(
                Destination.Builder().setName(title).build(),
                estimate
            )
            .addStep(step, stepConverter.createStepEstimate(guide))
        if (navigationState == 3) {
            navigationManager.updateTrip(trip.build())
        }
    }

    override fun onStopNavigation() {
        logger.log(LogGroup.MAP, "onStopNavigation")
        EventBus.postEvent(RouteStub())
    }

    override fun onAutoDriveEnabled() {
        mapActive = true
        EventBus.postEvent(SimulationEvent(true))
    }

    /**
     * A configuration change restarts the map and republishes the theme, chosen by carContext.isDarkMode as
     * night or day.
     */
    override fun onCarConfigurationChanged(configuration: Configuration) {
        renderer?.restartMap()

        EventBus.postEvent(
            DarkModeEvent(
                if (carContext.isDarkMode) ThemeMode.NIGHT else ThemeMode.DAY
            ), true
        )
    }

    /**
     * Picks the first screen. Without login or fine-location permission, MapScreen is pushed under
     * a returned LoginRequiredScreen. Otherwise, a NAVIGATE intent with an address returns a
     * SearchScreen over MapScreen, and any other case returns MapScreen itself, after posting the
     * intent's coordinates if present.
     */
    override fun onCreateScreen(intent: Intent): Screen {
        EventBus.postEvent(InitializedEvent(true), true)
        EventBus.postEvent(
            DarkModeEvent(
                if (carContext.isDarkMode) ThemeMode.NIGHT else ThemeMode.DAY
            ), true
        )
        // Registering as an observer lets the lifecycle deliver onCreate and later onDestroy to
        // this class, where the event subscriptions and the navigation callback are set up and
        // torn down.
        lifecycle.addObserver(this)
        renderer = AndroidAutoMapRenderer(carContext, lifecycle, mapModel)
        // The renderer's gestureListener receives the car surface callbacks; renderer was assigned
        // on the line above, so it is non-null here.
        carContext.getCarService(AppManager::class.java)
            .setSurfaceCallback(renderer?.gestureListener)

        val mapScreen = MapScreen(carContext, mapModel)
        mapScreen.setMarker("MAP")

        val hasLocationPermission =
            carContext.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

        val isLoggedIn = UserAccountStore.isLoggedIn()
        if (isLoggedIn && hasLocationPermission) {
            if (intent.action == "androidx.car.app.action.NAVIGATE") {
                // Extract address text
                val rawQuery = intent.data?.toString()
                    ?.replace("geo:", "")
                    ?.split("q=")
                    ?.takeIf { it.size > 1 }
                    ?.get(1)

                val address = rawQuery
                    ?.let { q ->
                        val parenIndex = q.indexOf('-').takeIf { it > 0 && q[it].isDigit() }
                        if (parenIndex != null) q.replaceRange(parenIndex - 2, parenIndex + 2, " ") else q
                    }
                    ?.replace("+", " ")
                    ?.replace(",", " ")

                // Optionally extract lat/lng
                val latLng = intent.data?.toString()
                    ?.replace("geo:", "")
                    ?.split("?")
                    ?.get(0)
                    ?.split(",")
                    ?: emptyList()
                val lat = latLng.getOrNull(0)?.toDoubleOrNull()
                val lng = latLng.getOrNull(1)?.toDoubleOrNull()

                if (address != null && address.isNotBlank()) {
                    // MapScreen is pushed first so it lies beneath the returned SearchScreen on
                    // the screen stack.
                    val sm =
                        carContext.getCarService(ScreenManager::class.java)
                    sm.push(mapScreen)
                    return SearchScreen(carContext, address)
                } else if (lat != null && lng != null) {
                    // Same coordinate handling as handleNavigateIntent; after posting, MapScreen
                    // is returned as the first screen.
                    val result = GeocodeAdapter().apply {
                        location = PelnodexLocation("fromIntent").apply {
                            latitude = lat
                            longitude = lng
                        }
                    }

                    EventBus.postEvent(
                        GeocodeResults().apply { geocodes = mutableListOf<IGeocode>(result) },
                        false
                    )
                }
            }

            return mapScreen
        }
        // Reached when the user is not logged in or lacks fine-location permission. Any NAVIGATE
        // intent is left unprocessed here.
        carContext.getCarService(ScreenManager::class.java)
            .push(mapScreen)
        return LoginRequiredScreen(carContext)
    }

    /**
     * Later intents go straight to handleNavigateIntent without the login and permission check
     * done in onCreateScreen().
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleNavigateIntent(intent)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Subscriptions are dropped first, so no guidance event can call back into
        // navigationManager after the clearNavigationManagerCallback() call below.
        eventBus?.unsubscribeAll()
        // Only an active navigation (state 3) is ended, and the state is reset to 0 so the session
        // no longer counts as navigating.
        if (navigationState == 3) {
            navigationManager.navigationEnded()
            navigationState = 0
        }
        navigationManager.clearNavigationManagerCallback()
        // SimulationEvent(false) is posted only if onAutoDriveEnabled() posted SimulationEvent(true), keeping the
        // two paired.
        if (mapActive) {
            EventBus.postEvent(SimulationEvent(false))
            mapActive = false
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        logger.log(LogGroup.APP, "onCreate")
        // Each subscribeSuspendTo result is chained with ?., so if one returns null the later
        // subscriptions are not made.
        eventBus?.subscribeSuspendTo(GuidanceEvent::class.java, false) { event ->
            navigationState = event.state
            // navigationState takes every event's state. Only 3 and 0 call into NavigationManager;
            // any other value changes navigationState alone, which still gates updateTrip.
            if (event.state == 3) {
                navigationManager.navigationStarted()
                logger.log(LogGroup.MAP, "onNavigationStarted")
            }
            if (event.state == 0) {
                navigationManager.navigationEnded()
                logger.log(LogGroup.MAP, "onNavigationEnded")
            }
        }?.subscribeSuspendTo(NavigationEventMarker::class.java, false) { event ->
            val sm =
                        carContext.getCarService(ScreenManager::class.java)
            // Any NavigationEventMarker pushes a LoginRequiredScreen, whatever the event holds.
            sm.push(LoginRequiredScreen(carContext))
        }?.subscribeSuspendTo(
            GuideWithIcons::class.java,
            false
        ) { updateTrip(it) }
            ?.subscribeSuspendTo(
                RoutesAndGeocodesEvent::class.java,
                false
            ) { routeResult = it }
        // Registers this session for navigation callbacks. onStopNavigation() logs "onStopNavigation" and posts a
        // RouteStub.
        this.navigationManager.setNavigationManagerCallback(this)
    }
}
