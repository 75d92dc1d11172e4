/*
 * Shows a verify-data alert with a single positive button; the given action runs only when that
 * button is pressed, not when the dialog is closed some other way.
 */
package app.dashboard.insurance.ocac.offers

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.pelnodex.mobi.android.dashboard.R

object VerifyDataDialog {
    fun showVerifyDataDialog(context: Context, action: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.text_verify_data)
            .setMessage(R.string.text_verify_data_description)
            .setPositiveButton(R.string.understood) { _, _ -> action() }
            .show()
    }
}
