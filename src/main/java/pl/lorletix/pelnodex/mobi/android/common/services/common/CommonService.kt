/*
 * Runs the app's foreground service, which keeps a notification posted, acts as a LifecycleOwner
 * and carries out the logout and data reset. Android calls onCreate once, then onStartCommand for
 * each start. The companion's startService records the start source in the app state before
 * starting the service, and stopIfNotAndroidAuto stops it unless the shared androidAutoRunning
 * flag is set. A logout starts either from the StateManager listener or from a
 * NavigationEventMarker event. It first waits for a backup send, then sends the logout, then wipes
 * local databases and preferences and restarts the launcher.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.common

import android.app.ActivityManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.IBinder
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.lifecycle.service.LifecycleService as LogoutReceiver
import app.achievement.storage.GamificationDatabase
import app.analytics2.Analytics
import app.coroutine.lifecycle.lifecycleAsync
import app.net.message.PermissionRegistry
import app.backup.model.BackupOperationType
import app.backup.model.NamedItem
import app.proto.cache.ProtoCache
import app.callback.BackupCallback
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.EventsHolder
import app.events2.InitializedEvent
import app.events.navigation.NavigationEventMarker
import app.events.navigation.OverlayEvent
import app.action2.AppIntents
import app.action2.FeaturesProvider
import app.geofencing.GeofencingFeature
import app.core.common.features.lookup.getAvailable
import app.location2.LocationSampleDatabase
import app.log2.AppLogger
import app.log2.CrashReporter
import app.crashlog.feature.ConsoleFileTagLogger
import app.highway.model.HighwayDatabase
import poi.notifier.PoiNotifierActionEvent
import app.poi.model2.AbstractPoi
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.config.build.UserAccountStore
import app.core.runtime.NotificationChannels
import app.backup.service.BackupTrigger
import services.logout.LogoutProtoBufSender
import app.gps.samples.GpsSamplesDatabaseHandler
import app.gps.samples.SamplesDatabase as SamplesDatabaseHolder
import app.sensor.store.SensorDatabase
import app.modules.mobile.android.client.core.services.state.StateManager
import app.analytics.upload.store.RequestDatabase
import app.analytics.upload.store.SampleDatabase
import app.state2.AppStates
import app.launcher.LauncherAction
import app.util4.FontScaleNormalizerCopy
import com.facebook.login.LoginManager
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import pl.lorletix.libraries.geocode.room.GeocodeRoomDatabase
import pl.lorletix.libraries.network.model.bigdata.StatementType
import pl.lorletix.libraries.uicomponents.viewmodel.GlobalViewModelStore
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.common.notification.database.NotificationRoom
import pl.lorletix.pelnodex.mobi.android.common.services.common.notification.MainNotificationController
import pl.lorletix.pelnodex.mobi.android.common.services.poi.newanalyzer.simpleanalyzers.thanks.ThanksRoomDatabase

/**
 * Main application service (foreground Service).
 *
 * Containing:
 * - [LifecycleOwner] provider
 * - Logout listener
 *
 */
class CommonService : Service(), LifecycleOwner, LogoutReceiver.LogoutListener {

    /**
     * Backs the lifecycle property. It moves to STARTED in onStartCommand, and onDestroy moves it
     * to DESTROYED only if it had reached STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    /**
     * Lazy, so it is first built in onCreate; in a field initializer the service is not yet
     * attached and application is not available.
     */
    private val stateManager by lazy { StateManager(application) }
    private val logger = ConsoleFileTagLogger("CommonService")

    /**
     * Lazy for the same reason: the notification is first built by the startForeground call in
     * onCreate.
     */
    private val notificationController by lazy { MainNotificationController(this) }
    /**
     * Holds the two subscriptions made in onCreate, which unsubscribeAll releases in onDestroy.
     */
    private val eventBus = EventReceiver(this)
    private val stateRepository by lazy { LogoutProtoBufSender() }

    override val lifecycle: Lifecycle get() = lifecycleRegistry


    /**
     * Called by stateManager, which receives this service as its logout listener in onCreate. It
     * takes the same path as logOutProcedures.
     */
    override fun logOut() {
        stateManager.onLogout()
        preLogoutProceduresDone()
    }

