/*
 * Shows a Material alert asking the user to let the app draw over other apps. The positive button
 * sets settingsRequested and opens the system overlay-permission screen for this package through
 * the host activity. Every dismissal then checks that flag and posts an OVERLAY DialogEvent only
 * when the settings screen was not requested. The companion object provides the factory and a
 * check that an activity can handle the settings intent.
 */
package app.dashboard.overlay

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import app.events2.DialogEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * [DialogFragment] checking overlay window enabled status and providing a possibility to enable it.
 */
@RequiresApi(Build.VERSION_CODES.M)
internal class OverlayPermissionDialogFragment : DialogFragment() {

    /**
     * Last dismiss call result (requested to app settings)
     */
    private var settingsRequested = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.overlay_permission_title)
                .setMessage(R.string.overlay_permission_description)
                .setPositiveButton(R.string.proceed) { _, _ -> onPositiveClicked() }
                .setCancelable(true)
                .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every close, whether from a cancel (back or an outside tap, since the dialog is
        // cancelable) or after the positive button. So the flag has to be set before this runs.
        showOverlayNotice()
    }

    private fun onPositiveClicked() {
        // This is set before the alert's automatic dismiss after the button click. That way the
        // following onDismiss sees true and posts no event.
        settingsRequested = true
        // The result goes to the host activity, not to this fragment. If the fragment is detached,
        // nothing is started, but the flag stays true.
        activity?.startActivityForResult(requireContext().buildSettingsIntent(), REQUEST_CODE_OVERLAY)
    }

    private fun showOverlayNotice() {
        if (!settingsRequested) {
            DialogEvent(DialogEvent.DialogType.OVERLAY).post()
        }
    }

    companion object FACTORY {

        const val TAG = "OverlayWindowDialogFrag"
        /**
         * Sent with the settings intent so the host activity can recognise the returning result by
         * this code.
         */
        const val REQUEST_CODE_OVERLAY = 1239

        /**
         * Check whether the overlay permission settings activity can be resolved
         */
        @JvmStatic
        internal fun isPermissionGranted(context: Context): Boolean {
            val packageManager = context.packageManager
            // If the package manager is null, the let yields null and the method returns false.
            return packageManager?.let {
                context.buildSettingsIntent()
                        .resolveActivity(it)
            } != null
        }

        /**
         * Create a dialog fragment instance
         */
        @JvmStatic
        internal fun newInstance() = OverlayPermissionDialogFragment()

        /**
         * Create overlay permission request intent for current context
         */
        private fun Context.buildSettingsIntent() =
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName"))
    }
}
