/*
 * Drives the DVR icon: RecordingEvent switches its image, and VisibilityEvent tracks whether the
 * DVR is shown. A tap checks the media permission and then opens the DVR by posting
 * ShowEvent(true), provided the app may draw overlays. Otherwise a single DisplayOverAppsDialog is
 * shown. initialize must run before events or taps are handled, and uninitialize removes both the
 * subscriptions and the click listener. The host activity must forward permission results through
 * onPermissionResult.
 */
package app.report.dvr

import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import app.analytics2.Analytics
import app.dashboard.overlay2.DisplayOverAppsDialog
import app.device.Initializable
import app.events2.EventBus
import app.events2.EventReceiver
import app.events2.RecordingEvent
import app.events2.ShowEvent
import app.events2.VisibilityEvent
import app.permission.ui.PermissionRequester
import kotlinx.coroutines.Dispatchers
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.main.MainReportActivity
import pl.lorletix.pelnodex.mobi.android.core.R

class ReportDvrControl(
    private val activity: MainReportActivity,
    private val dvrIcon: ImageView,
) : Initializable {

    /**
     * The permission request whose callback opens the DVR.
     */
    private val closeEventFromState = PermissionRequester.mediaRequest()

    // Last visibility state reported for the DVR; a change to hidden is logged as "dvr_main_close"
    private var wasRecording = false

    private val scope = EventReceiver(returnDispatcher = Dispatchers.Main)

    /**
     * Both subscriptions run their handlers on the main dispatcher.
     */
    override fun initialize() {
        scope
            .subscribeSuspendTo<RecordingEvent>(false) { updateIcon(it) }
            .subscribeSuspendTo<VisibilityEvent>(false) { onRecordingStateChanged(it) }
        dvrIcon.setOnClickListener { onIconClick(it) }
    }

    override fun uninitialize() {
        scope.unsubscribeAll()
        dvrIcon.setOnClickListener(null)
    }

    /**
     * Returns true and posts ShowEvent(false) when the DVR was last reported visible. The caller
     * can use the result to know the request was handled.
     */
    fun stopRecordingIfActive(): Boolean {
        if (wasRecording) {
            EventBus.postEvent(ShowEvent(false), false)
            return true
        }
        return false
    }

    private fun onIconClick(view: View) {
        requestOverlayPermission()
    }

    private fun updateIcon(event: RecordingEvent) {
        if (event.recording) {
            dvrIcon.setImageResource(R.drawable.dvr_record_start)
        } else {
            dvrIcon.setImageResource(R.drawable.rec)
        }
    }

    private fun onRecordingStateChanged(event: VisibilityEvent) {
        val visible = event.visible
        // Logs only on a visible-to-hidden transition, so repeated hidden events are not logged
        // twice.
        if (!visible && wasRecording != visible) {
            Analytics.logEvent(activity, "dvr_main_close")
        }
        wasRecording = visible
    }

    // Opens the DVR right away when already granted, otherwise once the permission result arrives
    private fun requestOverlayPermission() {
        val granted = closeEventFromState.checkPermissions(activity)
        // The callback is replaced on each tap, so a later permission result opens the DVR.
        closeEventFromState.setCallback {
            openDvr()
        }
        if (granted) {
            openDvr()
        }
    }

    /**
     * The activity must forward its onRequestPermissionsResult here for the callback to fire.
     */
    fun onPermissionResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        closeEventFromState.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Below API 23 drawing over other apps needs no runtime check; otherwise the overlay dialog is shown
    private fun openDvr() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            EventBus.postEvent(ShowEvent(true))
            Analytics.logEvent(activity, "dvr_main_open")
            return
        }
        if (Settings.canDrawOverlays(activity)) {
            EventBus.postEvent(ShowEvent(true))
            Analytics.logEvent(activity, "dvr_main_open")
        } else {
            val manager = activity.supportFragmentManager
            // The tag check keeps repeated taps from stacking several overlay dialogs.
            if (manager.findFragmentByTag("DisplayOverApsDialog") == null) {
                DisplayOverAppsDialog.newInstance().show(manager, "DisplayOverApsDialog")
            }
        }
    }
}
