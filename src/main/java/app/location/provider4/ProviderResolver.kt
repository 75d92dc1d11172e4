/*
 * Picks one location provider at a time from a priority list built at construction (GPS, optional
 * tracking and geofence feature providers, passive, mock), runs it, and forwards its fixes to the
 * LocationCallback2 as coarse or accurate PelnodexLocation values. init() must run first: it sets
 * currentProvider, starts it and subscribes to config and mock-toggle events on the main
 * dispatcher. Those events, and the provider's own start/stop callbacks, move control through
 * switchProvider, which stops the old provider before starting the new one; stop() unsubscribes
 * and stops the current provider.
 */
package app.location.provider4

import android.content.Context
import android.location.Location
import android.location.LocationManager
import app.action2.FeaturesProvider
import x.c.e.b.location.LocationProvider
import x.c.e.b.location.LocationProvider.LocationProviderListener
import x.c.e.b.location.LocationProvider.LocationType
import app.events2.EventReceiver
import app.location.status.LocationToggleEvent
import app.location.service.LocationCallback2
import location.config.LocationHolder
import app.log2.CompositeLogger
import app.log2.CrashReporter
import app.device.AppEnvironment
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.location.common.provider.LocationConf
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeoutException

class ProviderResolver(
    val logger: CompositeLogger,
    val locationManager: LocationManager,
    private val listener: LocationCallback2,
    val context: Context
) : LocationProviderListener {

    private val eventSubscriber = EventReceiver(this)

    val locationCallback: LocationCallback2
        get() = listener

    private val providers = arrayListOf<LocationProvider>()

    /**
     * Set first in init(); any handler or callback reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentProvider: LocationProvider

    /**
     * The lazy instances placed in the list are the same ones selectBestProvider, onStop and
     * onMockStateEvent switch to, even if removeAll later drops them from the list.
     */
    private val defaultProvider by lazy { GpsLocationProvider(logger, locationManager, this) }

    private val altProvider by lazy { PassiveLocationProvider(logger, locationManager, this) }

    private val mockProvider by lazy { MockLocationProvider(logger, locationManager, this) }

    /**
     * When true, onConfUpdated leaves the running provider alone even if the configured default
     * differs.
     */
    private var autoManagement = false

    init {
        // Resets LocationConf so selectBestProvider reads defaults until a LocationHolder event
        // arrives.
        LocationConf.restoreDefaults()

        providers.add(defaultProvider)

        val trackingFeature = FeaturesProvider.findActiveTrackingFeature()
        // A feature class without the four-argument constructor makes getConstructor throw,
        // failing construction.
        trackingFeature?.getProviderClass()?.let { classType ->
            providers.add(createProvider(classType))
        }

        val geofenceFeature = FeaturesProvider.findActiveGeofenceFeature()
        geofenceFeature?.getProviderClass()?.let { classType ->
            providers.add(createProvider(classType))
        }

        providers.add(altProvider)

        // create mock provider
        providers.add(mockProvider)

        // drop providers that are not available on this device
        providers.removeAll(UnavailableFilter)
    }

    // Instantiates a provider class reflectively through its (logger, manager, listener, context) constructor
    private fun createProvider(type: Class<*>): LocationProvider {
        return type.getConstructor(
            CompositeLogger::class.java, LocationManager::class.java, LocationProviderListener::class.java, Context::class.java
        ).newInstance(logger, locationManager, this, context) as LocationProvider
    }

    /**
     * First match in list order wins; null if no provider has that type.
     */
    private fun findProviderByType(type: LocationType) = providers.find { it.type == type }

    private fun onConfUpdated(event: LocationHolder) {
        logger.write("Location conf updated: ${event.conf}")

        val conf = event.conf

        autoManagement = conf.AUTOMANAGEMENT

        // Example: current GPS, configured default PASSIVE, autoManagement false, so it switches
        // to selectBestProvider's choice.
        if (currentProvider.type != conf.DEAFULT_PROVIDER) {
            if (autoManagement.not()) {
                switchProvider(selectBestProvider())
            }
        }
    }

    private fun onMockStateEvent(event: LocationToggleEvent) {
        // Switches only on mismatch: on GPS with enabled true it moves to mock; on mock with
        // enabled false it moves to the best provider.
        if ((currentProvider.type == LocationType.MOCK) != event.enabled) {
            switchProvider(if (event.enabled) mockProvider else selectBestProvider())
        }

        if (event.enabled) {
            // Pushed whether or not a switch happened.
            event.location?.let { locationCallback.onAccurateLocation(it) }
        }
    }

    private fun selectBestProvider(): LocationProvider {
        // Alpha builds always use the passive provider; otherwise the configured default if still
        // listed, else GPS.
        val best = if (AppEnvironment.isAlpha) {
            altProvider
        } else {
            findProviderByType(LocationConf.DEAFULT_PROVIDER) ?: defaultProvider
        }
        logger.write("Resolved best provider: ${best.TAG}")
        return best
    }

    private fun switchProvider(newProvider: LocationProvider) {
        logger.write("Switching Providers: ${currentProvider.TAG} -> ${newProvider.TAG}")
        // Switching to the same instance uninits and re-inits it.
        currentProvider.uninit()
        currentProvider = newProvider
        currentProvider.init()
    }

    override fun onLocation(location: Location) {
        listener.onCoarseLocation(PelnodexLocation(location))
    }

    override fun onStart() {
        // First provider in list order that can auto-switch and differs in type; if none, the
        // failure is only logged.
        val candidate = providers.filter { it.canAutoSwitch() }.filter { it.type != currentProvider.type }.firstOrNull()

        val message = "Cant fix gps, current: ${currentProvider.TAG} | candidate: ${candidate?.TAG}"
        logger.write(message)
        CrashReporter.logException(TimeoutException(message))

        candidate?.let { switchProvider(it) }
    }

    override fun onStop() {
        // Always falls back to the GPS provider.
        switchProvider(defaultProvider)
    }

    override fun onEnabledChanged(enabled: Boolean) {
        logger.write("state change ${currentProvider.TAG} $enabled ")
        listener.onGpsEnabledChanged(enabled)
    }

    override fun onSatellites(number: Int) = Unit

    override fun onNewAccurateLocation(location: Location) {
        listener.onAccurateLocation(PelnodexLocation(location))
    }

    fun init() {
        currentProvider = selectBestProvider()
        currentProvider.init()

        // skipRetained = false delivers retained events at once, applying current config and mock
        // state; currentProvider is set above so handlers can read it.
        eventSubscriber.withDispatcher(Dispatchers.Main).subscribeSuspendTo(LocationHolder::class.java, skipRetained = false) {
            onConfUpdated(it)
        }.subscribeSuspendTo(LocationToggleEvent::class.java, skipRetained = false) {
            onMockStateEvent(it)
        }
    }

    fun stop() {
        // Unsubscribing first keeps events from switching providers after the current one is
        // stopped.
        eventSubscriber.unsubscribeAll()
        currentProvider.uninit()
    }

    private object UnavailableFilter : (LocationProvider) -> Boolean {
        override fun invoke(provider: LocationProvider): Boolean {
            return !provider.isAvailable
        }
    }
}
