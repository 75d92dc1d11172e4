/*
 * A RelativeLayout that acts as its own LifecycleOwner, shows a CameraX preview, records video to
 * files and passes its button clicks to the CameraXController. Its lifecycle goes to RESUMED on
 * attach. From then on the controller's recording state drives the record button. initCamera must
 * run before startRecording, because it creates videoCapture; without it, startRecording starts
 * nothing. Each recording ends in a Finalize event, which either deletes the file or media-scans
 * it. That event also fires the one-shot onFileSaved hook. destroy moves the lifecycle to
 * DESTROYED, which ends the CameraX binding made against this owner.
 */
package app.camerax

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.view.PreviewView
import app.action2.FeaturesProvider
import app.backup.model2.DvrQuality
import app.camera.panel.PanelStatus
import app.camera.state.RecordingStatus
import app.events2.EventBus
import app.events2.RecordingEvent
import app.events2.SavingStatusEvent
import app.log2.AppLogger
import app.log2.CrashReporter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import pl.lorletix.dvr_camerax.R
import java.io.File
import java.util.concurrent.Executors

/**
 * The view is built in code with the controller passed in, so it has no XML constructor; the lint
 * rule is suppressed for that reason.
 */
@SuppressLint("ViewConstructor")
class RecordPanelView(context: Context, val manager: CameraXController) : RelativeLayout(context), LifecycleOwner {

  private var preview: Preview? = null
  private var camera: Camera? = null
  private lateinit var viewFinder: PreviewView
  private var bound = false
  private var recording = false
  private var recordButton: ImageView? = null

  private var cameraProvider: ProcessCameraProvider? = null
  /**
   * Set by bindUseCases. It stays null until the camera has been bound, and while it is null
   * startRecording does nothing.
   */
  private var videoCapture: VideoCapture<Recorder>? = null
  private var activeRecording: Recording? = null

  private val lifecycleRegistry = LifecycleRegistry(this)
  /**
   * The executor is created on first use. Recorder work and record events run on this single
   * thread, one after another, off the main thread.
   */
  private val cameraExecutorLazy = lazy { Executors.newSingleThreadExecutor() }
  private val cameraExecutor get() = cameraExecutorLazy.value
  /**
   * One-shot hook. Each Finalize event calls it once and then resets it to a no-op, so a hook set
   * by restartRecording fires for one recording only.
   */
  var onFileSaved = {}

  private var lensFacing: Int = CameraSelector.LENS_FACING_BACK
  /**
   * Stays -1 until setupCamera reads the display of the attached viewFinder.
   */
  private var displayId: Int = -1

  init {
    inflateLayout()
  }

  /**
   * Maps the stored setting to a CameraX Quality. Missing settings or an unknown value give HD;
   * for example, a value equal to DvrQuality.UHD.value gives Quality.UHD.
   */
  private val quality: Quality get() = when (manager.cameraHelper.settings?.quality) {
    DvrQuality.SD.value -> Quality.SD
    DvrQuality.HD.value -> Quality.HD
    DvrQuality.FHD.value -> Quality.FHD
    DvrQuality.UHD.value -> Quality.UHD
    else -> Quality.HD
  }

  override val lifecycle: Lifecycle get() = lifecycleRegistry

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // The states are set before observing because LiveData only delivers to owners that are at
    // least STARTED. Once RESUMED, the current status is delivered at once.
    lifecycleRegistry.currentState = Lifecycle.State.CREATED
    lifecycleRegistry.currentState = Lifecycle.State.STARTED
    lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    manager.cameraXState.observe(this) { recordingStatus ->
      when (recordingStatus) {
        RecordingStatus.RECORDING -> {
          recordButton?.setEnabled(true)
          recordButton?.setImageResource(R.drawable.dvr_record_stop)
          EventBus.postEvent(RecordingEvent(true))
        }
        RecordingStatus.STOPPED -> {
          recordButton?.setEnabled(true)
          recordButton?.setImageResource(R.drawable.dvr_record_start)
          EventBus.postEvent(RecordingEvent(false))
        }
        // While a change is pending the button is disabled, so repeated taps cannot reach
        // toggleRecording.
        RecordingStatus.PENDING -> {
          recordButton?.setEnabled(false)
          recordButton?.setImageResource(R.drawable.dvr_record_start)
          EventBus.postEvent(RecordingEvent(false))
        }
        RecordingStatus.PREVIEW -> {
          recordButton?.setEnabled(true)
          recordButton?.setImageResource(R.drawable.dvr_record_start)
          EventBus.postEvent(RecordingEvent(false))
        }
        else -> {
        }
      }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Observers are removed so a detached view gets no more updates. The lifecycle itself stays
    // RESUMED until destroy is called.
    manager.cameraXState.removeObservers(this)
    manager.onPause()
  }

