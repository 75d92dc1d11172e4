/*
 * Opens the camera, feeds its preview frames to a small pool of decoder threads built on a native
 * barcode reader, and returns the first decoded string to the caller as a result extra. onStart
 * opens the camera and builds the preview. Once the preview has a height, two PreviewScanThread
 * instances start and take turns on the camera through onFrameRequested, onFrameCaptured and
 * dispatchNextCallback, which share previewCallbackAvailable, pendingCallbacks and scanFinished
 * under the activity's monitor. The first onCodeScanned hands its text to the UI thread, where
 * deliverResult either returns it at once or plays a timed progress sequence first. onStop stops
 * the threads, releases the camera and removes the preview.
 */
package pl.lorletix.features.qrscan

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.action2.FeaturesProvider
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.ui.widgets.BaseActivity
import app.spinner.CameraPreview
import x.c.c.qrscan.cameramanager.CameraManager2
import app.scan.camera.PreviewScanThread
import app.scan.dialog.ScanCodeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.primesoft.pspbarcodereader.PspBarcodeReader

class MotoScanningActivity : BaseActivity() {

    var previewFront: RelativeLayout? = null
    var cameraPreviewContainer: ViewGroup? = null
    var cameraPreview: CameraPreview? = null
    var cameraController: CameraManager2? = null
    var scanCodeDialog: ScanCodeDialog? = null
    var barcodeReader: PspBarcodeReader? = null

    var scanProgressLayout: View? = null
    var progressTitleText: TextView? = null
    var progressLoading: ProgressBar? = null
    var progressLoadingText: TextView? = null

    /**
     * Set by the first onCodeScanned and never reset here, so for the rest of this activity's life
     * later results are ignored and no thread is given the camera again.
     */
    var scanFinished = false

    /**
     * Number of decoder threads created on each start; they share one callback, so only one of
     * them holds the camera at a time.
     */
    val THREAD_COUNT = 2
    val returnKey = "return"


    /**
     * Runs at construction, before onCreate calls PspBarcodeReader.create. The shared C++ runtime
     * is loaded first so it is present when the reader library loads.
     */
    init {
        System.loadLibrary("c++_shared")
        System.loadLibrary("pspbarcodereader")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation = true
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_moto_aztec_capture)

        // Without the extra, or when it is null, scanData keeps its initial value and that is what
        // the reader is created from.
        if (intent.hasExtra(FeaturesProvider.searchFeature.aztecKeyExtra)) {
            scanData = getIntent().getStringExtra(FeaturesProvider.searchFeature.aztecKeyExtra) ?: ""
        }
        showsProgress = getIntent().getBooleanExtra(FeaturesProvider.searchFeature.showProgressKey, false)

        barcodeReader = PspBarcodeReader.create(scanData)


        cameraController = CameraManager2(this)
        bindViews()
        // A null reader ends the scan with an empty result. This must come after bindViews,
        // because deliverResult may show the progress layout that bindViews looks up.
        // startDecoderThreads also returns early in this case.
        if(barcodeReader == null){
            deliverResult("")
        }

