package app.wakelock2

import android.content.Context
import android.os.PowerManager
import android.provider.Settings
import app.core.runtime.config.AppConfig
import app.events.navigation.AirplaneModeEvent
import app.events2.EventReceiver
import app.events2.InitializedEvent
import app.service2.BaseService
import app.service2.ReadyCheck
import app.wakelock.controller.LocationWakelockController
import app.wakelock.controller.NetworkWakelockController
import app.wakelock.controller.PoiWakelockController
import app.wakelock.controller.ScreenWakelockController

/**
 * WakelockManager2
 *
 * Serwis zarządzający zestawem kontrolerów wakelocków.
 * Inicjalizuje je i zwalnia w zależności od trybu samolotowego. Działa w trybie asynchronicznym
 * i korzysta z eventów przez [EventReceiver].
 *
 * Obsługiwane zdarzenia:
 * - [InitializedEvent]: ustawia flagę zwracaną przez [isReady].
 * - [AirplaneModeEvent]: przy włączonym trybie samolotowym zwalnia wakelocki, przy wyłączonym je inicjalizuje.
 *
 * Zarządzane kontrolery: [PoiWakelockController], [ScreenWakelockController],
 * [LocationWakelockController], [NetworkWakelockController].
 *
 * Zależności:
 * - [EventReceiver] – subskrypcja zdarzeń.
 * - [AppConfig] – informacja o trybie Pro.
 */
@Suppress("DEPRECATION")
class WakelockManager2(
    context: Context
) : BaseService(context), ReadyCheck {

    /** Flaga ustawiana ze zdarzenia [InitializedEvent], zwracana przez [isReady]. */
    private var airplaneModeOn = false

    /** Zbiór kontrolerów wakelocków. */
    private val wakelockControllers = hashSetOf<WakelockManager>()

    /** Receiver do subskrypcji i obsługi eventów. */
    private val eventsReceiver = EventReceiver(this)

    // Obsługa zmiany trybu samolotowego
    private fun onAirplaneEvent(event: AirplaneModeEvent) {
        logger.write("WakelockManager: airplane event state - ${event.state}")
        logger.write("onNewAirplaneModeEvent: state - ${event.state}")
        // A true state means airplane mode was switched on, so every controller is released. False
        // re-runs initialization.
        if (event.state)
            uninitializeWakelocks()
        else
            initializeWakelocks()
    }

    /** Inicjalizuje kontrolery wakelocków, które nie są jeszcze zainicjalizowane. */
    private fun initializeWakelocks() {
        wakelockControllers.forEach {
            if (!it.isPaused) {
                logger.write("WakelockManager: initialize - ${it.createTag()}")
                it.pause()
            }
        }
    }

    /** Deinicjalizuje zainicjalizowane kontrolery wakelocków i zwalnia wszystkie. */
    private fun uninitializeWakelocks() {
        wakelockControllers.forEach {
            if (it.isPaused) {
                logger.write("WakelockManager: uninitialize - ${it.createTag()}")
                it.resume()
            }
            // release() runs for every controller, not only the ones the branch above touched.
            it.release()
        }
    }

    /*region OVERRIDES*/

    /** Tworzy mapę aktualnych stanów aktywności wakelocków (tag → true/false). */
    fun wakelockStates(): Map<String, Boolean> {
        return hashMapOf<String, Boolean>().apply {
            wakelockControllers.forEach {
                // Keys come from getTag(). Controllers sharing a tag collapse into one entry, and
                // which one survives depends on HashSet iteration order.
                put(it.getTag(), it.isHeld())
            }
        }
    }

    /**
     * Sprawdza, czy serwis jest gotów do pracy.
     *
     * @return wartość ustawiona przez ostatnie [InitializedEvent]
     */
    override val isReady: Boolean
        get() = airplaneModeOn

    @Suppress("DEPRECATION")
    override fun onCreateAsync() {
        super.onCreateAsync()

        logger.write("WakelockManager: onCreateAsync")

        eventsReceiver.subscribeSuspendTo<InitializedEvent>(skipRetained = false) {
            // Flaga gotowości serwisu
            airplaneModeOn = it.isInitialized
        }.subscribeSuspendTo<AirplaneModeEvent>(skipRetained = false) {
            // Tryb samolotowy
            onAirplaneEvent(it)
        }

        // Utworzenie kontrolerów wakelocków
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The set is filled only after the subscriptions above. An AirplaneModeEvent handled
        // before these lines would iterate an empty set and do nothing.
        wakelockControllers += PoiWakelockController(handler, powerManager, this)
        wakelockControllers += ScreenWakelockController(handler, powerManager, this)
        wakelockControllers += LocationWakelockController(handler, powerManager, this)
        wakelockControllers += NetworkWakelockController(handler, powerManager, this)

        logger.write("WakelockManager: onCreateAsync - proMode:${AppConfig.isPro()} - airplaneMode: ${isAirplaneModeEnabled(context)}")

        // Jeśli nie jest to wersja Pro lub tryb samolotowy jest wyłączony
        if (!AppConfig.isPro() || !isAirplaneModeEnabled(context)) {
            initializeWakelocks()
        }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()

        logger.write("WakelockManager: onDestroyAsync")

        // Subscriptions are dropped before the controllers are released, so teardown is not
        // followed by an event-driven re-initialization.
        eventsReceiver.unsubscribeAll()

        uninitializeWakelocks()
    }

    /**
     * Zwraca unikalny identyfikator serwisu.
     */
    override fun provideUniqueServiceTag(): String = "WakelockServiceManager"

    /*endregion*/

    companion object {
        /** Odczyt systemowego ustawienia trybu samolotowego. */
        @JvmStatic
        fun isAirplaneModeEnabled(context: Context): Boolean {
            // Settings.System.AIRPLANE_MODE_ON is deprecated, hence the suppression. A missing
            // value falls back to 0 and reads as off.
            return Settings.System.getInt(
                context.contentResolver,
                Settings.System.AIRPLANE_MODE_ON,
                0
            ) != 0
        }
    }
}
