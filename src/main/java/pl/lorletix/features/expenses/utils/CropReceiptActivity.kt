/*
 * Lets the user crop a receipt image passed in by URI and saves the crop as a JPEG in app-private
 * storage. onCreate loads the image into the crop view asynchronously. The save button shows
 * progress and starts an asynchronous crop. The completion listener then either writes the file
 * and finishes with RESULT_OK, or reports the error, deletes any stored receipt, hides progress
 * and shows a snackbar. The result carries no intent, so the output is reachable only through
 * FILE_NAME.
 */
package pl.lorletix.features.expenses.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import app.log2.CrashReporter
import app.messages.showSnackbar
import com.canhub.cropper.CropImageView.CropResult
import androidx.appcompat.app.AppCompatActivity
import pl.lorletix.features.expenses.R
import pl.lorletix.libraries.utils.kotlin.setVisible
import expenses.ui.binding.CropReceiptBinding

class CropReceiptActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE = 2607213
        const val FILE_NAME = "receipt_to_send.jpg"
        const val EXTRA_IMAGE_URI = "IMAGE_URI"
    }

    /**
     * Inflated on first access in onCreate on the main thread, so no synchronization is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CropReceiptBinding.inflate(layoutInflater) }

    /**
     * Null when the starting intent has no EXTRA_IMAGE_URI, and the value is handed to
     * setImageUriAsync as it is.
     */
    private val imageUri: Uri? by lazy { intent.getParcelableExtra(EXTRA_IMAGE_URI) }

    private fun showProgress(show: Boolean) {
        binding.progressIndicator.setVisible(show)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.cropImageView.setImageUriAsync(imageUri)

        // Stores the cropped receipt in app-private storage and returns to the caller
        binding.cropImageView.setOnCropImageCompleteListener { _, result: CropResult ->
            if (result.error == null) {
                // MODE_PRIVATE overwrites an earlier receipt with the same name, and use closes
                // the stream even if compress throws.
                openFileOutput(FILE_NAME, Context.MODE_PRIVATE).use { out ->
                    result.bitmap!!.compress(
                        Bitmap.CompressFormat.JPEG,
                        80,
                        out
                    )
                }
                // Set before finish so the caller receives RESULT_OK.
                setResult(RESULT_OK)
                finish()
            } else {
                CrashReporter.logException(
                    Exception("Error while cropping receipt", result.error)
                )
                // Removes a file left by an earlier successful save, so a failed crop leaves no
                // receipt behind.
                deleteFile(FILE_NAME)
                showProgress(false)
                showSnackbar(R.string.error_try_again_later)
            }
        }

        binding.saveButton.setOnClickListener {
            // The indicator stays up until the listener hides it on error. On success the activity
            // finishes instead.
            showProgress(true)
            binding.cropImageView.croppedImageAsync()
        }

        binding.closeButton.setOnClickListener {
            finish()
        }
    }
}
