/*
 * Hosts CaptureImageFragment and hands back the photos it took. onCreate tells the shared
 * CaptureViewModel how many photos are left and the orientation to use for its prompt. The system
 * back action and the view model's dismissEvent both end in onBackPressed, which returns the view
 * model's photoUris under "uris_result_data" with RESULT_OK and finishes.
 */
package pl.lorletix.features.autoplaccamerax

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.camera.autoplace.config.CaptureImageFragment
import app.camera.autoplace.config.CaptureViewModel

@Keep
class CaptureImageActivity : AppCompatActivity() {

  private val viewModel: CaptureViewModel by lazy {
    ViewModelProvider(this).get(CaptureViewModel::class.java)
  }

  private val currentCount by lazy { intent.getIntExtra("current_count", 0) }
  private val maxCount by lazy { intent.getIntExtra("max_count", 48) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_capture)

    // The number of photos left: current_count 10 and max_count 48 give 38, and with neither extra
    // it is 48.
    viewModel.maxPhotos = maxCount - currentCount
    viewModel.updatePrompt(resources?.configuration?.orientation)
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction().replace(R.id.container, CaptureImageFragment()).commitAllowingStateLoss()
    }
    setupObservers()
  }

  private fun setupObservers() {
    viewModel.dismissEvent.observe(this) {
      onBackPressed()
    }
  }

  override fun onBackPressed() {
    val resultIntent = Intent().apply {
      putParcelableArrayListExtra("uris_result_data", ArrayList(viewModel.photoUris.value))
    }
    setResult(Activity.RESULT_OK, resultIntent)
    finish()
  }

}
