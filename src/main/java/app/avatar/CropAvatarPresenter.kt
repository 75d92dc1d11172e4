/*
 * Turns a finished crop into an upload, and the upload result into view updates. cropListener is
 * attached to a crop view. onCropped scales and encodes the result and hands the bytes to the
 * AvatarUploader, which calls back showError or handleStatus. An OK status triggers a profile
 * reload before the view is told the crop succeeded. release() uninitializes the uploader's
 * loader.
 */
package app.avatar

import android.graphics.Bitmap
import com.canhub.cropper.CropImageView
import app.log2.CrashReporter
import app.dashboard.profile.DashboardView
import app.roadservice.model.UploadStatus
import app.config.build.UserProfileLoader
import java.io.ByteArrayOutputStream
import pl.lorletix.features.avatar.CropAvatarActivity

internal class CropAvatarPresenter(
    private val view: CropAvatarActivity
) {

    private val uploader: AvatarUploader = AvatarUploader(this)

    fun resetUploader() {
        uploader.reset()
    }

    fun showError() {
        view.showCropError()
    }

    /**
     * A crop error is logged and shown without uploading. Otherwise the bitmap is resized to
     * exactly 256x256 pixels whatever its aspect ratio, then compressed to JPEG at quality 80.
     */
    private fun onCropped(cropView: CropImageView, result: CropImageView.CropResult) {
        val throwable = result.error
        if (throwable != null) {
            CrashReporter.logException(
                Exception("Error while cropping avatar", throwable)
            )
            view.showCropError()
            return
        }
        val bitmap = result.bitmap
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap!!, 256, 256, true)
        val stream = ByteArrayOutputStream()
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        val byteArray = stream.toByteArray()
        uploader.uploadImage(byteArray)
    }

    fun handleStatus(status: UploadStatus) {
        if (status == UploadStatus.OK) {
            val profileLoader = UserProfileLoader()
            // Success is reported only after the profile reload completes, and a failed reload
            // shows the same error as a failed upload.
            profileLoader.loadProfileWithTimeout(object : UserProfileLoader.ProfileListener {
                override fun onProfileLoaded(userProfile: DashboardView) {
                    view.onCropSuccess()
                }

                override fun onLoadFailed() {
                    view.showCropError()
                }
            })
        } else {
            view.showCropError()
        }
    }

    val cropListener = CropImageView.OnCropImageCompleteListener { cropView, result -> onCropped(cropView, result) }

    fun release() {
        uploader.release()
    }
}
