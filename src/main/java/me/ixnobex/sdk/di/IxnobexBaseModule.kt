/*
 * Builds one Koin module holding the SDK's shared objects: network and job services, preferences,
 * database-backed repositories, beacon scanning and location pieces. Each binding is a lazy
 * `single`: it is built on first lookup and then reused. `get()` fills a constructor argument with
 * the binding registered for that parameter's type. The caller passes in the fine and coarse
 * location providers and the user-agent data; the module's lambdas capture them instead of looking
 * them up in Koin. `init` starts Koin with the module and then calls `IxnobexStarter`, while
 * `getModules` only returns the module, for hosts that start Koin themselves.
 */
package me.ixnobex.sdk.di

import android.app.Application
import app.controller.AppController
import app.controller.AppStateMonitor
import app.beacon.storage.ProtobufBeaconStorage
import app.config2.ConfigManager
import app.config3.RemoteConfiguration
import app.data.repository.DataRepository
import app.data.repository.LogRepository
import app.mode.UsageTracker
import app.network.proto.NetworkService
import app.scanner.prefs.ScanPreferences
import app.service.SdkService
import app.settings.PrefsChangeListener
import app.sync.JobManager
import app.sync.work.SyncScheduler
import app.wakelock.WakeLockRegistry
import beacon.provider.AltBeaconProvider
import me.ixnobex.sdk.IxnobexStarter
import me.ixnobex.sdk.bluetooth.scanner.filters.BeaconFilterHelper
import me.ixnobex.sdk.data.IxnobexSdkDatabase
import me.ixnobex.sdk.data.IxnobexSdkLogDatabase
import me.ixnobex.sdk.data.IxnobexSdkReportDatabase
import me.ixnobex.sdk.data.repositories.ReportRepository
import me.ixnobex.sdk.service.ServiceConfigurator
import me.ixnobex.sdk.service.location.listeners.FineLocationChangeListener
import me.ixnobex.sdk.service.location.provider.LocationProvidersListener
import me.ixnobex.sdk.service.location.types.ILocationInterface
import me.ixnobex.sdk.useragent.IUserAgentPlatformSpecificData
import me.ixnobex.sdk.useragent.UserAgent
import org.altbeacon.beacon.Region
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module

object IxnobexBaseModule {
    /**
     * Takes the coarse providers as `Array<out ...>` so that both public entry points can pass
     * their vararg straight through.
     */
    private fun loadModules(
        application: Application,
        fineLocationProvider: ILocationInterface<FineLocationChangeListener>,
        userAgentDataProvider: IUserAgentPlatformSpecificData,
        coarseProvider: Array<out ILocationInterface<LocationProvidersListener>>,
    ): Module =
        module {
            // Network Service
            single<NetworkService> { NetworkService() }

            // Job Manager - needs NetworkService
            single<JobManager> {
                // This `get()` is resolved by the type of `JobManager`'s second parameter. A
                // missing binding fails at the first lookup, not when the module is loaded.
                JobManager(application, get())
            }

            // Scan Preferences
            single<ScanPreferences> {
                ScanPreferences(application)
            }

            // App State Monitor
            single<AppStateMonitor> {
                AppStateMonitor(application)
            }

            // Beacon Filter Helper
            single<BeaconFilterHelper> {
                BeaconFilterHelper()
            }

            // Calls `getDatabase(application)` once for each DAO. Both DAOs come from whatever
            // instance that call returns.
            single<DataRepository> {
                DataRepository(
                    localStorage = IxnobexSdkDatabase.getDatabase(application).getPrimaryDao(),
                    rawDataUniqueHashDao = IxnobexSdkDatabase.getDatabase(application).getSecondaryDao(),
                )
            }

            // Report Repository
            single<ReportRepository> {
                // All three DAOs come from the report database, and the context is the application
                // itself.
                ReportRepository(
                    context = application,
                    reportDao = IxnobexSdkReportDatabase.getDatabase(application).getReportDao(),
                    reportEntryDao = IxnobexSdkReportDatabase.getDatabase(application).getReportEntryDao(),
                    reportSummaryDao = IxnobexSdkReportDatabase.getDatabase(application).getReportSummaryDao(),
                )
            }

            // Log Repository (SDK Logs)
            single<LogRepository> {
                // Log entries use their own database, separate from the main and report databases.
                LogRepository(
                    context = application,
                    logDao = IxnobexSdkLogDatabase.getDatabase(application).getLogDao(),
                )
            }

            single<WakeLockRegistry> {
                WakeLockRegistry(application)
            }
            single<SyncScheduler> {
                SyncScheduler(application)
            }

            single<PrefsChangeListener> {
                PrefsChangeListener(application)
            }

            single<ConfigManager> {
                ConfigManager(application, RemoteConfiguration(application))
            }

            single<UsageTracker> {
                UsageTracker(application)
            }

            // In AltBeacon, a `Region` whose three identifiers are null matches any beacon, so
            // this region covers every beacon seen. The string is only the region's unique id.
            single<Region> {
                Region("me.ixnobex.sdk.boostrapRegion", null, null, null)
            }

            single<ServiceConfigurator> {
                ServiceConfigurator(application, get())
            }

            // Both arguments are resolved by type, so each must have a `single` in this module.
            single<AltBeaconProvider> {
                AltBeaconProvider(application, get(), get())
            }

            single<ProtobufBeaconStorage> {
                ProtobufBeaconStorage(application)
            }

            single<UserAgent> {
                UserAgent(application, userAgentDataProvider)
            }

            // Each `get()` is matched to its named parameter by that parameter's type. The two
            // location arguments bypass Koin and come from the caller.
            single<SdkService> {
                SdkService(
                    context = application,
                    remoteConfigurationManager = get(),
                    workersManager = get(),
                    settingsController = get(),
                    provider = get(),
                    libraryActivityController = get(),
                    wakelockManager = get(),
                    fineLocationProvider = fineLocationProvider,
                    coarseProvider = arrayOf(*coarseProvider),
                    reportRepository = get(),
                    serviceConfigurator = get(),
                )
            }

            single<AppController> {
                AppController(application, get())
            }
        }

    /**
     * Builds a new module on every call without starting Koin. Repeated calls therefore give
     * separate module instances.
     */
    fun getModules(application: Application,
                   fineLocationProvider : ILocationInterface<FineLocationChangeListener>,
                   userAgentDataProvider: IUserAgentPlatformSpecificData,
                   vararg coarseProvider: ILocationInterface<LocationProvidersListener>): Module =
        loadModules(application, fineLocationProvider, userAgentDataProvider, coarseProvider)

    fun init(application: Application,
             fineLocationProvider : ILocationInterface<FineLocationChangeListener>,
             userAgentDataProvider: IUserAgentPlatformSpecificData,
             vararg coarseProvider: ILocationInterface<LocationProvidersListener>) {
        // `startKoin` fails if Koin is already running, so `init` can succeed only once per
        // process.
        startKoin {
            androidContext(application)
            // The module's singletons are not built here; each is created lazily on its first
            // lookup.
            modules(loadModules(application, fineLocationProvider, userAgentDataProvider, coarseProvider)) // Load modules here
        }
        // Runs only after the `startKoin` block has returned, so the module is already registered
        // when the starter runs.
        IxnobexStarter.init()
    }
}
