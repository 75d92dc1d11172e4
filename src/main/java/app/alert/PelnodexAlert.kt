/*
 * Boots the alert feature and routes service commands to the main app. The start method runs four
 * steps in order: it starts Koin with the module built by AlertKoinModule, creates the
 * notification channels, starts the alert service if it is enabled, and then subscribes to
 * serviceControlSubject. The companion's public subjects are the shared channels through which
 * other code pushes commands and state. Calling start a second time would call startKoin again,
 * which Koin rejects once an application is already running.
 */
package app.alert

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import app.crashlog.event.DeviceEvent
import app.crashlog.event.LogFeature
import app.crashlog.feature.FeatureLogger
import app.poi.PoiType
import app.device.AppEnvironment
import app.action2.FeatureRegistry
import app.alert.di.AlertKoinModule
import alert.service.ServiceCommand
import io.reactivex.subjects.PublishSubject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import pelnodex.notifications.NotificationChannels
import pl.lorletix.pelnodex.alert.service.PelnodexAlertService

class PelnodexAlert {

    companion object {
        private const val TAG = "PelnodexAlertClass"

        private val logger = FeatureLogger(LogFeature.PELNODEX_ALERT, TAG)

        val alertInstance: PoiType? = null

        val restartDelay = 4L
        val stopDelay = 2L
        val autoStartDelay = 2L

        /**
         * PublishSubject does not replay, so any command emitted before start subscribes is
         * dropped.
         */
        val serviceControlSubject: PublishSubject<ServiceCommand> = PublishSubject.create()
        val alertStateSubject: PublishSubject<PoiType> = PublishSubject.create()
        val appStatusSubject: PublishSubject<PoiType> = PublishSubject.create()

        @JvmStatic
        @SuppressLint("CheckResult")
        fun start(applicationContext: Context, launcherActivityClass: Class<out Activity>) {
            // Koin must run first, because anything created after this point may resolve its
            // dependencies from the module's graph.
            startKoin {
                androidContext(applicationContext)
                AlertKoinModule(applicationContext, launcherActivityClass)
                    .let { module -> modules(module.koin) }
            }
            // Channels are created before the service starts, so any notification it posts already
            // has a channel to use.
            NotificationChannels(applicationContext).createChannels()
            // Goes through startIfEnabled, so the service may stay stopped depending on whether it
            // is enabled.
            startService(
                applicationContext
            )

            // Starts or stops the app on requests coming from the alert service
            serviceControlSubject.subscribe {
                logger.log(DeviceEvent.APP, "External service control status received from PelnodexAlertManager = ${it.name}")
                // Only START_SERVICE and STOP_SERVICE act; any other command is ignored.
                when (it) {
                    ServiceCommand.START_SERVICE -> {
                        logger.log(DeviceEvent.AUTOSTART,
                            if (!AppEnvironment.appState.isInitialized) {
                                "Start app from background"
                            } else "Cannot start app from background because app is initialized");
                        // The app is started only when its state is not yet initialized, so a
                        // running app is not started again; the tag marks where the start came
                        // from.
                        if (!AppEnvironment.appState.isInitialized) FeatureRegistry.startService(applicationContext,null,"StartFromPelnodexALERT")
                    }
                    ServiceCommand.STOP_SERVICE -> {
                        logger.log(DeviceEvent.AUTOSTART,
                            if (AppEnvironment.appState.isStartFromPelnodexAlertApp) {
                                "Stop app from background"
                            } else "Cannot stop app from background because app is initialized");
                        // The app is stopped only if the alert app started it, so a session the
                        // user started is left running.
                        if (AppEnvironment.appState.isStartFromPelnodexAlertApp) FeatureRegistry.stopService(applicationContext)
                    }
                    else -> {}
                }
            }

        }

        fun startService(context: Context) {
            PelnodexAlertService.startIfEnabled(context)
        }

        fun stopService(context: Context) {
            PelnodexAlertService.stop(context)
        }

        @JvmStatic
        fun stop() {
            logger.log(DeviceEvent.OTHER, "Pelnodex Alert is uninit")
            PelnodexAlertService().enableAlerts()
        }

    }


}
