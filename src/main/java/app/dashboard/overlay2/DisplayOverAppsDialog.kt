/*
 * Asks the user to let the app draw over other apps. Its single button opens the system
 * overlay-permission settings for this package and then closes the dialog. newInstance gives it an
 * empty arguments bundle.
 */
package app.dashboard.overlay2

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.fragment.app.DialogFragment
import pl.lorletix.pelnodex.mobi.android.dvr.R

/**
 * Dialog asking user for DISPLAY_OVER_APPS permission
 */
@RequiresApi(api = 23)
class DisplayOverAppsDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context)
                .setTitle(R.string.display_over_apps_title)
                .setMessage(R.string.display_over_apps_description)
                .setPositiveButton(R.string.display_over_apps_go, this::openOverlaySettings)
                .create()
    }

    private fun openOverlaySettings(ignored1: DialogInterface, ignored2: Int) {
        // The package: URI points the settings screen at this app. If the fragment is detached,
        // activity is null, so no screen is started, but the dialog is still dismissed.
        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:${activity?.packageName}"))
        activity?.startActivity(intent)
        dismiss()
    }

    companion object {
        const val TAG = "DisplayOverApsDialog"

        @JvmStatic
        fun newInstance(): DisplayOverAppsDialog {
            val b = Bundle()
            val fragment = DisplayOverAppsDialog()
            fragment.arguments = b
            return fragment
        }
    }
}
