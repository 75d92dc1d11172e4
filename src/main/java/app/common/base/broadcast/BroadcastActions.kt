package app.common.base.broadcast

import android.content.Context

/**
 * Broadcast actions of the app's services. Each ends with the application package name, so
 * another app's broadcast never matches.
 */
object BroadcastActions {

    fun obdServiceStoppedAction(context: Context): String =
        "ObdService.ACTION_STOPPED" + context.applicationContext.packageName
}
