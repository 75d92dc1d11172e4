/*
 * Lets the user crop an image passed in by URI and reports the outcome to the caller as the
 * activity result. Save shows progress and starts an asynchronous crop, whose completion goes to
 * the presenter's listener. The presenter is set up in onStart and torn down in onStop.
 * finishSuccess and onFailed post their work to the UI thread, so they may be called from any
 * thread.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.avatar

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import kotlinx.android.synthetic.main.activity_crop_avatar_layout.*
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.R

class CropAvatarActivity : AbstractActivity() {

    companion object {
        const val REQUEST_CROP_IMAGE = 21373
        const val IMAGE_URI = "IMAGE_URI"
    }

    /**
     * Lazy so the intent is read only once the activity is running; yields null if the caller sent
     * no IMAGE_URI extra.
     */
    private val imageUri by lazy {
        this.intent.getParcelableExtra<Uri>(IMAGE_URI)
    }

    private val presenter = CropAvatarPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_avatar_layout)

        this.cropImageView.setImageUriAsync(this.imageUri)
        this.cropImageView.setOnCropImageCompleteListener(this.presenter.cropImageCompleteListener())
        this.saveButton.setOnClickListener {
            showProgress(true)
            this.cropImageView.getCroppedImageAsync()
        }
        // No setResult here, so the caller gets the default RESULT_CANCELED with no data.
        this.closeButton.setOnClickListener {
            finish()
        }
        this.retryButton.setOnClickListener {
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        this.presenter.initialize()
    }

    override fun onStop() {
        super.onStop()
        this.presenter.uninitialize()
    }

    fun finishSuccess() {
        this.runOnUiThread {
            showProgress(false)
            // The OK result carries no data intent.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun onFailed() {
        this.runOnUiThread {
            showProgress(false)
            Toast.makeText(this, R.string.error_try_again_later, Toast.LENGTH_SHORT).show()
        }
    }

}
