/*
 * Gates sharing from the quiz congratulations screen behind the write-storage permission. share()
 * runs at once if the permission is already held; otherwise a system request is made. The result
 * callback then runs share() only when every requested permission was granted.
 */
package app.quiz

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils
import pl.lorletix.features.orlenquiz.EvlanorQuizCongratulationsActivity

fun EvlanorQuizCongratulationsActivity.requestWriteStoragePermission() {
    val request = WRITE_STORAGE_PERMISSIONS
    if (PermissionUtils.hasSelfPermissions(this, *request)) share()
    else ActivityCompat.requestPermissions(
        this,
        request,
        WRITE_STORAGE_REQUEST_CODE
    )
}

fun EvlanorQuizCongratulationsActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {
    // Results that carry any other request code are ignored.
    if (requestCode == WRITE_STORAGE_REQUEST_CODE) {
        if (PermissionUtils.verifyPermissions(*grantResults)) share()
    }
}

private const val WRITE_STORAGE_REQUEST_CODE = 0
private val WRITE_STORAGE_PERMISSIONS = arrayOf(
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)
