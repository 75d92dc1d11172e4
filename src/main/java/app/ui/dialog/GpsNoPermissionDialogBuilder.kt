/*
 * Shows a Material alert asking for location permission. Its positive button builds a
 * FenriZaAction intent with a LoggedInBackgroundLocationFragment argument and starts it. That work
 * runs in a coroutine on the caller's lifecycle scope, so it is cancelled if that lifecycle ends
 * first. The negative button only dismisses the dialog.
 */
package app.ui.dialog


import kotlinx.coroutines.launch
import android.content.Context
import android.content.DialogInterface
import app.action2.FeaturesProvider
import app.core.common.features.lookup.get
import app.loggedin.FenriZaAction
import androidx.lifecycle.LifecycleCoroutineScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.lorletix.pelnodex.mobi.android.core.R

class GpsNoPermissionDialogBuilder {

    companion object {

        fun showGpsDialog(context: Context, lifecycleScope: LifecycleCoroutineScope) {
            MaterialAlertDialogBuilder(context).apply {
                setTitle(R.string.gps_permission_title)
                setMessage(R.string.gps_permission_desc)
                setPositiveButton(R.string.gps_permission_on, {dialog, which -> onPositiveClicked(lifecycleScope, context, dialog, which)})
                setNegativeButton(android.R.string.no, {dialog, which -> onNegativeClicked(dialog, which)})
            }.create().apply { show() }
        }

        private suspend fun enableGps(context: Context) {
            var intent =  FeaturesProvider.get<FenriZaAction>().buildIntent(context, arrayListOf("LoggedInBackgroundLocationFragment"))
            // Only startActivity is forced onto the main thread, while the intent is built on
            // whatever dispatcher the calling coroutine uses.
            withContext(Dispatchers.Main) {
                context.startActivity(intent)
            }
        }

        private fun onPositiveClicked(lifecycleScope: LifecycleCoroutineScope, context: Context, di: DialogInterface, which: Int) {
            lifecycleScope.launch {
                enableGps(context)
            }
            di.dismiss()
        }

        private fun onNegativeClicked(di: DialogInterface, which: Int) {
            di.dismiss()
        }

    }

}
