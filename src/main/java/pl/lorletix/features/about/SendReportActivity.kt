/*
 * Collects a problem report made of an email address, a description (typed or dictated) and up to
 * seven picked photos, and passes it to ReportPresenter for sending to the server destination.
 * onCreate wires the views, and the shared text watcher re-checks the send button after every edit
 * of either field. Photo picker and speech results come back through onActivityResult, routed by
 * the companion's request codes. onStart and onStop start and stop the presenter and the update
 * controller as a pair. Once onUpdateRequired runs, updateAlertShown keeps both button-state
 * methods from re-enabling anything, and onDone closes the screen with RESULT_OK.
 */
package pl.lorletix.features.about

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.about.storage.PhotoAdapter
import app.about.storage.UpdateAppController
import app.about.storage.UpdateAppListener
import app.action2.StoreIntents
import app.config.build.UserAccountStore
import app.device.AppEnvironment
import app.report.ReportCallback
import app.report.ReportController.ReportDestination
import app.report.ReportPresenter
import x.c.e.b0.message.ReportContent
import pl.lorletix.libraries.utils.kotlin.orFalse
import pl.lorletix.libraries.utils.kotlin.setVisible

class SendReportActivity: AppCompatActivity(),
                                   PhotoAdapter.PhotosChangedListener,
                                   UpdateAppListener,
                                   ReportCallback {

  /**
   * Never reset after being set, so for the rest of this activity's life refreshSendButton and
   * updatePhotoButtonState keep the send and photo buttons disabled, whatever the user types or
   * picks.
   */
  private var updateAlertShown = false

  override fun onUpdateRequired() {
      // When the feature is disabled the callback changes nothing: no alert is shown and every
      // input stays enabled.
      if (AppEnvironment.isFeatureDisabled()) return

      updateAlertShown = true
      findViewById<ConstraintLayout>(R.id.alertUpdateContainer).setVisible(true)

      findViewById<MaterialButton>(R.id.addPhoto).isEnabled = false
      findViewById<MaterialButton>(R.id.sendReportButton).isEnabled = false
      findViewById<TextInputEditText>(R.id.reportEmailEditText).isEnabled = false
      findViewById<TextInputEditText>(R.id.reportDescriptionEditText).isEnabled = false

  }

  /**
   * Created on first access, which is the first onStart; the getter below only forwards to it.
   */
  private val lifecycleHelper by lazy { UpdateAppController(this) }
  private val lifecycleHelperAccess get() = lifecycleHelper

  /**
   * The presenter reports completion through onDone, which this activity implements as
   * ReportCallback.
   */
  private val reportPresenter = ReportPresenter(this, this)
  private val photoUris = mutableListOf<Uri>()
  /**
   * The adapter gets photoUris; after onActivityResult appends to that list it calls
   * notifyDataSetChanged so the list redraws.
   */
  private val photoAdapter = PhotoAdapter(photoUris, this)
  /**
   * Only afterTextChanged acts; the other two callbacks are required by the interface and left
   * empty.
   */
  private val textWatcher = object : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
      refreshSendButton()
    }

    override fun beforeTextChanged(
      s: CharSequence?,
      start: Int,
      count: Int,
      after: Int,
    ) {
    }

    override fun onTextChanged(
      s: CharSequence?,
      start: Int,
      before: Int,
      count: Int,
    ) {
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_send_report)
    setToolbar()
    setupPhotoList()
    setupAddPhotoButton()
    setupUpdateVersionLink()

    // If no installed activity handles ACTION_RECOGNIZE_SPEECH the query returns an empty list,
    // this becomes true and the microphone end icon is hidden.
    val isSpeechNotSupported = packageManager
      ?.queryIntentActivities(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0)
      ?.isEmpty()
      .orFalse()
    findViewById<TextInputLayout>(R.id.reportDescriptionInputLayout)?.isEndIconVisible =
      !isSpeechNotSupported
    findViewById<TextInputLayout>(R.id.reportDescriptionInputLayout)?.setEndIconOnClickListener {
      startSpeechRecognition()
    }
      // The watcher is attached before the stored email is filled in, so setText already runs
      // refreshSendButton and the button state matches the prefilled address.
      findViewById<EditText>(R.id.reportEmailEditText)
                  .addTextChangedListener(textWatcher)
      findViewById<EditText>(R.id.reportEmailEditText)
          .setText(UserAccountStore.getEmail())
      findViewById<TextInputEditText>(R.id.reportDescriptionEditText)
          .addTextChangedListener(textWatcher)
  }

  private fun setupPhotoList() {
    findViewById<RecyclerView>(R.id.photoRecyclerView).apply {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      adapter = photoAdapter
    }
  }

  private fun setToolbar() {
    setSupportActionBar(findViewById<MaterialToolbar>(R.id.toolbar))
    findViewById<MaterialToolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
  }

  override fun onStart() {
    super.onStart()
    reportPresenter.start()
    lifecycleHelperAccess.initialize()
  }

  override fun onStop() {
    super.onStop()
    reportPresenter.stop()
    lifecycleHelperAccess.uninitialize()
  }

  private fun setupAddPhotoButton() {
    findViewById<MaterialButton>(R.id.addPhoto).setOnClickListener {
      // Below Android M there are no runtime permissions, so the picker opens at once.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)
          requestPermissions(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            EXTERNAL_PERMISSION_READ_REQUEST
          )
        else
          launchPhotoPicker()
      } else {
        launchPhotoPicker()
      }
    }
  }

  private fun setupUpdateVersionLink() {
    findViewById<TextView>(R.id.updateVersion).setOnClickListener {
      val intent = StoreIntents.storeIntent(this)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      startActivity(intent)
    }
  }

  private fun launchPhotoPicker() {
    val photoPickerIntent = Intent(Intent.ACTION_PICK)
    photoPickerIntent.type = "image/*"
    startActivityForResult(photoPickerIntent, PHOTO_PICKER_REQUEST)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray,
  ) {
    when (requestCode) {
      // From Android 10 the picker is opened even without the storage permission
      EXTERNAL_PERMISSION_READ_REQUEST ->
        if (!grantResults.isEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
          launchPhotoPicker()
        else
          Toast.makeText(
            this,
            R.string.external_storage_permission_text,
            Toast.LENGTH_SHORT
          ).show()
    }

  }

  override fun onActivityResult(
    requestCode: Int,
    resultCode: Int,
    data: Intent?,
  ) {
    // The first recognition result replaces the whole description text; it does not append to it.
    if (requestCode == SPEECH_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
      val results = data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
      val spokenText = results?.get(0)

      spokenText?.let {
        findViewById<EditText>(R.id.reportDescriptionEditText)?.setText(it)
      }
    }
    if (resultCode == Activity.RESULT_OK && requestCode == PHOTO_PICKER_REQUEST) {
      // A result without a data URI is ignored, so nothing is added and the button state is left
      // unchanged.
      data?.data?.let {
        photoUris.add(it)
        updatePhotoButtonState()
        photoAdapter.notifyDataSetChanged()
      }
    }

    super.onActivityResult(requestCode, resultCode, data)
  }

  private fun startSpeechRecognition() {
    val intent =
      Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
      }
    startActivityForResult(intent, SPEECH_REQUEST_CODE)
  }

  private fun updatePhotoButtonState() {
    // With six photos the button stays enabled; adding the seventh makes size 7 and disables it,
    // so the button allows at most seven photos.
    findViewById<MaterialButton>(R.id.addPhoto).isEnabled = !updateAlertShown && photoUris.size < 7
  }

  override fun onPhotosChanged() {
    updatePhotoButtonState()
  }

  /**
   * Reads both fields at click time and passes the live photoUris list to ReportContent together
   * with the description and address.
   */
  fun onClickSendReport(view: View) {
    val description =
      findViewById<TextInputEditText>(R.id.reportDescriptionEditText).text.toString()
    val reportContent = ReportContent(null, description, null, photoUris).apply {
      userAddress =
        findViewById<TextInputEditText>(R.id.reportEmailEditText).text.toString()
    }
    sendReport(reportContent)
  }

  private fun sendReport(reportEmail: ReportContent) =
    reportPresenter.generateAndSend(reportEmail, ReportDestination.SERVER)

  /**
   * Reached through ReportCallback when the presenter finishes, so the caller receives RESULT_OK.
   */
  override fun onDone() {
    setResult(Activity.RESULT_OK)
    finish()
  }

  private fun refreshSendButton() {
    // The fields are the screen's: inside apply a bare findViewById would search the button.
    findViewById<MaterialButton>(R.id.sendReportButton)?.apply {
      isEnabled = !updateAlertShown && (this@SendReportActivity.findViewById<TextInputEditText>(R.id.reportEmailEditText).text?.isNotEmpty() ==
          true && this@SendReportActivity.findViewById<TextInputEditText>(R.id.reportDescriptionEditText).text?.isNotEmpty() ==
          true && Patterns.EMAIL_ADDRESS.matcher(
        this@SendReportActivity.findViewById<TextInputEditText>(R.id.reportEmailEditText).text.toString()
      ).matches())
    }
  }

  companion object {
    /**
     * The three codes differ, so permission and activity results can be routed by comparing codes
     * alone.
     */
    private const val EXTERNAL_PERMISSION_READ_REQUEST = 6001
    private const val PHOTO_PICKER_REQUEST = 1001
    private const val SPEECH_REQUEST_CODE = 6000
  }
}
