package app.controller

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import app.data.repository.LogRepository
import app.storage.log.LogType
import me.ixnobex.sdk.IxnobexSdk
import me.ixnobex.sdk.service.events.bus.IxnobexChannels
import me.ixnobex.sdk.util.Log
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.altbeacon.beacon.logging.LogManager
import org.altbeacon.beacon.logging.Logger
import app.log.HistoryLogger
import org.koin.java.KoinJavaComponent
import java.util.concurrent.TimeUnit

/**
 * Provides events and boolean flag for communicating application state.
 */
class AppStateMonitor(private val app: Application) : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    private var activityCount = 0
    /**
     * The app starts as background with forceUpdate set, so the first check always posts an event
     * even when the state has not changed.
     */
    private var inBackground = true
    private var visible = false
    private var forceUpdate = true

    private val disposables = CompositeDisposable()

    private val eventLogger: LogRepository by KoinJavaComponent.inject(LogRepository::class.java)

    private val context: Context = app.applicationContext
    private var listener: AppStateListener? = null

    private fun checkAppState() {
        Log.d("AppState - checkAppState ")
        // Background state depends only on the resumed-activity count: zero means background.
        val hasActivities = activityCount > 0

        val nextState = !hasActivities

        updateBackgroundState(nextState)
    }

    private fun updateBackgroundState(newState: Boolean) {
        // Events and listener calls fire only on a real change or a forced update. forceUpdate is
        // cleared first, so a force applies to a single report.
        if (inBackground != newState || forceUpdate) {
            forceUpdate = false
            inBackground = newState
            IxnobexChannels.post(AppStateEvent(newState))
            Log.d("AppState state changed  in background $newState")
            if (newState) {
                eventLogger.insertLog("Sstate changed  to background", LogType.APP_STATE)
                listener?.onAppBackground()
            } else {
                eventLogger.insertLog("Sstate changed  to foreground", LogType.APP_STATE)
                listener?.onAppForeground()
            }
        }
    }


    fun setListener(appStateListener: AppStateListener?) {
        this.listener = appStateListener
    }

    fun init() {
        Log.d("AppState - init ")
        eventLogger.insertLog("init", LogType.APP_STATE)
        activityCount = 0;
        app.registerActivityLifecycleCallbacks(this)
        app.registerComponentCallbacks(this)

        // Entries already returned at init are copied into the log before the callback object
        // takes over.
        HistoryLogger.instance.getMessages().forEach {
            eventLogger.insertLog(it, LogType.ALT_BEACON)
        }

        LogManager.setLogger(object : Logger {
            // Every callback writes "tag message" under ALT_BEACON and ignores throwable and args.
            // A null message is dropped. A null tag with message "x" is written as "null x".
            override fun v(tag: String?, message: String?, vararg args: Any?) {
                message?.let { eventLogger.insertLog(tag + " " + message, LogType.ALT_BEACON) }
            }

            override fun v(throwable: Throwable?, tag: String?, message: String?, vararg args: Any?) {
                message?.let { eventLogger.insertLog(tag + " " + message, LogType.ALT_BEACON) }

            }

            override fun d(throwable: Throwable?, tag: String?, message: String?, vararg args: Any?) {
                message?.let { eventLogger.insertLog(tag + " " + message, LogType.ALT_BEACON) }

            }

            override fun d(tag: String?, message: String?, vararg args: Any?) {
                message?.let { eventLogger.insertLog(tag + " " + message, LogType.ALT_BEACON) }
            }

            override fun i(tag: String?, message: String?, vararg args: Any?) {
                message?.let { eventLogger.insertLog(tag + " " + message, LogType.ALT_BEACON) }
            }

            override fun w(tag: String?, message: String?, vararg args: Any?) {
                message?.let { eventLogger.insertLog(tag + " " + message, LogType.ALT_BEACON) }

            }

            override fun i(throwable: Throwable?, tag: String?, message: String?, vararg args: Any?) {
                message?.let { eventLogger.insertLog(tag + " " + message, LogType.ALT_BEACON) }

            }

            override fun w(throwable: Throwable?, tag: String?, message: String?, vararg args: Any?) {
                message?.let { eventLogger.insertLog(tag + " " + message, LogType.ALT_BEACON) }

            }

            override fun e(tag: String?, message: String?, vararg args: Any?) {
                message?.let { eventLogger.insertLog(tag + " " + message, LogType.ALT_BEACON) }

            }

            override fun e(throwable: Throwable?, tag: String?, message: String?, vararg args: Any?) {
                message?.let { eventLogger.insertLog(tag + " " + message, LogType.ALT_BEACON) }

            }

        })
    }

    fun release() {
        Log.d("AppState - uninit ")
        eventLogger.insertLog("uninit", LogType.APP_STATE)
        listener = null

        app.unregisterComponentCallbacks(this)
        app.unregisterActivityLifecycleCallbacks(this)

        disposables.clear()
    }

    /**
     * Makes the next scheduled check report even an unchanged state.
     */
    fun forceCheck() {
        forceUpdate = true
        disposables.clear()
        disposables.add(scheduleResumeCheck())
    }

    private fun scheduleResumeCheck(): Disposable {
        // Checks are scheduled with 600 ms passed as the wait instead of running at once. A pause
        // followed by the next activity's resume then sees a count above zero, and no background
        // flip is reported.
        return Single.just(0).delay(600, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {  integer ->
                    runResumeCheck(integer)
                }
    }

    private fun runResumeCheck(integer: Int?) {
        checkAppState()
    }


    private fun scheduleCheckAfter(timeout: Long): Disposable {
        return Single.just(0).delay(timeout, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {  integer ->
                    runDelayedCheck(integer)
                }
    }

    private fun runDelayedCheck(integer: Int?) {
        checkAppState()
    }

    override fun onActivityPaused(activity: Activity) {
        // The count can go below zero here, for example on a pause with no counted resume after
        // init.
        activityCount--
        visible = activityCount > 0
        disposables.clear()
        disposables.add(scheduleResumeCheck())
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("AppState onActivityResumed ")
        activityCount++
        if (activityCount <1)
            activityCount=1
        visible = activityCount > 0
        disposables.clear()
        disposables.add(scheduleResumeCheck())
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("AppState onActivityCreated ")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d("AppState onActivityStarted ")

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onTrimMemory(level: Int) {
        // When the UI is hidden, background is set immediately, without waiting for a scheduled
        // check.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            updateBackgroundState(true)
        }

        // The listener receives every trim level, not only UI_HIDDEN.
        listener?.onTrimMemory(level)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

    }

    override fun onLowMemory() {

    }

    fun isInBackground(): Boolean {
        return inBackground
    }

    fun isVisible(): Boolean {
        return visible
    }

    fun isForceUpdate(): Boolean {
        return forceUpdate;
    }

    fun setForceUpdate(forceUpdate: Boolean) {
        this.forceUpdate = forceUpdate
    }

    /**
     * These setters change the flags directly and never post AppStateEvent or call the listener.
     */
    fun setInBackground(background: Boolean) {
        this.inBackground = background;
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }



    fun isForegroundServiceEnabled(): Boolean {
        return IxnobexSdk.isStartingForegroundServiceEnabled(context)
    }



    interface AppStateListener {

        fun onAppStart()

        fun onAppBackground()

        fun onAppForeground()

        fun onTrimMemory(level: Int)

    }
}
