/*
 * Builds paths under a directory name held in a string resource. getStorageRoot picks the public
 * external storage root only when the write permission is granted and the WRITE_EXTERNAL_STORAGE
 * preference is on. Otherwise it picks the app's private files directory. getFullSdPath joins that
 * root with the directory name.
 */
package app.travel.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import androidx.core.content.ContextCompat
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import java.util.Locale
import pl.lorletix.features.prirenor.R

object StoragePaths {
    fun getSdPath(context: Context): String = context.resources.getString(R.string.pelnodex_sd_path)

    fun resolvePath(context: Context, name: String): String =
        java.lang.String.format(Locale.getDefault(), "%s/%s", getSdPath(context), name)

    fun getStorageRoot(context: Context): String {
        val canWriteSdcard = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED

        val result = if (canWriteSdcard &&
            AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.WRITE_EXTERNAL_STORAGE)
        ) {
            Environment.getExternalStorageDirectory().absolutePath
        } else {
            context.filesDir.absolutePath
        }

        return result
    }

    fun getFullSdPath(context: Context): String = "${getStorageRoot(context)}/${getSdPath(context)}"
}
