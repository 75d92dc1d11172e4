package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk

import e.w.a.c_2

/**
 * A stateless singleton, so one instance can serve every dialog's button action.
 */
object DismissListener : (c_2) -> Unit {
    override fun invoke(it: c_2) {
        it.dismiss()
    }
}
