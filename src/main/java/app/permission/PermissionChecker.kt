/*
 * Reports whether the app holds each permission in a fixed set and packs the results into proto
 * messages. getPermissionStatuses maps each applicable Permission to a granted flag through
 * isGranted, skipping the two API 29 entries on older devices. toProtoStates then turns that map
 * into Priority messages. No state is kept between calls.
 */
package app.permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import app.util3.isIgnoringBatteryOptimizations
import app.proto.messages2.ProtoMessages

class PermissionChecker {

    /**
     * protoId is the number sent in the proto message; ids don't follow declaration order, so
     * values() order isn't id order.
     */
    enum class Permission(val androidPermission: String, val protoId: Int) {
        ANDROID_CAMERA(Manifest.permission.CAMERA, 1),
        ACCESS_FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, 2),
        ACCESS_COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION, 3),
        MICROPHONE(Manifest.permission.RECORD_AUDIO, 4),
        STORAGE(Manifest.permission.READ_EXTERNAL_STORAGE, 5),
        READ_PHONE_STATE(Manifest.permission.READ_PHONE_STATE, 6),
        /**
         * Not a manifest permission; isGranted checks this entry and the next through their own
         * branches, never through checkSelfPermission.
         */
        DRAW_OVERLAYS("DRAW_OVERLAYS", 7),
        IGNORING_BATTERY_OPTIMIZATIONS("IGNORING_BATTERY_OPTIMIZATIONS", 10),
        ACTIVITY_RECOGNITION(Manifest.permission.ACTIVITY_RECOGNITION, 8),                  // API 29
        ACCESS_BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION, 9),      // API 29
    }

    private fun isGranted(permission: Permission, context: Context): Boolean = when (permission) {
        Permission.DRAW_OVERLAYS -> Settings.canDrawOverlays(context)
        Permission.IGNORING_BATTERY_OPTIMIZATIONS -> context.isIgnoringBatteryOptimizations()
        else -> ContextCompat.checkSelfPermission(context, permission.androidPermission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * On API < 29, don't check for activity recognition or background location.
     */
    fun getPermissionStatuses(context: Context): Map<Permission, Boolean> {
        // On API 28 the map gets 8 entries; on Q and above, all 10.
        val list = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Permission.values().filter { it !in listOf(Permission.ACTIVITY_RECOGNITION, Permission.ACCESS_BACKGROUND_LOCATION) }
        } else Permission.values().asList()

        // associateWith keeps the list's enum order in the returned map.
        return list.associateWith { isGranted(it, context) }
    }

    /**
     * Each entry becomes one Priority, with level set to protoId and urgent to the granted flag;
     * an empty map gives an empty array.
     */
    fun toProtoStates(allowedPermissions: Map<Permission, Boolean>) =
        allowedPermissions.map { (permission, allowed) ->
            ProtoMessages.Priority().apply {
                this.level = permission.protoId
                this.urgent = allowed
            }
        }.toTypedArray()
}
