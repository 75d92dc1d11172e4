/*
 * Runs the service's lifecycle work as coroutines on one single-thread dispatcher, which it shares
 * with the BeaconServiceManager, so those coroutines never run in parallel. onCreate checks device
 * support and shouldRun. On its first successful pass it sets serviceAvailable and runs the setup
 * steps, and then any call passes the intent to handleIntent. handleIntent forwards the intent to
 * the ServiceController after a one-second delay. clearStartTime tears everything down and resets
 * serviceAvailable, and destroy and onRestartRequired both lead to it.
 */
package app.service

import android.content.Context
import android.content.Intent
import app.config2.ConfigManager
import app.config2.ConfigRegistry
import app.controller.AppController
import app.mode.UsageTracker
import app.service.control.ServiceController
import app.settings.PreferenceMigrator
import app.settings.PrefsChangeListener
import app.sync.work.SyncScheduler
import app.wakelock.WakeLockRegistry
import app.wifi.WifiScanner
import beacon.provider.AltBeaconProvider
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.ixnobex.sdk.data.CommonData
import me.ixnobex.sdk.data.repositories.ReportRepository
import me.ixnobex.sdk.service.ServiceConfigurator
import me.ixnobex.sdk.service.location.listeners.FineLocationChangeListener
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener
import me.ixnobex.sdk.service.location.types.ILocationInterface
import me.ixnobex.sdk.util.Log
import org.koin.java.KoinJavaComponent.inject

class SdkService(
    private val context: Context?,
    private val remoteConfigurationManager: ConfigManager,
    private val workersManager: SyncScheduler,
    settingsController: PrefsChangeListener,
    private val provider: AltBeaconProvider,
    libraryActivityController: UsageTracker,
    wakelockManager: WakeLockRegistry,
    fineLocationProvider: ILocationInterface<FineLocationChangeListener>,
    coarseProvider: Array<ILocationInterface<LocationProvidersListener>>,
    reportRepository: ReportRepository,
    serviceConfigurator: ServiceConfigurator
) : ServiceBase(context, libraryActivityController),
    BeaconServiceManager.StateListener {

    private val serviceJob = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
    private val serviceScope = CoroutineScope(serviceJob)

    /**
     * A getter, so it is evaluated again on every access, and it throws a NullPointerException
     * whenever context is null.
     */
    private val applicationContext: Context get() = context!!.applicationContext

    /**
     * Receives this class as its StateListener, so the manager's onRestartRequired callback comes
     * back here, and it runs on the same dispatcher as this service.
     */
    private val componentManager: BeaconServiceManager =
        BeaconServiceManager(
            applicationContext,
            serviceJob,
            this,
            libraryActivityController,
            provider,
            wakelockManager,
            fineLocationProvider,
            coarseProvider,
            reportRepository
        )

    /**
     * Koin resolves this lazily on first access, which happens only in onCreate's setup, after
     * preferences are migrated.
     */
    private val dependencies: Lazy<AppController> = inject(AppController::class.java)
    private val sdkController: ServiceController =
        ServiceController(
            this,
            componentManager,
            settingsController,
            libraryActivityController,
            serviceConfigurator
        )

    private fun resolveDependencies(): AppController {
        return dependencies.value
    }

    override fun destroy() {
        Log.d("IxnobexSdkService - stopService()")
        clearStartTime()
    }

    /**
     * Property initializers and the init block run in declaration order, so this scanner is built
     * after sdkController and before the init log.
     */
    private val foregroundNotifier: WifiScanner = WifiScanner(context!!)

    init {
        Log.d("IxnobexSdkService - init")
    }

    override fun onCreate(serviceIntent: Intent) {
        serviceScope.launch {
            Log.d("IxnobexSdkService - onCreate() ")

            if (!BeaconHelper.isSupported(applicationContext)) {
                Log.d("IxnobexSdkService - onCreate() - forced stopping")
                stop()
                return@launch
            }

            // Returns without stopping and without handling the intent, so nothing further happens
            // for this start.
            if (!shouldRun(applicationContext)) {
                return@launch
            }

            if (!serviceAvailable) {
                // When the controller reports it is not running, the intent is handled without
                // setup and serviceAvailable stays false, so the next onCreate tries setup again.
                if (sdkController.isServiceRunning(serviceIntent)) {
                    super.onCreate(serviceIntent)
                    Log.d("IxnobexSdkService - onCreate() ")
                    serviceAvailable = true

                    // The order is fixed: preferences are migrated, the injected controller is
                    // initialized, the scanner is started, and only then is sdkController
                    // initialized.
                    PreferenceMigrator.migratePreferences(applicationContext)
                    resolveDependencies().init()

                    foregroundNotifier.startScanning()
                    sdkController.init()

                    workersManager.stopScan()

                    // Returning here leaves serviceAvailable true but skips the report flag and
                    // this intent, so later calls go straight to handleIntent.
                    if (!BeaconHelper.isSupported(applicationContext)) {
                        Log.d("IxnobexSdkService - onCreate() - forced stopping")
                        return@launch
                    }

                    // Sets a process-wide flag read outside this class from the lifecycle config
                    // held in ConfigRegistry.
                    CommonData.REPORT_COLLECT_ENABLED = ConfigRegistry.getLifecycleConfig().isReportStats()
                    handleIntent(serviceIntent)
                } else {
                    handleIntent(serviceIntent)
                }
            } else {
                handleIntent(serviceIntent)
            }
        }
    }

    override fun onRestartRequired() {
        // clearStartTime launches its own coroutine, and on the single thread that coroutine runs
        // only after sdkController.stop() returns.
        serviceScope.launch {
            sdkController.stop()
            clearStartTime()
        }
    }

    override fun onStartCommand(serviceIntent: Intent) {
        Log.d("IxnobexSdkService - startService()")
        // Every start command goes through onCreate's checks. The serviceAvailable flag keeps the
        // setup from running twice.
        onCreate(serviceIntent)
    }

    fun getDataProvider(): AltBeaconProvider {
        return provider
    }

    override fun onTrimMemory(level: Int) {
        // Called on the caller's thread, not on the service dispatcher.
        sdkController.onTrimMemory(level)
    }

    override fun clearStartTime() {
        // The superclass part runs at once on the caller's thread, and the teardown below is
        // queued.
        super.clearStartTime()

        serviceScope.launch {
            Log.d("IxnobexSdkService - onDestroy() ")
            // Reset before the support check, so a later onCreate can redo setup even when
            // teardown stops early.
            serviceAvailable = false
            if (!BeaconHelper.isSupported(applicationContext)) {
                Log.d("IxnobexSdkService - uninit() - forced stopping")
                return@launch
            }
            // Only a NullPointerException is caught, and a later step is skipped if an earlier one
            // throws.
            try {
                sdkController.uninit()
                remoteConfigurationManager.release()
                foregroundNotifier.stopScanning()
            } catch (exc: NullPointerException) {
                Log.e(exc)
            }
        }
    }

    override fun handleIntent(intent: Intent) {
        Log.d("IxnobexSdkService - onStartCommand() ")
        // Checked on the caller's thread, and on failure the service is torn down through
        // clearStartTime.
        if (!BeaconHelper.isSupported(applicationContext)) {
            Log.d("IxnobexSdkService - onStartCommand() - forced stopping")
            clearStartTime()
            return
        }
        serviceScope.launch {
            // delay suspends without holding the single thread, so other queued work runs during
            // the wait. For example, two intents handled back to back are each forwarded about
            // 1000 ms later.
            delay(1000L)
            sdkController.onStartCommand(intent)
        }
    }
}
