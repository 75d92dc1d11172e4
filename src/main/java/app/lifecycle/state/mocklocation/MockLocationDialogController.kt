/*
 * Shows a non-cancelable mock-location dialog when a location comes from a mock provider, and
 * dismisses it on other fixes. Both actions happen only while the feature check is off. The host
 * attaches and clears the activity, and initialize and unsubscribe start and stop listening for
 * CurrentLocationEvent. With no activity attached and the app active, it brings the app to the
 * front instead of showing the dialog.
 */
package app.lifecycle.state.mocklocation

import pl.lorletix.pelnodex.mobi.android.common.services.common.lifecycle.mockLocationDialog.MockLocationDialogFragment
import app.core.runtime.config.AppConfig
import app.events2.EventReceiver
import app.launcher.LauncherAction
import app.location.status.CurrentLocationEvent
import app.state2.AppStates
import app.util4.FeatureChecker
import androidx.appcompat.app.AppCompatActivity
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.pelnodex.mobi.android.common.App

class MockLocationDialogController {
    private var activity: AppCompatActivity? = null

    private val eventBus by lazy { EventReceiver(this) }

    /**
     * A single reused fragment, so its dialog's isShowing state can prevent stacking a second
     * show.
     */
    private val mockDialog by lazy {
        MockLocationDialogFragment()
    }

    fun setActivity(activity: AppCompatActivity) {
        this.activity = activity
    }

    fun clearActivity() {
        activity = null
    }

    fun initialize() {
        eventBus.subscribeSuspendTo(CurrentLocationEvent::class.java, false) {
            onLocation(it)
        }
    }

    fun onLocation(locationEvent: CurrentLocationEvent) {
        if (!FeatureChecker.isFeatureEnabled()) {
            if (!AppConfig.pushEnabled && locationEvent.location.isMockLocation()) {

                activity?.run {
                    val dialog = mockDialog.dialog
                    // This return exits onLocation, because run is inline.
                    if (dialog != null && dialog.isShowing) return
                    // Forces the show onto the main thread, whatever thread delivers the event.
                    runOnUiThread {
                        mockDialog.isCancelable = false
                        mockDialog.show(supportFragmentManager, (MockLocationDialogFragment.Companion).getTag())
                    }
                } ?: run {
                    if (AppStates.getAppStateGetter().isActive) LauncherAction.bringBackApp(App.context)
                }
            } else {
                val dialog = mockDialog.dialog
                if (dialog != null && dialog.isShowing) dialog.dismiss()
            }
        }
    }

    private fun ILocation.isMockLocation() = isFromMockProvider()

    fun unsubscribe() {
        eventBus.unsubscribeAll()
    }
}
