/*
 * Tracks which activities are started and not in picture-in-picture, keeping a list of identity
 * hash codes paired with classes that is fed by the public lifecycle callbacks. Each add or remove
 * posts a CurrentActivityEvent carrying the class of the most recently added entry, or null when
 * the list is empty. Adding hides the icon when the app state flag is set. Removing schedules a
 * one-second check that shows the icon if the list is still empty, and every later add or remove
 * cancels that pending check first.
 */
package app.activities

import android.app.Activity
import android.os.Handler
import app.events.navigation.CurrentActivityEvent
import app.events2.EventBus
import app.log2.AppLogger
import app.state2.AppStates
import app.util4.PipUtils

class AppStateManager {
    companion object {
        private const val TAG = "AppStateManager"
        private const val DELAY_MS = 1000L
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this manager, so
     * the delayed check runs there.
     */
    private val handler = Handler()
    /**
     * Entries are matched only by hashCode, and add does not check membership, so a second start
     * adds a duplicate; removeAll then drops every matching entry at once.
     */
    private val activities = mutableListOf<Pair<Int, Class<Activity>>>()

    private fun addActivity(activity: Activity) {
        // Cancels any pending show-icon check so an activity that returns within the delay keeps
        // the icon hidden.
        handler.removeCallbacksAndMessages(null)
        activities.add(activity.hashCode() to activity.javaClass)
        postTopActivity()
        if (AppStates.getAppStateGetter().appState)
            setIconVisible(false)
    }

    private fun onPipModeChanged(activity: Activity) {
        val inPipMode = PipUtils.isInPipMode(activity)
        val isMember = activities.any { it.first == activity.hashCode() }
        // Resume and pause both route here: an activity entering PiP while listed is removed, one
        // leaving PiP while unlisted is re-added, and any other combination changes nothing.
        if (inPipMode && isMember) {
            AppLogger.logDebug("$TAG removing activity in pip mode: ${activity::class.java.simpleName}")
            removeActivity(activity) // remove activity
        } else if (!inPipMode && !isMember) {
            AppLogger.logDebug("$TAG adding activity no longer in pip mode: ${activity::class.java.simpleName}")
            addActivity(activity)
        }
    }

    private fun postTopActivity(){
        EventBus.postEvent(CurrentActivityEvent(activities.lastOrNull()?.second))
    }

    private fun removeActivity(activity: Activity) {
        handler.removeCallbacksAndMessages(null)
        activities.removeAll { it.first == activity.hashCode()  }
        postTopActivity()
        // Example: the last activity stops at t=0, the list is empty, and the icon shows at about
        // t=1000 ms unless another add or remove cancels the check first.
        handler.postDelayed({
            if (activities.isEmpty()) {
                setIconVisible(true)
                AppLogger.logDebug("$TAG list empty - showing icon")
                AppStates.getIconState().setShowIcon(true)
            }
        }, DELAY_MS)
    }

    private fun setIconVisible(visible: Boolean){
        AppStates.getIconState().setShowIcon(visible)
    }

    fun onActivityStarted(activity: Activity) {
        AppLogger.logDebug("$TAG onActivityStarted: ${activity::class.java.simpleName}")
        addActivity(activity)
    }

    fun onActivityStopped(activity: Activity) {
        AppLogger.logDebug("$TAG onActivityStopped: ${activity::class.java.simpleName}")
        removeActivity(activity)
    }

    fun onActivityResumed(activity: Activity) {
        onPipModeChanged(activity)
    }

    fun onActivityPaused(activity: Activity) {
        onPipModeChanged(activity)
    }
}
