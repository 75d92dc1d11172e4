/*
 * A reusable dialog action that only dismisses the MaterialDialog it receives.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk

import com.afollestad.materialdialogs.MaterialDialog

object DismissListener : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
    }
}
