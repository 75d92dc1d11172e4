/*
 * Names five location-permission states, each carrying its own name as a string. determineState
 * checks fine and background location grants through PermissionChecker and maps them onto ALWAYS,
 * IN_USE or DENIED; it never returns NOT_DETERMINED or RESTRICTED.
 */
package location.permission

import android.Manifest
import android.content.Context
import android.os.Build
import task.support.PermissionChecker

enum class LocationPermission(val value: String) {
    NOT_DETERMINED("NOT_DETERMINED"),
    RESTRICTED("RESTRICTED"),
    DENIED("DENIED"),
    ALWAYS("ALWAYS"),
    IN_USE("IN_USE");

    companion object {
        /**
         * Only fine location counts as in-use access. Before Android 10 (Q), background access
         * counts as granted, so a fine-location grant there yields ALWAYS.
         */
        fun determineState(context: Context): LocationPermission {
            val isInUse = PermissionChecker.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)

            val isBackground = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                PermissionChecker.hasPermissions(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            } else true

            return when {
                isInUse && isBackground -> ALWAYS
                isInUse && !isBackground -> IN_USE
                !isInUse -> DENIED
                else -> NOT_DETERMINED
            }
        }
    }
}
