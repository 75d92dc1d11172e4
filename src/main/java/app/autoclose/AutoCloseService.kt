/*
 * Counts down to closing the whole app once GPS is inactive and the foreground component belongs
 * neither to a listed map app nor to this app. Component and GPS events arrive on the default
 * dispatcher. Each handler updates its own field, then calls updateCloseState, which starts or
 * cancels a one-second timer job. closeScheduled stops a second timer from starting while one is
 * running.
 */
package app.autoclose

import android.content.Context
import app.config.zalrimex.ServiceComponent
import app.coroutine.lifecycle.timerJob
import app.events.navigation.CountdownEvent
import app.events2.EventBus
import app.events2.EventReceiver
import app.location.status.StatusHolder
import app.location.status.StatusHolder.Status2
import app.log2.CompositeLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import pl.lorletix.libraries.zalrimex.zalrimex.CloseAppManager
import java.util.concurrent.TimeUnit

class AutoCloseService(val context: Context, val logger: CompositeLogger) : ServiceComponent {
    override fun getServiceName(): String = TAG
    private val closeThreshold = 10
    private val eventBus = EventReceiver(this)
    private var gpsStatus = Status2.INACTIVE
    /**
     * This starts as a map app, so no countdown can begin before the first ComponentEvent arrives,
     * even though gpsStatus starts INACTIVE.
     */
    private var foregroundApp: MapAppType? = MapAppType.GOOGLE_MAP
    /**
     * True only when no map app matched and the foreground package contains this app's own package
     * name; it blocks closing just as a map app does.
     */
    private var foreignAppActive = false

    private var closeScheduled = false
    private var closeJob: Job? = null

    override fun onCreate() {
        eventBus
                .withDispatcher(Dispatchers.Default)
                .subscribeTo(ComponentEvent::class.java, ::onComponentChanged)
                .subscribeTo(StatusHolder::class.java, ::onGpsStatusChanged)
    }

    override fun onDestroy() {
        // Unsubscribing first means no later event reaches updateCloseState; any running countdown
        // is then stopped.
        eventBus.unsubscribeAll()
        closeJob?.cancel()
    }

    fun onComponentChanged(event: ComponentEvent) {
        foreignAppActive = false
        // Matching uses contains, so any package whose name includes a listed map package counts
        // as that app; if nothing matches, the result is null.
        foregroundApp = MapAppType.values().firstOrNull {
            event.componentName.packageName.contains(it.packageName)
        }
        if (foregroundApp == null) {
            foreignAppActive = event.componentName.packageName.contains(context.packageName)
        }
        EventBus.clearObservable(ComponentEvent::class.java)
        updateCloseState()
    }

    fun onGpsStatusChanged(event: StatusHolder) {
        gpsStatus = event.status
        updateCloseState()
    }

    private fun updateCloseState() {
        if (gpsStatus == Status2.INACTIVE && foregroundApp == null && !foreignAppActive) {
            if (closeScheduled == false) {
                logger.write("GPS is INACTIVE - preparing to close")
                closeScheduled = true
                // Counts down once a second and closes the app when the threshold is reached
                closeJob = timerJob(TimeUnit.SECONDS.toMillis(1), Dispatchers.Default) { count ->
                    if (closeThreshold - count <= 0) {
                        // With a threshold of 10, count 3 posts 7 and count 10 lands here. The
                        // timer stops itself before finishing all tasks, so it does not fire
                        // again.
                        closeJob!!.cancel()
                        CloseAppManager.finishAllTasks(context, "AutoCloseService - inactive")
                    } else {
                        EventBus.postEvent(CountdownEvent(closeThreshold - count))
                    }
                }
            }
        } else {
            if (closeScheduled) {
                logger.write("GPS is ACTIVE or Autostart app in foreground - canceling app close")
                closeJob?.cancel()
                // The countdown only posts positive values, so -1 marks the cancellation.
                EventBus.postEvent(CountdownEvent(-1))
                closeScheduled = false
            }
        }
    }

    companion object {
        private const val TAG = "AutoCloseService"
    }
}