  fun clearState() {
  }

  @SuppressLint("RestrictedApi")
  fun stopRecording(fromUser: Boolean = false) {
    CrashReporter.logMessage("CamRecordInvestigation STOP RECORDING")
    // Stopping is asynchronous: the outcome arrives later as a Finalize event in onRecordEvent.
    // When there is no active recording, nothing happens.
    activeRecording?.stop()
  }

  @SuppressLint("ClickableViewAccessibility", "RestrictedApi")
  fun initCamera(callback: (Boolean) -> Unit) {
    // Posting defers setupCamera to the main thread after the view has been attached, because
    // setupCamera reads viewFinder.display.
    viewFinder.post {
      setupCamera(callback)
    }
  }

  private fun setupCamera(callback: (Boolean) -> Unit) {
    displayId = viewFinder.display.displayId
    viewFinder.setOnTouchListener { _, event ->
      return@setOnTouchListener when (event.action) {
        // DOWN returns true so that the matching UP is delivered to this listener.
        MotionEvent.ACTION_DOWN -> true
        MotionEvent.ACTION_UP -> {
          // The touch point is normalized against the current view size. With auto-cancel
          // disabled, the tapped autofocus region stays in place instead of timing out.
          val factory = SurfaceOrientedMeteringPointFactory(viewFinder.width.toFloat(), viewFinder.height.toFloat())
          val point = factory.createPoint(event.x, event.y)
          try {
            camera?.cameraControl?.let { cameraControl ->
              val action = FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
              action.disableAutoCancel()
              cameraControl.startFocusAndMetering(action.build())
            }
          } catch (exception: CameraInfoUnavailableException) {
            manager.onException(exception, false)
          }
          true
        }
        else -> false // Unhandled event.
      }
    }

    // The rotation is taken once here, so the preview keeps the rotation it had when the camera
    // was set up.
    val rotation = viewFinder.display.rotation
    val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
    // bindUseCases runs on the main executor only after the future completes, so its get() call
    // does not block.
    cameraProviderFuture.addListener(
      Runnable { bindUseCases(cameraProviderFuture, rotation, cameraSelector, callback) },
      ContextCompat.getMainExecutor(context)
    )
  }

  private fun bindUseCases(
    cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    rotation: Int,
    cameraSelector: CameraSelector,
    callback: (Boolean) -> Unit
  ) {
    cameraProvider = cameraProviderFuture.get()
    viewFinder.setImplementationMode(PreviewView.ImplementationMode.COMPATIBLE)
    viewFinder.setScaleType(PreviewView.ScaleType.FILL_CENTER)

    preview = Preview.Builder().setTargetAspectRatio(1).setTargetRotation(rotation).build()

    AppLogger.logDebug("CameraX - bindingCamera")
    // Any earlier binding is released first, so calling initCamera again replaces the use cases
    // instead of adding to them.
    cameraProvider?.unbindAll()
    val videoQuality = quality
    val recorder = Recorder.Builder()
      .setExecutor(cameraExecutor)
      .setQualitySelector(
        QualitySelector.from(videoQuality, FallbackStrategy.lowerQualityThan(videoQuality))
      )
      .build()

    videoCapture = VideoCapture.withOutput(recorder)

    try {
      // Binding can throw, for example when no camera has the requested lens. In that case bound
      // is false, the callback gets false and the controller is told.
      camera = cameraProvider?.bindToLifecycle(
        this, cameraSelector, preview, videoCapture
      )

      preview?.setSurfaceProvider(viewFinder.surfaceProvider)
      bound = true
      callback.invoke(true)
    } catch (e: Exception) {
      bound = false
      callback.invoke(false)
      manager.onException(e, false)
    }
  }

  @SuppressLint("RestrictedApi", "MissingPermission", "CheckResult")
  fun startRecording(videoFile: File, callback: (Boolean) -> Unit) {
    AppLogger.logDebug("CameraX - startedRecording ${videoFile.name}")
    CrashReporter.logMessage("CamRecordInvestigation START RECORDING")
    recording = true
    // The field and the button icon change before the recording actually starts. The local val
    // below shadows the field.
    recordButton?.setImageResource(R.drawable.dvr_record_stop)
    val recording = videoCapture?.output?.prepareRecording(
      context,
      FileOutputOptions.Builder(videoFile).build()
    )
    // Audio is enabled only when settings exist and isAudio is true.
    val audio = manager.cameraHelper.settings?.isAudio == true
    if (audio) recording?.withAudioEnabled()
    // If videoCapture is still null, nothing starts, activeRecording stays null and the callback
    // is never called.
    activeRecording = recording?.start(cameraExecutor) { event -> onRecordEvent(videoFile, callback, event) }
  }

