/*
 * Turns the app's OBD-cancel and shutdown broadcasts into a single onCancelled callback; register
 * and unregister use an AtomicBoolean, so repeated calls to either one do nothing.
 */
package pl.lorletix.libraries.connect.obd

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.action2.AppIntents
import app.log2.AppLogger
import java.util.concurrent.atomic.AtomicBoolean

class CancelBroadcastReceiver(val context: Context, private val onCancelled: () -> Unit) : BroadcastReceiver() {

    private val registered = AtomicBoolean(false)
    /**
     * Action names are built from the constructor context, while register and unregister use
     * whichever context they are given.
     */
    private val intentFilter = IntentFilter().apply {
        addAction(AppIntents.buildObdCancelAction(context))
        addAction(AppIntents.buildShutdownAction(context))
    }

    fun register(context: Context) {
        if(registered.getAndSet(true))
            return

        context.registerReceiver(this, intentFilter)
    }

    fun unregister(context: Context) {
        if(!registered.getAndSet(false))
            return

        context.unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        // The action is checked again because the intent may be null; a null intent or any other
        // action is ignored.
        if (AppIntents.buildObdCancelAction(context) == intent?.action
                || AppIntents.buildShutdownAction(context) == intent?.action) {
            AppLogger.logDebug("ObdService - BroadcastReceiver - [ACTION_CANCEL] OR [APP_SHUTDOWN_ACTION]")
            onCancelled()
        }
    }
}
