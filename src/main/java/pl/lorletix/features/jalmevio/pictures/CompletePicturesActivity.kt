/*
 * Lets the user add photos to an existing offer identified by an id from the intent.
 * AddPicturesViewModel holds the picked pictures and the action button, and PicturesViewModel
 * loads the offer and uploads images. onCreate starts loading the details and wires the button to
 * upload the current pictures and show the progress layout. When the offerDetails result arrives,
 * success returns RESULT_OK and opens the details screen with the updated offer. Failure reports
 * the error and hides the progress.
 */
package pl.lorletix.features.jalmevio.pictures

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.RelativeLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.snackbar.Snackbar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import app.log2.CrashReporter
import app.pictures.PicturesViewModel
import pictures.upload.AddPicturesViewModel
import pl.lorletix.feature.talralio.R
import pl.lorletix.features.jalmevio.offers.details.MotoDetailsNewActivity
import pl.lorletix.libraries.utils.kotlin.setVisible

class CompletePicturesActivity : AppCompatActivity() {

    private val picturesViewModel by lazy {
        ViewModelProvider(this).get(AddPicturesViewModel::class.java)
    }

    private val uploadViewModel by lazy {
        ViewModelProvider(this).get(PicturesViewModel::class.java)
    }

    /**
     * Falls back to -1 when there is no intent or no extra, and that value is passed on to
     * loadOfferDetails unchanged.
     */
    private val offerId: Long by lazy {
        intent?.getLongExtra(extraOfferKey, -1) ?: -1
    }

    companion object {
        const val extraOfferKey = "extra_offer"
    }

    /**
     * Only a non-null error is sent to the crash reporter, and the snackbar is anchored on the
     * progress layout.
     */
    private fun showSnackbar(msg: String, error: Throwable? = null) {
        if (error != null) {
            CrashReporter.logException(error)
        }
        Snackbar.make(this.findViewById<RelativeLayout>(R.id.progress), msg, Snackbar.LENGTH_LONG).show()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        setContentView(R.layout.activity_complete_pictures)
        findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // Uploads whatever the pictures LiveData holds at click time. Only the failure branch
        // below hides the progress again.
        picturesViewModel.setButton({
            uploadViewModel.sendImages(picturesViewModel.pictures.value)
            findViewById<RelativeLayout>(R.id.progress).setVisible(true)
        }, "Zaktualizuj ofertę")
        uploadViewModel.loadOfferDetails(offerId)
        // Observed without a handler
        uploadViewModel.detailsSource.observe(this) { }
        uploadViewModel.offerDetails.observe(this) { solution ->
            solution?.let {
                if (it.isSuccess) {
                    val intent = Intent(this, MotoDetailsNewActivity::class.java)
                    // The updated offer goes under the details screen's offer key, so that screen
                    // renders it without a fetch by id. The coffee dialog is turned off
                    // explicitly.
                    intent.putExtra(MotoDetailsNewActivity.extraOfferKey, it.value as Serializable)
                    intent.putExtra("show_coffee_dialog", false)
                    // The result is set before finish so the caller receives RESULT_OK. finish
                    // only schedules the close, so startActivity on the next line still runs from
                    // this context.
                    setResult(Activity.RESULT_OK)
                    finish()
                    startActivity(intent)
                } else {
                    // The failure is logged with a generic message, and the progress is hidden so
                    // the user can press the button again.
                    showSnackbar(getString(R.string.exception_post_offer), it.failure)
                    findViewById<RelativeLayout>(R.id.progress).setVisible(false)
                }
            }
        }
    }
}
