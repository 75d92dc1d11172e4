/*
 * Implements the package conversions by copying fields from a PackageInfo or an Intent into
 * message objects. It keeps no state, so the methods may be called in any order.
 */
package app.mapper

import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import app.message2.InstalledApp
import app.message2.UninstalledApp
import app.message2.UpdatedApp

@TargetApi(21)
class PackageInfoMapper : PackageInfoConverter {
    override fun toAppInfo(infoApp: PackageInfo): UpdatedApp {
        with(infoApp) {
            return UpdatedApp(
                packageName,
                firstInstallTime,
                versionCode
            )
        }
    }

    override fun toAppInfoFlagged(infoApp: PackageInfo): InstalledApp {
        with(infoApp) {
            // The last argument is true when the app's flags include FLAG_SYSTEM, as for a
            // preinstalled system app.
            return InstalledApp(
                packageName,
                firstInstallTime,
                versionCode,
                applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
            )
        }
    }


    override fun toPackageEvent(infoApp: Intent, timestamp: Long): UninstalledApp {
        // The intent's data string has the form "package:<name>" and loses its prefix. A missing
        // data string gives an empty package name.
        return UninstalledApp(
                infoApp.dataString?.replace("package:","") ?: "",
                timestamp
            )
    }
}
