/*
 * Builds explicit intents to two activities in a vendor system-manager package and returns the
 * first one the package manager can resolve on this device. Candidates are fixed when the object
 * is first used. resolveAvailableIntent tries them in list order through isResolvable and yields
 * null when none matches.
 */
package vendor.huawei.intents

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

internal object AutoStartIntents {
    private val huaweiPackageName = "com.huawei.systemmanager"
    private val protectActivityName = "com.huawei.systemmanager.optimize.process.ProtectActivity"
    /**
     * Chosen once at initialization: API 28 (P) and above uses the first class name, and older
     * releases use the second.
     */
    private val startupActivityName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"
    } else {
        "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity"
    }

    /**
     * The order sets the priority, so the protect activity is tried before the startup activity.
     */
    private val intentCandidates = arrayListOf(
        Intent().setClassName(huaweiPackageName, protectActivityName),
        Intent().setClassName(huaweiPackageName, startupActivityName)
    )

    fun resolveAvailableIntent(context: Context): Intent? {
        intentCandidates.forEach {
            if (isResolvable(context, it)) {
                // The flag is set on the cached candidate itself, so it stays set for later calls.
                // NEW_TASK lets callers start it from a non-activity context.
                return it.apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
            }
        }
        return null
    }

    fun isResolvable(context: Context, intent: Intent): Boolean {
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category, which is
        // what startActivity requires.
        return context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            .isNotEmpty()
    }
}
