/*
 * Reports whether the current process and uid hold the given permission, true only when it is
 * granted.
 */
package app.checksum

import android.content.Context
import android.content.pm.PackageManager
import android.os.Process

fun Context.hasPermission(permission: String) =
    checkPermission(
        permission,
        Process.myPid(),
        Process.myUid()
    ) == PackageManager.PERMISSION_GRANTED
