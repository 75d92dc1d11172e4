/*
 * Runs a location simulator as a service. On start it listens for SimulatorExtrasHolder events,
 * downloads a POI list into a local file and announces location as on. Each event replaces the
 * active provider inside a coroutine scope; the provider class is chosen by the extras' format and
 * wired to a listener that reposts locations on the EventBus. Stopping the service cancels the
 * scope, stops the provider and announces location as off.
 */
package app.simulator

import android.content.Context

import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.LocationToggleEvent
import app.log2.AppLogger
import app.prefs.AppPreferencesHolder
import app.prefs.ServerEndpoint
import app.service2.BaseService
import app.simulator.format.AbstractSimulatorProvider
import app.simulator.format.JsonSimulatorExtras
import app.simulator.format.NaviSimulatorExtras
import app.simulator.format.PointSimulatorExtras
import app.simulator.format.SimulatorExtrasHolder
import app.simulator.format.SimulatorFormat
import app.toast.ReflectionHelper
import app.util4.FileStorage

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONException

class SimulatorService(context: Context) : BaseService(context) {
    /**
     * Created on first use, which is the subscription in onCreateAsync.
     */
    private val eventsReceiverLazy = lazy { EventReceiver(this) }
    private val eventsReceiver by eventsReceiverLazy

    /**
     * Holds only the provider started by the most recent event; it is replaced in switchProvider
     * and stopped in onDestroyAsync.
     */
    private var currentProvider: AbstractSimulatorProvider<*>? = null
    /**
     * Maps each simulator format to the extras class that ReflectionHelper instantiates.
     */
    private val providerTypes = mapOf(
        SimulatorFormat.NAVI to NaviSimulatorExtras::class.java,
        SimulatorFormat.JSON to JsonSimulatorExtras::class.java,
        SimulatorFormat.POINT to PointSimulatorExtras::class.java
    )

    private val locationListener = LocationListener2()
    private lateinit var simulatorScope: CoroutineScope

    /**
     * Reads pois.json from FileStorage and hands the parsed list to Simulator. A missing file
     * yields null, so nothing is set. Read or parse errors are logged.
     */
    private fun loadPois() {
        try {
            val pois = FileStorage.readFile("pois.json")?.let {
                FakePoiParser.parsePois(it)
            }
            pois?.let {
                AppLogger.logDebug("Simulator - POIS: ${pois.size}")
                Simulator.setPointsOfInterest(pois)
                for (poi in pois) {
                    AppLogger.logDebug("Simulator poi: $poi\n")
                }
            }
        } catch (e: IOException) {
            AppLogger.logException(e)
        } catch (e: JSONException) {
            AppLogger.logException(e)
        }
    }

    private fun switchProvider(holder: SimulatorExtrasHolder) {
        simulatorScope.launch {
            // The previous provider is stopped first, so even an event with no extras ends the
            // running simulation.
            currentProvider?.let {
                it.release()
                it.markStopped()
            }

            val extras = holder.extras
            if (extras != null) {
                val type = extras.type
                // the provider class is picked by the format and instantiated with the extras
                val provider: AbstractSimulatorProvider<*> =
                    ReflectionHelper.create(providerTypes[type], extras) as AbstractSimulatorProvider<*>

                provider.listener = locationListener
                provider.simulatorScope = simulatorScope

                provider.pause()
                provider.start()
                currentProvider = provider

                // Applies the stored POI list again each time a new provider starts.
                loadPois()
            }
        }
    }

    /**
     * False when no provider has been started yet.
     */
    val isProviderRunning: Boolean
        get() = currentProvider?.running ?: false

    override fun onCreateAsync() {
        super.onCreateAsync()
        eventsReceiver.subscribeSuspendTo(SimulatorExtrasHolder::class.java, false) {
            switchProvider(it)
        }
        simulatorScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

        // download the POI list, store it and load it into the simulator; the address is a setting
        Fuel.get(AppPreferencesHolder.appPreferences.getStringPref(ServerEndpoint.SIMULATOR_POIS_URL)).responseString { _, _, result ->
            try {
                // result.get() throws FuelError when the download failed, so the file and the POIs
                // are only updated on success.
                FileStorage.writeFile("pois.json", result.get())
                loadPois()
            } catch (e: IOException) {
                AppLogger.logException(e)
            } catch (e: FuelError) {
                AppLogger.logException(e)
            }
        }

        // Announces location as on with no position yet; positions follow through
        // LocationListener2.
        EventBus.postEvent(LocationToggleEvent(true), false)
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        eventsReceiver.unsubscribeAll()
        // Cancelling the scope ends any switchProvider coroutine still running before the current
        // provider is stopped.
        simulatorScope.cancel()
        currentProvider?.let {
            it.markStopped()
            it.release()
        }
        // Mirrors the event posted in onCreateAsync, this time signalling location as off.
        EventBus.postEvent(LocationToggleEvent(false), false)
    }

    override fun provideUniqueServiceTag(): String {
        return TAG
    }

    override fun shouldRunOnUiThread(): Boolean {
        return false
    }

    companion object {
        private const val TAG = "SimulatorService"
    }
}
