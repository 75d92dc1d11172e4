/*
 * Builds settings intents for the overlay permission screen and the battery optimization list, and
 * checks whether the app is still under battery optimization. Both intents carry NEW_TASK so they
 * can be started from any Context. Callers below API 23 must skip the functions marked
 * RequiresApi. needsBatteryOptimizationExemption does its own version check.
 */
package vendor.huawei.intents

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.annotation.RequiresApi

object PowerSettingsIntents {

    @RequiresApi(Build.VERSION_CODES.M)
    fun createOverlayPermissionIntent(context: Context): Intent {
        // The "package:" URI scopes the settings screen to this app's own entry.
        return Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${context.packageName}")
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun createBatteryOptimizationIntent(): Intent {
        return Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
    }

    /**
     * Returns true only on API 23 or later when the app is not yet exempt. Below that level it
     * always returns false.
     */
    fun needsBatteryOptimizationExemption(context: Context): Boolean {
        val powerManager: PowerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val packageName = context.packageName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return !powerManager.isIgnoringBatteryOptimizations(packageName)
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun canResolveOverlayIntent(context: Context): Boolean {
        // Returns false when packageManager is null or when no activity resolves the overlay
        // intent.
        return context.packageManager
            ?.let { createOverlayPermissionIntent(context).resolveActivity(it) != null }
            ?: false
    }

}
