/*
 * Shows a non-cancelable location error dialog whose only button broadcasts a shutdown intent with
 * the reason "MockLocationEnabled". The fragment also observes the process-wide lifecycle,
 * registering in onCreate and unregistering in onDestroy, so it sends the same shutdown broadcast
 * if the whole app goes to the background while the dialog is showing.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.common.lifecycle.mockLocationDialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.action2.AppIntents
import pl.lorletix.pelnodex.mobi.android.common.App as App2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.pelnodex.mobi.android.core.R

class MockLocationDialogFragment : DialogFragment(), LifecycleObserver {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot dismiss the dialog, so the close button or going to
        // the background are the only ways out.
        isCancelable = false
        // Because this is the process lifecycle, ON_STOP fires when the whole app leaves the
        // foreground, not when this fragment stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onDestroy() {
        // Unregistering here keeps the process lifecycle from holding and calling a destroyed
        // fragment.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        super.onDestroy()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireActivity())
            .setTitle(R.string.services_error_title_location)
            .setMessage(R.string.services_error_message_location)
            .setNegativeButton(R.string.close_app) { dialog, which ->
                sendShutDownBroadcast(
                    dialog,
                    which
                )
            }
            .create()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnteredBackground() {
        val currentDialog = dialog
        // Nothing is sent if the dialog was never created or is no longer showing.
        if (currentDialog != null && currentDialog.isShowing == true) {
            App2.getContext().sendBroadcast(AppIntents.shutdownIntent(
                App2.getContext(),
                "MockLocationEnabled"
            ))
        }
    }

    companion object {
        /**
         * The dialog and button arguments are ignored, so a click sends the same broadcast as
         * backgrounding.
         */
        private fun sendShutDownBroadcast(dialog: DialogInterface, which: Int) {
            App2.getContext().sendBroadcast(AppIntents.shutdownIntent(
                App2.getContext(),
                "MockLocationEnabled"
            ))
        }

        fun getTag(): String = tag

        private val tag = "MockLockationDialogFragment"
    }
}
