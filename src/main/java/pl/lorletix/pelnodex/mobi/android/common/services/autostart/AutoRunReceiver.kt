/*
 * Starts background work when the broadcast arrives. Geofencing work is enqueued asynchronously,
 * the common service is started only when the auto-run preference is on, and the alert service is
 * started every time.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.autostart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.geofencing.GeofencingFeature
import app.core.common.features.lookup.getAvailable
import app.crashlog.feature.ConsoleFileTagLogger
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.alert.PelnodexAlert

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import pl.lorletix.pelnodex.mobi.android.common.services.common.CommonService

class AutoRunReceiver : BroadcastReceiver() {

    private val logger = ConsoleFileTagLogger("AutoRunReceiver", "pelnodex-log.txt")

    override fun onReceive(context: Context, intent: Intent?) {
        // Runs in GlobalScope without being awaited, so onReceive returns before the enqueue
        // finishes; if the feature is unavailable, nothing is enqueued.
        GlobalScope.launch {
            getAvailable(GeofencingFeature::class.java)?.getService()?.enqueueWork(context)
        }
        if (AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.APP_AUTO_RUN)) {
            logger.write("start service StartFromAutoRun")
            CommonService.startService(context, null, "StartFromAutoRun")
        }
        PelnodexAlert.startService(context)
    }
}
