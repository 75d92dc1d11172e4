package app.service2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import android.util.Log
import app.crashlog.feature.ConsoleFileTagLogger
import app.lifecycle.service.AsyncLifecycleListener
import app.lifecycle.service.LifecycleService
import app.lifecycle.service.MainThreadHandler
import app.lifecycle.state.ServiceState
import app.log2.CompositeLogger
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.core.content.ContextCompat

abstract class BaseService(val context: Context) : LifecycleService, AsyncLifecycleListener, LifecycleOwner {

    open val logger: CompositeLogger by lazy { ConsoleFileTagLogger(provideUniqueServiceTag(), "app-log.txt") }
    private var serviceHandler: MainThreadHandler? = null
    val handler: MainThreadHandler
        @Synchronized get() = serviceHandler ?: provideHandler().also { serviceHandler = it }

    /**
     * Lazy, so the priority is read only when provideHandler creates a thread.
     */
    private val threadPriority: Int by lazy { provideThreadPriority() }
    override val serviceCreateDelay: Long by lazy { provideServiceCreateDelay() }

    override var logoutListener: LifecycleService.LogoutListener? = null
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    private var state: ServiceState = ServiceState.DESTROYED
    override val serviceState: ServiceState
        get() = state

    /**
     * True only when every listed permission is granted; an empty list always passes.
     */
    private fun canRunService(): Boolean {
        return context.run {
            provideRequiredPermissionsList().none { ContextCompat.checkSelfPermission(this@run, it) != PackageManager.PERMISSION_GRANTED }
        }
    }

    /**
     * The main looper is shared with the whole app, so it is never quit; only a thread created in
     * provideHandler is quit.
     */
    private fun killHandlerThread() {
        val looper = handler.getLooper2()
        if (looper == Looper.getMainLooper()) return
        looper.quitSafely()
        serviceHandler = null
    }

    private fun provideHandler() = if (shouldRunOnUiThread()) {
        val mainLooper = Looper.getMainLooper()
        ServiceHandler(mainLooper)
    } else {
        // The thread must be started before its looper is read, or there is no looper yet.
        val handlerThread = HandlerThread(provideUniqueServiceTag(), threadPriority)
        handlerThread.start()
        ServiceHandler(handlerThread.looper)
    }

    private fun setState(newState: ServiceState) {
        state = newState
        lifecycleRegistry.currentState = newState.lifecycleState
    }

    open fun provideServiceCreateDelay() = 100L

    open fun provideThreadPriority() = Process.THREAD_PRIORITY_DEFAULT

    /**
     * Child class must return unique string id
     */
    abstract fun provideUniqueServiceTag(): String

    /**
     * Child class must specify which permissions are required before service can work
     */
    override fun provideRequiredPermissionsList(): List<String> = listOf()

    /**
     * Specify which thread should run service, UiThread or other one.
     */
    open fun shouldRunOnUiThread() = true

    /**
     * Log out from all possible session
     */
    fun logOut() {
        logoutListener?.logOut()
    }

    /**
     * First method that will be called after starting a service.
     * [getServiceCreateDelay] will be used here
     */
    override fun onCreate() {
        // With a permission missing, the state stays as it was and nothing is scheduled.
        if (canRunService()) {
            val delay = serviceCreateDelay
            onCreate(delay)
        }
    }

    /**
     * Delayed version of onCreate method.
     * After delay service will be created and [onCreateAsync] will be called.
     */
    override fun onCreate(delay: Long) {
        // The state becomes CREATED right away; STARTED follows only after onCreateAsync posts
        // back to the main thread.
        setState(ServiceState.CREATED)

        // A zero delay runs inline when already on the service looper instead of queueing.
        if (delay == 0L) {
            handler.runOnLooper {
                onCreateAsync()
            }
        } else {
            handler.runAfterDelay({ onCreateAsync() }, delay)
        }
    }

    /**
     * Create will be executed on service thread.
     */
    override fun onCreateAsync() {
        logger.write("onCreate() + ")
        Log.i(provideUniqueServiceTag(), "onCreate() + ")
        // Posted so that the state and lifecycle change from the main thread, even when
        // onCreateAsync runs on a background thread.
        mainHandler.post { setState(ServiceState.STARTED) }
    }

    /**
     * First method called during service destruction.
     * [onDestroyAsync] will be called at that moment.
     */
    override fun onDestroy() {
        // Drops pending create, restart and low-memory callbacks, so a delayed onCreateAsync never
        // runs after destroy.
        handler.removeCallbacksAndMessages(null)

        // A repeated destroy call only clears the queue.
        if (state != ServiceState.DESTROYED) {
            setState(ServiceState.DESTROYED)
            // The looper is quit after onDestroyAsync returns, inside the same posted task.
            handler.runOnMainThread {
                onDestroyAsync()
                killHandlerThread()
            }
        }
    }

    override fun onLogout() {
        logger.write("onLogout()")
        Log.i(provideUniqueServiceTag(), "onLogout()")
    }

    /**
     * Async destroy call
     */
    override fun onDestroyAsync() {
        logger.write("onDestroy()")
        Log.i(provideUniqueServiceTag(), "onDestroy()")
    }

    /**
     * Runs [onLowMemoryAsync] on the service thread, after the create delay when the service is destroyed.
     */
    override fun onLowMemory() {
        val delay = if (state == ServiceState.DESTROYED) serviceCreateDelay else 0L
        handler.runAfterDelay({ onLowMemoryAsync() }, delay)
    }

    override fun onTrimMemory(level: Int) {
        //Nothing to do here
    }

    /**
     * Handle low memory warning in service thread
     */
    override fun onLowMemoryAsync() {
        logger.write("onLowMemory()")
        Log.i(provideUniqueServiceTag(), "onLowMemory()")
    }

    /**
     * Prepare service to work again
     */
    override fun onRestart() {
        if (!canRunService()) {
            return
        }

        // This is read before setState, because afterwards the state is RESTARTED and never
        // DESTROYED.
        val delay = if (state == ServiceState.DESTROYED) serviceCreateDelay else 0L
        setState(ServiceState.RESTARTED)

        handler.runAfterDelay({ onRestartAsync() }, delay)
    }

    override fun onRestartAsync() {
        logger.write("onRestart() + ")
        Log.i(provideUniqueServiceTag(), "onRestart() + ")
    }

    override fun onNewExtras(extras: Bundle?) {}

    open fun stopSelf() {}
}