    /**
     * Normalizes the font scale on the application's current resources configuration, not on
     * newConfig, then notifies subscribers through an EventsHolder event.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        FontScaleNormalizerCopy.normalizeFontScale(applicationContext.resources.configuration)
        EventBus.postEvent(EventsHolder(), false)
    }

    /**
     * The channels are set up before startForeground because, from Android 8, a foreground
     * notification needs an existing channel.
     */
    override fun onCreate() {
        logger.write("CommonService Service lifecycle - onCreate()")
        PermissionRegistry.getInstance().allowAll()
        NotificationChannels.setupChannels()
        super.onCreate()
        startForeground(NOTIFICATION_ID, notificationController.notification)
        (application as App).installCrashHandler()
        GlobalViewModelStore.observeLifecycle(this)
        stateManager.setLogoutListener(this)
        stateManager.onCreate()
        // Registered here and unregistered in onDestroy; the two calls must stay paired, because
        // unregistering a receiver that was never registered throws.
        registerReceiver(closeInformReceiver, IntentFilter().apply {
            addAction(AppIntents.buildInformCloseAction(this@CommonService))
        })
        // Either event type starts the full logout sequence or updates the Android Auto flag, for
        // as long as the service is alive.
        eventBus.subscribeSuspendTo(NavigationEventMarker::class.java, false) {
            logOutProcedures()
        }.subscribeSuspendTo(InitializedEvent::class.java, false) {
            onAndroidAutoStateChanged(it)
        }
    }

    override fun onDestroy() {
        logger.write("CommonService Service lifecycle - onDestroy() (lifecycle state: ${lifecycleRegistry.currentState.name})")
        // Only a lifecycle that reached STARTED is moved on. If the service is destroyed without
        // ever reaching onStartCommand, it stays in its initial state.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        super.onDestroy()
        eventBus.unsubscribeAll()
        unregisterReceiver(closeInformReceiver)
        stateManager.setLogoutListener(null)
        stateManager.onDestroy()
    }

    /**
     * startForegroundService requires startForeground to be called soon after the start, so it is
     * repeated here with the same id, which replaces the posted notification.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        logger.write("CommonService Service lifecycle - onStartCommand()")
        startForeground(NOTIFICATION_ID, notificationController.notification)

        // START_STICKY makes the system recreate the service after it is killed and call this
        // method with a null intent. That case goes to onRestart, while a normal start passes its
        // extras on.
        if (intent == null) {
            stateManager.onRestart()
        } else {
            stateManager.onNewExtras(intent.extras)
        }
        return Service.START_STICKY
    }

    /**
     * The service can only be started, not bound.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Every level is passed on. At TRIM_MEMORY_RUNNING_CRITICAL, onLowMemory is called as well.
     */
    override fun onTrimMemory(level: Int) {
        logger.write("CommonService Service lifecycle - onTrimMemory() - level: $level")
        super.onTrimMemory(level)
        stateManager.onTrimMemory(level)
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            stateManager.onLowMemory()
        }
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        // Tasks are left alone while Android Auto is running
        if (androidAutoRunning) {
            return
        }
        logger.write("CommonService Service lifecycle - onTaskRemoved() - $rootIntent")
        super.onTaskRemoved(rootIntent)
        // Example: a task opened by ACTION_MAIN with CATEGORY_LAUNCHER sets isHome. ACTION_VIEW
        // without CATEGORY_BROWSABLE sets neither flag, so the method returns without closing
        // anything.
        val isHome = rootIntent.action == Intent.ACTION_MAIN && (rootIntent.categories ?: emptySet()).contains(Intent.CATEGORY_LAUNCHER)
        val isBrowsable = rootIntent.action == Intent.ACTION_VIEW && (rootIntent.categories ?: emptySet()).contains(Intent.CATEGORY_BROWSABLE)
        val shouldClose = isHome || isBrowsable
        if (!shouldClose) return
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Finishes every task of this app, then stops the service through the companion's check.
        activityManager.appTasks.forEach { it.finishAndRemoveTask() }