  /**
   * Runs on cameraExecutor. Start, Pause and Resume are only logged, and other event types fall
   * through to the byte-count log at the end.
   */
  private fun onRecordEvent(videoFile: File, callback: (Boolean) -> Unit, e: VideoRecordEvent) {
    when (e) {
      is VideoRecordEvent.Start -> {
        AppLogger.logDebug("camerax recording START")
      }
      is VideoRecordEvent.Pause -> {
        AppLogger.logDebug("camerax recording PAUSE")
      }
      is VideoRecordEvent.Resume -> {
        AppLogger.logDebug("camerax recording RESUME")
      }
      is VideoRecordEvent.Finalize -> {
        if (e.hasError()) {
          // The partial file is deleted. The UI work is then posted to the main thread, because
          // this handler runs on the executor thread.
          videoFile.delete()
          viewFinder.post {
            onFileSaved()
            onFileSaved = {}
            onRecordError(callback, e)
          }
        } else {
          AppLogger.logDebug("camerax recording SUCCESS")
          // The MIME type comes from the file extension, so "mp4" gives "video/mp4". The scan
          // makes the finished file visible to media apps.
          val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(videoFile.extension)
          MediaScannerConnection.scanFile(context, arrayOf(videoFile.absolutePath), arrayOf(mime)) { s: String?, uri: Uri? ->
            onScanCompleted(s, uri)
          }
          // Unlike the error branch, this runs directly on the executor thread.
          callback.invoke(true)
          onFileSaved()
          onFileSaved = {}
          EventBus.postEvent(SavingStatusEvent(false))
        }
      }
    }
    AppLogger.logDebug("camerax recordEvent ${e.recordingStats.numBytesRecorded}")
  }

  private fun onRecordError(callback: (Boolean) -> Unit, e: VideoRecordEvent) {
    // Resets the recording flag and the button, reports the error code and cause to the
    // controller, then clears the saving state.
    recording = false
    callback.invoke(false)
    recordButton?.setImageResource(R.drawable.dvr_record_start)
    // The cast holds because this is only called from the Finalize branch.
    manager.onException((e as VideoRecordEvent.Finalize).cause, true, e.error, e.cause?.message)
    EventBus.postEvent(SavingStatusEvent(false))
    AppLogger.logDebug("CameraX - error [${e.error}] : ${e.cause?.message}")
  }

  private fun onScanCompleted(path: String?, uri: Uri?) {
  }

  fun inflateLayout() {
    // The layout is inflated into this view. In the editor the method returns before looking up
    // any views, so viewFinder and the listeners are never set there.
    val rootView = inflate(context, R.layout.dvr_panel_fragment, this)

    if (isInEditMode) return

    val closeButton: View = rootView.findViewById(R.id.closeButton)
    val settingsButton: View = rootView.findViewById(R.id.settingsButton)
    val filesButton: View = rootView.findViewById(R.id.filesButton)
    recordButton = rootView.findViewById(R.id.recordButton)
    val saveButton: View = rootView.findViewById(R.id.saveButton)
    viewFinder = rootView.findViewById(R.id.viewFinder)
    saveButton.setOnClickListener { onSaveClick(it) }
    settingsButton.setOnClickListener { onSettingsClick(it) }
    filesButton.setOnClickListener { onFilesClick(it) }
    recordButton?.setOnClickListener { onRecordClick(it) }
    closeButton.setOnClickListener { onCloseClick(it) }
  }

  private fun onSaveClick(it: View) {
    manager.saveLastRecords()
    Toast.makeText(context, "Zapisywanie nagra\u0144...", Toast.LENGTH_SHORT).show()
  }

  private fun onSettingsClick(it: View) {
    val intent = FeaturesProvider.newsFeature.createDvrPreferencesIntent(context)
      .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    manager.switchViewState(PanelStatus.COLLAPSED)
  }

  private fun onFilesClick(it: View) {
    val intent = FeaturesProvider.newsFeature.createDvrFilesIntent(context)
      .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
    manager.switchViewState(PanelStatus.COLLAPSED)
  }

  private fun onRecordClick(it: View) {
    manager.toggleRecording()
  }

  private fun onCloseClick(it: View) {
    // The panel collapses first, and then the controller resets it.
    manager.switchViewState(PanelStatus.COLLAPSED)
    manager.resetPanel()
  }

  fun restartRecording(changeCameraXState: () -> Unit) {
    // Only stores the hook. It fires on the next Finalize, whether that recording succeeds or
    // fails, so the caller must still stop the current recording.
    onFileSaved = changeCameraXState
    CrashReporter.logMessage("CamRecordInvestigation RESTART RECORD")
  }

  fun destroy() {
    // DESTROYED ends the CameraX binding made with this owner.
    lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
  }
}
