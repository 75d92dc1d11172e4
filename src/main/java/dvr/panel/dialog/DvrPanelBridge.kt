package dvr.panel.dialog

import android.app.Activity
import android.widget.Toast
import camera.events.CameraEvent
import pl.lorletix.pelnodex.mobi.android.core.R
import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController

/**
 * Relays DVR controller state changes to the recording dialog, switching the record button icon
 * and enabling or disabling its controls around recording, preview and restart. Most callbacks
 * post their view work through runOnUiThread, so it runs on the UI thread whichever thread calls
 * them. onSaveWithoutRestart, and the progress calls in onRestartStarted and onRestartFinished,
 * reach the dialog directly on the calling thread.
 */
class DvrPanelBridge(
    private val activity: Activity,
    private val dvrPanel: DvrDialog
) : DvrController.StateListener, DvrController.SaveAndRestartListener {

    override fun onSaveWithoutRestart() {
        dvrPanel.startBackgroundRecord()
    }

    /**
     * Stopping a recording and stopping the service both return the panel to idle: start icon,
     * controls enabled, recording flag false.
     */
    override fun onRecordStopped() {
        activity.runOnUiThread {
            dvrPanel.setRecordIcon(R.drawable.dvr_record_start)
            dvrPanel.setControlsEnabled(true)
            dvrPanel.notifyRecordStarted(false)
        }
    }


    /**
     * Controls stay disabled while a transition runs, until a matching started, stopped or
     * finished callback re-enables them.
     */
    override fun onRecordProgress() {
        activity.runOnUiThread {
            dvrPanel.setControlsEnabled(false)
        }
    }

    /**
     * hideProgress runs immediately, before the queued re-enable.
     */
    override fun onRestartFinished() {
        dvrPanel.hideProgress()
        activity.runOnUiThread {
            dvrPanel.setControlsEnabled(true)
        }
    }

    /**
     * The record button switches to the stop icon while recording.
     */
    override fun onRecordStarted() {
        activity.runOnUiThread {
            dvrPanel.setRecordIcon(R.drawable.dvr_record_stop)
            dvrPanel.setControlsEnabled(true)
            dvrPanel.notifyRecordStarted(true)
        }
    }

    override fun onServiceStopping() {
        activity.runOnUiThread {
            dvrPanel.setRecordIcon(R.drawable.dvr_record_start)
            dvrPanel.setControlsEnabled(true)
            dvrPanel.notifyRecordStarted(false)
        }
    }

    /**
     * showSavingProgress is called right away, while the disable is only queued.
     */
    override fun onRestartStarted() {
        activity.runOnUiThread {
            dvrPanel.setControlsEnabled(false)
        }
        dvrPanel.showSavingProgress()
    }

    override fun onPreviewProgress() {
        activity.runOnUiThread {
            dvrPanel.setControlsEnabled(false)
        }
    }

    override fun onPreviewStopped() {
        activity.runOnUiThread {
            dvrPanel.setControlsEnabled(true)
        }
    }

    override fun onPreviewStarted() {
        activity.runOnUiThread {
            dvrPanel.setRecordIcon(R.drawable.dvr_record_start)
            dvrPanel.setControlsEnabled(true)
        }
    }

    override fun onError(error: CameraEvent.ErrorType) {
        // errors are not handled here
    }

    /**
     * stringId is a string resource shown as a long toast.
     */
    override fun showMessage(stringId: Int) {
        activity.runOnUiThread {
            Toast.makeText(activity, stringId, Toast.LENGTH_LONG).show()
        }
    }
}
