/*
 * Lets the user crop an image passed in by URI and reports the outcome as the activity result.
 * Save shows the progress indicator and starts an asynchronous crop. CropAvatarPresenter supplies
 * the listener that receives the crop result, and it then calls showCropError or onCropSuccess,
 * which both switch to the UI thread before touching views. The presenter's uploader is reset in
 * onStart and released in onStop, so each visible period starts fresh.
 */
package pl.lorletix.features.avatar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.avatar.CropAvatarPresenter
import app.avatar.ui.ActivityCropAvatarBinding
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.libraries.utils.kotlin.setVisible

class CropAvatarActivity : AppCompatActivity() {

    companion object {
        const val REQUEST_CODE = 21373
        const val EXTRA_IMAGE_URI = "IMAGE_URI"
    }

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCropAvatarBinding.inflate(layoutInflater) }
    private val imageUri: Uri? by lazyIntentExtra(EXTRA_IMAGE_URI)

    private val cropHelper = CropAvatarPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.cropImageView.setImageUriAsync(imageUri)
        binding.cropImageView.setOnCropImageCompleteListener(cropHelper.cropListener)

        binding.saveButton.setOnClickListener(this::onCropClicked)
        binding.closeButton.setOnClickListener(this::onBackClicked)
        binding.retryButton.setOnClickListener(this::onCancelClicked)
    }

    override fun onStart() {
        super.onStart()
        cropHelper.resetUploader()
    }

    override fun onStop() {
        super.onStop()
        cropHelper.release()
    }

    /**
     * The progress indicator stays visible until showErrorToast or finishWithResultOk hides it.
     */
    private fun onCropClicked(v: View) {
        showProgress(true)
        binding.cropImageView.croppedImageAsync()
    }

    /**
     * This path does not call setResult, so the caller gets Android's default RESULT_CANCELED with
     * no data.
     */
    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * Bound to the retry button, this sets RESULT_CANCELED explicitly with an empty Intent.
     */
    private fun onCancelClicked(v: View) {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    fun showCropError() {
        runOnUiThread { showErrorToast() }
    }

    fun onCropSuccess() {
        runOnUiThread { finishWithResultOk() }
    }

    private fun finishWithResultOk() {
        showProgress(false)
        // The OK result carries no data, so the caller learns only that the crop succeeded.
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun showProgress(visible: Boolean) {
        binding.progressIndicator.setVisible(visible)
    }

    private fun showErrorToast() {
        showProgress(false)
        Toast.makeText(this, R.string.error_try_again_later, Toast.LENGTH_SHORT).show()
    }

}
