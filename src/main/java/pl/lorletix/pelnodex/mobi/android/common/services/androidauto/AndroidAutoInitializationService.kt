/*
 * Closes this app's tasks once an InitializedEvent reports initialization. The service subscribes
 * to InitializedEvent in onCreateAsync and drops every subscription in onDestroyAsync, so events
 * are handled only between those two calls. Each event with isInitialized true finishes and
 * removes all tasks that ActivityManager lists for the app.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.androidauto

import android.app.ActivityManager
import android.content.Context

import androidx.annotation.Keep

import app.events2.EventReceiver
import app.events2.InitializedEvent
import app.service2.BaseService

@Keep
class AndroidAutoInitializationService(context: Context) : BaseService(context) {

    companion object {
        const val TAG = "AndroidAutoInitializationService"
    }

    private val eventsReceiver = EventReceiver(this)

    private fun onNewAndroidAutoServiceInitializationEvent(event: InitializedEvent) {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTasks = activityManager.appTasks
        // A false event does nothing, although the task list has already been read.
        if (event.isInitialized) {
            if (appTasks.isNotEmpty()) {
                appTasks.forEach {
                    it.finishAndRemoveTask()
                }
            }
        }
    }

    override fun onCreateAsync() {
        super.onCreateAsync()
        eventsReceiver.subscribeSuspendTo(InitializedEvent::class.java, false) { event ->
            onNewAndroidAutoServiceInitializationEvent(event)
        }
    }

    override fun onDestroyAsync() {
        super.onDestroyAsync()
        eventsReceiver.unsubscribeAll()
    }

    override fun provideUniqueServiceTag(): String {
        return TAG
    }

}
