/*
 * Decides whether the SDK may start its foreground service, using a stored preference and, on
 * Android 12 and later, whether the app is in the background.
 */
package me.ixnobex.sdk.service

import android.content.Context

import app.controller.AppStateMonitor

import androidx.core.os.BuildCompat

import me.ixnobex.sdk.pref.Pref
import me.ixnobex.sdk.pref.PrefType
import me.ixnobex.sdk.service.events.ServiceErrorEvent
import me.ixnobex.sdk.service.events.ServiceErrorType
import me.ixnobex.sdk.service.events.bus.IxnobexChannels

class ServiceConfigurator(
    private val context: Context,
    private val appState: AppStateMonitor
) {

    fun canStartForegroundService(): Boolean {
        return if (BuildCompat.isAtLeastS()) {
            // On Android 12 and later, a wanted start from the background is posted as an error
            // event and then refused; the preference is read again for the result.
            if (Pref.getPreferences(context).getBoolean(PrefType.FOREGROUD_SERVICE) && appState.isInBackground()) {
                IxnobexChannels.post(
                    ServiceErrorEvent(ServiceErrorType.FOREGROUND_SERVICE_CANT_RUN_FROM_BACKGROUND)
                )

            }
            Pref.getPreferences(context).getBoolean(PrefType.FOREGROUD_SERVICE) && !appState.isInBackground()
        } else {
            Pref.getPreferences(context).getBoolean(PrefType.FOREGROUD_SERVICE)
        }
    }

}
