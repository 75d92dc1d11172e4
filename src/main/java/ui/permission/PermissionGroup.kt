/*
 * Each object fixes the Android permissions that PermissionRequest checks and requests together. A
 * group counts as granted only when every permission in its array is granted.
 */
package ui.permission

import android.Manifest

sealed class PermissionGroup private constructor(val permissions: Array<String>) {
    object CameraGroup : PermissionGroup(arrayOf(Manifest.permission.CAMERA))
    object LocationGroup :
        PermissionGroup(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))

    object BackgroundLocationGroup : PermissionGroup(arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION))

    object CameraStorageGroup : PermissionGroup(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA))
    object StorageGroup : PermissionGroup(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
}