        if (!androidAutoRunning) {
            stopIfNotAndroidAuto(App.context)
        }
    }

    /**
     * Logs out of the account, the sync feature, geofencing and Facebook login, then drops or
     * resets each local database. It then clears the preferences, keeping only the FCM token, and
     * restarts the launcher. The feature logouts run in a coroutine on the main dispatcher, so
     * they can finish after the synchronous wipe below.
     */
    private fun resetAppData(context: Context) {
        UserAccountStore.clearSession()
        val job = SupervisorJob()
        CoroutineScope(job + Dispatchers.Main).launch {
            val feature = FeaturesProvider.findActiveSyncFeature()
            if (feature != null) {
                feature.activeController?.logout(context)
            }
            getAvailable(GeofencingFeature::class.java)?.getService()?.logout(context)
        }

        LoginManager.getInstance().logOut()
        NotificationRoom.dropDatabase(context)
        FeaturesProvider.findActiveRewardFeature()?.clearDatabases()
        GpsSamplesDatabaseHandler.getInstance(context).recreateTable()
        SensorDatabase.getInstance(context).resetTable()
        SamplesDatabaseHolder.getInstance(context).resetTable()
        GamificationDatabase.getInstance(context).resetTable()
        GeocodeRoomDatabase.dropDatabase()
        HighwayDatabase.getInstance(context).recreateTable()
        LocationSampleDatabase.getInstance(context).resetTable()
        ThanksRoomDatabase.dropDatabase()
        SampleDatabase.getInstance(context).recreateTable()
        RequestDatabase.getInstance(context).recreateTable()
        AppPreferencesHolder.appPreferences.putIntPref(PreferenceKey2.DIALOG_OVERLAY_COUNT, 0) //overlay counter

        // The token is read before the preferences are re-initialized and every PreferenceKey2 is
        // removed, and it is written back afterwards. This keeps the FCM token across the reset.
        val pref = AppPreferencesHolder.appPreferences.getStringPref(PreferenceKey2.FCM_TOKEN, "")

        AppPreferencesHolder.appPreferences.initialize(context)


        AppStates.getAppState().setInitialized(false)
        AppStates.getAppState().onBackgroundStateChanged(false)
        AppPreferencesHolder.appPreferences.putIntPref(PreferenceKey2.DASHBOARDPACK_VERSION, -1)
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_OVERLAYS, 0L)
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BACKGROUND_LOCALIZATION, 0L)
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BATTERY_OPTIMISATION, 0L)
        AppPreferencesHolder.appPreferences.putLongPref(PreferenceKey2.DASHBOARDPACK_NOTIFICATION_BLUETOOTH, 0L)
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.OBD_SHOW_MANGE_BUTTON, false)
        // Removes every PreferenceKey2 entry, including those written just above.
        PreferenceKey2.values().forEach { AppPreferencesHolder.appPreferences.removePref(it) }

        // Also removes preferences stored under each StatementType name.
        StatementType.values().forEach { AppPreferencesHolder.appPreferences.removeByName(it.toString()) }


        ProtoCache.clearAll()

        AppPreferencesHolder.appPreferences.putStringPref(PreferenceKey2.FCM_TOKEN, pref)
        EventBus.clearAll()

        // The launcher is restarted with RESTART before the service stops. While Android Auto
        // runs, the service keeps running.
        LauncherAction.startLauncherAction(App.context.applicationContext, LauncherAction.RESTART)
        stopIfNotAndroidAuto(App.context)
    }

    private fun logOutProcedures() {
        stateManager.onLogout()
        preLogoutProceduresDone()
    }

    /**
     * Example: with isInitialized true, every open task is finished. With false and no tasks, the
     * service stops itself. With false and open tasks, nothing more happens.
     */
    private fun onAndroidAutoStateChanged(androidAutoState: InitializedEvent) {
        androidAutoRunning = androidAutoState.isInitialized
        val activityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val tasks = activityManager.appTasks
        if (androidAutoRunning) {
            if (tasks.isNotEmpty()) {
                tasks.forEach {
                    it.finishAndRemoveTask()
                }
            }
        }
        // The tasks list is read before any task is finished, so this check uses the task count
        // from before.
        if (tasks.isEmpty() && !androidAutoRunning) {
            stopSelf()
        }
    }

    /**
     * Reads EXTRA_INFORM_STATUS, or -1 if the extra is missing, and posts a CLOSE action for that
     * id.
     */
    private val closeInformReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val id = intent.getLongExtra("EXTRA_INFORM_STATUS", -1L)
            EventBus.postEvent(PoiNotifierActionEvent<AbstractPoi>(id, PoiNotifierActionEvent.PoiNotifierActionType.CLOSE), false)
        }
    }

    /**
     * Suspends until the backup callback resumes the coroutine with true on success or false on
     * failure. The result is not checked, so sendLogout runs in both cases. The block passed to
     * then calls resetAppData afterwards.
     */
    private fun preLogoutProceduresDone() {
        lifecycleAsync {
            suspendCancellableCoroutine<Boolean> {

                BackupTrigger.enqueueOperation(BackupOperationType.SEND, false, object : BackupCallback {
                    override fun onBackupDone(operationType: BackupOperationType, backupData: NamedItem?) {
                        it.resume(true)
                    }

                    override fun onBackupFail(operationType: BackupOperationType) {
                        it.resume(false)
                    }
                })
            }
            stateRepository.sendLogout()
        }.then {
            resetAppData(application)
        }
    }


    /**
     * Shared by every instance in the process, so the Android Auto flag outlives any one service
     * instance.
     */
    companion object {
        const val NOTIFICATION_ID = 1416
        /**
         * Set by onAndroidAutoStateChanged or setAndroidAutoRunning. While true, it blocks
         * stopIfNotAndroidAuto and onTaskRemoved.
         */
        private var androidAutoRunning = false

        fun isAndroidAutoRunning(): Boolean = androidAutoRunning
        fun setAndroidAutoRunning(value: Boolean) {
            androidAutoRunning = value
        }


        /**
         * Copies extras into the intent when present and logs the start source to analytics. For
         * the three known sources it sets the matching app state flags, and any other source sets
         * none. It then starts the service in the foreground.
         */
        @JvmStatic
        fun startService(context: Context, extras: Bundle?, startSource: String) {
            val service = Intent(context.applicationContext, CommonService::class.java)
            if (extras != null) {
                service.putExtras(extras)
            }
            Analytics.logEventWithParam(context, "App_logged", "source", startSource)
            // Example: StartFromAndroidAutoApp marks the app as not in the foreground, while the
            // other two known sources mark it as in the foreground.
            when (startSource) {
                "StartFromAndroidAutoApp" -> {
                    AppStates.getAppState().setStartFromAndroidAutoApp(true)
                    AppStates.getAppState().setForeground(false)
                }
                "StartFromPelnodexALERT" -> {
                    AppStates.getAppState().setStartFromPelnodexAlertApp(true)
                    AppStates.getAppState().setForeground(true)
                }
                "StartFromNaviApp" -> {
                    AppStates.getAppState().setNavigationApp(true)
                    AppStates.getAppState().setForeground(true)
                }
            }
            CrashReporter.logMessage("CommonService startService $startSource")
            ContextCompat.startForegroundService(context.applicationContext, service)
            // After the start, an overlay SHOW event is posted only if the app state reports both
            // activated and in foreground.
            if (AppStates.getAppStateGetter().isActivated() && AppStates.getAppStateGetter().isAppInForeground()) {
                EventBus.postEvent(OverlayEvent(OverlayEvent.OverlayAction.SHOW))
            }
        }

        /**
         * Returns false and leaves the service running while Android Auto runs; otherwise it
         * requests a stop and returns true.
         */
        @JvmStatic
        fun stopIfNotAndroidAuto(context: Context): Boolean {
            AppLogger.logDebug("CommonService - stopService - isAndroidAutoRunning - ${isAndroidAutoRunning()}")
            if (isAndroidAutoRunning()) {
                return false
            } else {
                val intent = Intent(context, CommonService::class.java)
                CrashReporter.logMessage("CommonService stopService")
                context.stopService(intent)
                return true
            }
        }
    }
}
