/*
 * Walks a permission request's result and, for background location, logs an AccessControlException
 * to the crash reporter. Permission names and grant codes are paired by position.
 */
package app.dashboard.channels

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.log2.CrashReporter
import java.security.AccessControlException

class PermissionResultHandler {

    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        context: Context
    ) {
        // Tracks the iterator's index so grantResults[pos] belongs to the same permission;
        // grantResults shorter than permissions would throw.
        var pos = 0
        val iterator = permissions.iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next == Manifest.permission.ACCESS_BACKGROUND_LOCATION && grantResults[pos] == PackageManager.PERMISSION_DENIED) {
                CrashReporter.logException(AccessControlException("No permission to background granted"))
            }

            // This branch logs the same exception as the denied case, so either outcome for
            // background location produces a report.
            if (next == Manifest.permission.ACCESS_BACKGROUND_LOCATION && grantResults[pos] == PackageManager.PERMISSION_GRANTED) {
                CrashReporter.logException(AccessControlException("No permission to background granted"))
            }
            pos += 1
        }
    }
}