        // The preference flag makes the help dialog appear on its own only the first time;
        // afterwards it is shown only from the info button.
        if (!AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.SCAN_CAR_DIALOG_SHOWED)) {
            scanCodeDialog = ScanCodeDialog.newInstance()
            scanCodeDialog?.show(supportFragmentManager, "ScanCodeDialog")
            AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.SCAN_CAR_DIALOG_SHOWED, true)

        }
        // After a recreation the fragment manager may already hold the dialog, so the reference is
        // fetched again and deliverResult can still dismiss it.
        restoreScanCodeDialog()
    }


    /**
     * Runs on the main thread, either from onCreate or through postResultToUi.
     */
    private fun deliverResult(result: String){
        scanCodeDialog?.dismiss()
        if (showsProgress) {
            showProgressLayout(result)
            setImmersiveMode()
        } else {
            returnResult(result)
        }
    }

    private fun bindViews() {
        scanProgressLayout = findViewById(R.id.scan_progress_layout)
        progressTitleText = scanProgressLayout?.findViewById(R.id.progressTitleText)
        progressLoading = scanProgressLayout?.findViewById(R.id.progressLoading)
        progressLoadingText = scanProgressLayout?.findViewById(R.id.progressLoadingText)
        cameraPreviewContainer = findViewById(R.id.cameraPreviewContainer)
        previewFront = findViewById(R.id.previewFront)

        val exit = findViewById<ImageView>(R.id.car_scan_exit)
        // Cancelling sets no result intent, so the caller gets RESULT_CANCELED with no data.
        exit.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        val toggleFlash = findViewById<ImageView>(R.id.car_scan_light)
        toggleFlash.setOnClickListener {
            cameraController!!.hasFlash()
            cameraController!!.toggleFlash()
        }

        val scanInfo = findViewById<ImageView>(R.id.car_scan_info)
        // Each tap shows a new dialog and replaces the stored reference, which is the one
        // deliverResult dismisses.
        scanInfo.setOnClickListener {
            scanCodeDialog = ScanCodeDialog.newInstance()
            scanCodeDialog?.show(supportFragmentManager, "ScanCodeDialog")
        }
    }

    private fun restoreScanCodeDialog() {
        if (supportFragmentManager.findFragmentByTag("ScanCodeDialog") != null) {
            scanCodeDialog = supportFragmentManager.findFragmentByTag("ScanCodeDialog") as ScanCodeDialog?
        }
    }

    /**
     * Needs the camera already opened by cameraController.open(), which is why onStart calls this
     * only after open().
     */
    private fun setupPreview() {
        cameraPreview = CameraPreview(this, cameraController!!.camera)
        // Waits for the preview to be laid out, then starts decoding and sizes the overlay to match it
        cameraPreview!!.post(object : Runnable {
            override fun run() {
                if (cameraPreview!!.height <= 0 && resumed) {
                    cameraPreview!!.post(this)
                    return
                }
                while (cameraPreview!!.height < 0) {
                    try {
                        Thread.sleep(50)
                        if (!resumed) {
                            logger.write("AbstractActivity - onResume - " + javaClass.simpleName + " - cameraPreview canceled in looper - " + hashCode() + " - ")
                            return
                        }
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }

                }
                // If the activity was stopped while the runnable was waiting for layout, no
                // decoder threads are started.
                if (!resumed) {
                    logger.write("AbstractActivity - onResume - " + javaClass.simpleName + " - cameraPreview canceled after looper - " + hashCode() + " - ")
                    return
                }

                // previewFront is then resized to the preview's measured size, so the overlay
                // covers the same area as the camera image.
                startDecoderThreads()
                val p = previewFront!!.layoutParams
                p.height = cameraPreview!!.height
                p.width = cameraPreview!!.width
                previewFront!!.layoutParams = p
            }
        })
        cameraPreviewContainer!!.addView(cameraPreview)
    }

    private fun startDecoderThreads() {
        if (barcodeReader == null) return
        val callback = object : PreviewScanThread.ScanCallback {
            // A thread asks for the next frame. If no thread holds the camera and the scan is not
            // finished, it attaches now; otherwise it waits in pendingCallbacks. Example: A
            // requests and attaches, B requests and is queued, A's capture triggers
            // dispatchNextCallback, which hands the camera to B, and A's next request is queued,
            // so the threads alternate.
            override fun onFrameRequested(previewCallback: PreviewScanThread) {
                synchronized(this@MotoScanningActivity) {
                    if (previewCallbackAvailable && !scanFinished) {
                        previewCallbackAvailable = false
                        previewCallback.attachCamera(cameraController!!.camera)
                    } else {
                        pendingCallbacks.add(previewCallback)
                    }
                }
            }

            override fun onNoResult() {

            }

            // Only the first result passes the scanFinished check. runOnUiThread moves it to the
            // main thread before any views are touched.
            override fun onCodeScanned(result: String) {
                synchronized(this@MotoScanningActivity) {
                    if (!scanFinished) {
                        scanFinished = true
                        postResultToUi(result)
                    }
                }
            }

            override fun onFrameCaptured() {
                dispatchNextCallback()
            }
        }

        // Frame dimensions come from the camera's current preview size, so every thread decodes
        // buffers of the same shape.
        val previewSize = cameraController!!.camera.parameters.previewSize
        for (i in 0 until THREAD_COUNT) {
            val thread = PreviewScanThread(barcodeReader, previewSize.width, previewSize.height,
                    callback)
            decoderThreads.add(thread)
            thread.start()
        }
    }

    private fun showError(e: Exception) {
        if (e.cause != null) {
            showToast(e.cause?.message.toString())
        } else {
            showToast(e.message.toString())
        }
    }

    private fun showToast(info: String) {
        Toast.makeText(this, info, Toast.LENGTH_LONG).show()
    }

    /**
     * Besides stopping the threads, clears the queue and marks the camera free, so after the next
     * start the first thread to ask attaches directly.
     */
    private fun stopDecoderThreads() {
        for (i in 0 until decoderThreads.size) {
            decoderThreads[i].requestStop()
        }
        decoderThreads.clear()
        pendingCallbacks.clear()
        previewCallbackAvailable = true
    }

    private fun postResultToUi(scanData: String) {
        runOnUiThread {
            deliverResult(scanData)
        }
    }

    private fun showProgressLayout(result: String) {
        scanProgressLayout?.visibility = View.VISIBLE

        // The bar goes 25, 50, 75, 100 at one-second steps, and the result is returned about four
        // seconds after the scan. lifecycleScope cancels this if the activity is destroyed first,
        // so returnResult is then never reached.
        progressLoading?.progress = 25
        progressLoadingText?.text = getString(R.string.production_year_scan)

        // Advances the progress indicator once per second before returning the result
        lifecycleScope.launch(Dispatchers.Main) {
            delay(1000)
            progressLoading?.progress = 50
            progressLoadingText?.text = getString(R.string.register_number_scan)

            delay(1000)
            progressLoading?.progress = 75
            progressLoadingText?.text = getString(R.string.description_scan)

            delay(1000)
            progressLoading?.progress = 100
            progressLoadingText?.text = getString(R.string.data_added_scan)
            progressTitleText?.text = getString(R.string.scanned_license_registration)

            delay(1000)
            returnResult(result)
        }
    }

    private fun setImmersiveMode() {
        // Lets the layout extend behind the status bar, which is made transparent.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }

    private fun returnResult(scanSigns: String?) {
        // The result is always RESULT_OK with the text under aztecContentKey, including the empty
        // string used when no reader could be created.
        val resultIntent = Intent()
        resultIntent.putExtra(FeaturesProvider.searchFeature.aztecContentKey, scanSigns)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    @Synchronized
    fun dispatchNextCallback() {
        val cnt = pendingCallbacks.size
        if (cnt > 0 && !scanFinished) {
            previewCallbackAvailable = false
            val next = pendingCallbacks[0]
            pendingCallbacks.removeAt(0)
            next.attachCamera(cameraController!!.camera)
        } else {
            previewCallbackAvailable = true
        }
    }

    override fun onStart() {
        super.onStart()
        val decorView = window.decorView
        // Re-applied on every start, because the system may drop these flags while the activity is
        // in the background.
        val uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        decorView.systemUiVisibility = uiOptions
        try {
            // Order matters: the camera must be open before the focus listener, the preview, and
            // the fps and stabilization settings. Any failure is caught and shown as a toast,
            // using the cause's message when there is one.
            cameraController!!.open()
            val onTouch = cameraController!!.getAutoFocusListener(scanMode)
            setupPreview()
            if (onTouch != null) {
                cameraPreview!!.setOnClickListener(onTouch)
            }
            if (cameraController!!.supportsFpsRange()) {
                cameraController!!.setFpsRangeMode(focusMode)
            }
            if (autoFocusEnabled && cameraController!!.isVideoStabilizationSupported()) {
                cameraController!!.setVideoStabilization(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showError(e)
        }

        // Set even when camera setup failed. The posted layout runnable runs later on the main
        // thread, so it sees this value.
        resumed = true

    }

    override fun onStop() {
        super.onStop()
        // Cleared first so a layout runnable still pending gives up instead of starting threads on
        // a camera that is about to be released.
        resumed = false
        if (cameraController!!.camera != null) {
            cameraController!!.camera.stopPreview()
        }
        stopDecoderThreads()
        cameraController!!.release()
        cameraPreviewContainer!!.removeAllViews()
    }

    val autoFocusEnabled = true
    val scanMode = CameraManager2.AutoFocusMode.CONTINUOUS_MODE
    val focusMode = CameraManager2.FpsRangeMode.DEFAULT
    /**
     * Starting capacity matches THREAD_COUNT. The list is emptied by stopDecoderThreads.
     */
    val decoderThreads: MutableList<PreviewScanThread> = ArrayList(2)

    val pendingCallbacks: MutableList<PreviewScanThread> = ArrayList()

    /**
     * True while no decoder thread holds the camera, and only changed under the activity's
     * monitor.
     */
    var previewCallbackAvailable: Boolean = true

    var resumed = true
    var scanData = ""
    private var showsProgress = false

    override fun provideAnalyticsId(): Int {
        return 47
    }
}
