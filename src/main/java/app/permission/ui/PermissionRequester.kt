package app.permission.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands out one PermissionRequest per feature (camera, storage, location...). Each request asks the user for its
 * permissions on checkPermissions and, once the activity forwards the result, runs its callback and tells every
 * registered PermissionListener which permissions were granted.
 */
object PermissionRequester {

    interface PermissionListener {
        fun onPermissionsGranted(permissions: List<String>)
    }

    private const val CAMERA_REQUEST = 7001
    private const val STORAGE_REQUEST = 7002
    private const val CAMERA_STORAGE_REQUEST = 7003
    private const val MEDIA_REQUEST = 7004
    private const val LOCATION_REQUEST = 7005
    private const val AUDIO_REQUEST = 7006
    private const val PHONE_STATE_REQUEST = 7007

    private val listeners = CopyOnWriteArrayList<PermissionListener>()

    fun addListener(listener: PermissionListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: PermissionListener) {
        listeners.remove(listener)
    }

    /**
     * Scoped storage (API 29+) needs no permission for the app's own files.
     */
    private fun storagePermissions(): Array<String> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE) else emptyArray()

    fun cameraPermissionRequest() = PermissionRequest(CAMERA_REQUEST, arrayOf(Manifest.permission.CAMERA))

    fun cameraOnlyRequest() = PermissionRequest(CAMERA_REQUEST, arrayOf(Manifest.permission.CAMERA))

    fun storageRequest() = PermissionRequest(STORAGE_REQUEST, storagePermissions())

    fun cameraStorageRequest() = PermissionRequest(CAMERA_STORAGE_REQUEST, arrayOf(Manifest.permission.CAMERA) + storagePermissions())

    fun mediaRequest() = PermissionRequest(MEDIA_REQUEST, arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO) + storagePermissions())

    fun defaultLocationRequest() = PermissionRequest(LOCATION_REQUEST, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))

    fun audioRequest() = PermissionRequest(AUDIO_REQUEST, arrayOf(Manifest.permission.RECORD_AUDIO))

    fun phoneStateRequest() = PermissionRequest(PHONE_STATE_REQUEST, arrayOf(Manifest.permission.READ_PHONE_STATE))

    class PermissionRequest(private val requestCode: Int, private val permissions: Array<String>) {

        private var callback: (() -> Unit)? = null

        /**
         * Runs once the user grants every permission of this request.
         */
        fun setCallback(callback: () -> Unit) {
            this.callback = callback
        }

        /**
         * True when every permission is held already; otherwise asks the user for the missing ones and returns false.
         */
        fun checkPermissions(activity: Activity?): Boolean {
            if (activity == null) return false
            val missing = permissions.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
            if (missing.isEmpty()) return true
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
            return false
        }

        fun isAllGranted(grantResults: IntArray) =
            grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

        /**
         * Results of other requests are ignored.
         */
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
            if (requestCode != this.requestCode || !isAllGranted(grantResults)) return
            listeners.forEach { it.onPermissionsGranted(permissions.filterNotNull()) }
            callback?.invoke()
        }
    }
}
