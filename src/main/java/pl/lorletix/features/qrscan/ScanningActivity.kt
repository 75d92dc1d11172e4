/*
 * Runs a camera screen that decodes barcodes from live preview frames and returns the first
 * decoded text to the caller. onStart opens the camera, adds a preview view and, once that view
 * has a size, starts two PreviewScanThread workers. The workers take turns with the camera: a
 * worker that asks for a frame while another holds it is queued in pendingCallbacks, and each
 * captured frame hands the camera to the next queued worker. All of this shared state is guarded
 * by the pendingCallbacks lock. onStop undoes these steps, and a separate path returns a vehicle
 * id from SoftRegistrationActivity instead of a scan.
 */
package pl.lorletix.features.qrscan

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import app.addcar.AddCarAnalytics
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.action2.FeaturesProvider
import app.ui.widgets.BaseActivity
import app.spinner.CameraPreview
import x.c.c.qrscan.cameramanager.CameraManager2
import app.qrscan.binding.AztecCaptureBinding
import app.scan.dialog.ScanCodeDialog
import app.scan.camera.PreviewScanThread

import pl.lorletix.features.addcar.SoftRegistrationActivity
import pl.primesoft.pspbarcodereader.PspBarcodeReader

class ScanningActivity : BaseActivity() {

    /**
     * Lazy with no locking, because the binding is only touched on the main thread and is first
     * inflated by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AztecCaptureBinding.inflate(layoutInflater) }
    private var previewLayout: RelativeLayout? = null
    private var container: ViewGroup? = null
    private var cameraPreview: CameraPreview? = null
    private var cameraController: CameraManager2? = null
    private var scanDialog: ScanCodeDialog? = null
    private var barcodeReader: PspBarcodeReader? = null
    /**
     * Set once a code has been decoded, always under the pendingCallbacks lock; after that no
     * worker gets the camera again and later decodes are dropped.
     */
    private var busy = false
    private val softRegistrationRequestCode: Int = 1234
    /**
     * True when no worker holds the camera, so the next worker to ask gets it at once instead of
     * joining the queue.
     */
    private var waitingForFrame = true
    private val previewThreads: MutableList<PreviewScanThread> = ArrayList(2)
    /**
     * FIFO queue of workers waiting for the camera; the list also serves as the lock for busy and
     * waitingForFrame.
     */
    private val pendingCallbacks: MutableList<PreviewScanThread> = ArrayList()
    /**
     * Cleared in onStop so a layout-wait runnable posted before the stop does not start workers
     * afterwards.
     */
    private var running = true
    private var launchParams: String? = ""



    /**
     * Asks each worker to stop, then empties both lists; waitingForFrame is reset so the first
     * request after a restart gets the camera directly. An empty list gives lastIndex -1 and skips
     * the loop.
     */
    private fun stopPreviewThreads() {
        val lastIndex = previewThreads.size - 1
        if (lastIndex >= 0) {
            var index = 0
            while(true) {
                val nextIndex = index + 1
                previewThreads[index].requestStop()
                if (nextIndex > lastIndex) {
                    break
                }
                index = nextIndex
            }
        }
        previewThreads.clear()
        synchronized(pendingCallbacks) {
            pendingCallbacks.clear()
            waitingForFrame = true
        }
    }



    /**
     * Called from a worker thread while it holds the lock, so dismissing the dialog, setting the
     * result and finishing are moved to the UI thread.
     */
    private fun postResult(result: String) {
        runOnUiThread(Runnable { this.finishWithResult(result) })
    }

    /**
     * Also reached from onCreate with an empty string when the reader cannot be created, so the
     * caller still gets RESULT_OK.
     */
    private fun finishWithResult(result: String) {
        if (scanDialog != null) {
            val dialog = scanDialog
            if (dialog != null) {
                dialog.dismiss()
            }
        }

        val data = Intent()
        data.putExtra(FeaturesProvider.searchFeature.aztecContentKey,result)
        setResult(RESULT_OK,data);

        finish()
    }

    /**
     * Must run after setContentView; the container and overlay stored here are used later by
     * startCameraPreview.
     */
    private fun setupListeners() {
        container = binding.cameraPreviewContainer
        previewLayout = binding.previewFront
        binding.carScanButtonAbort.setOnClickListener{ close() }
        binding!!.closeCarScan.setOnClickListener{ close()  }
        binding!!.carScanLight.setOnClickListener { toggleLight()  }
        binding!!.carScanInfo.setOnClickListener { showScanDialog() }
        binding!!.softEvidenceButton.setOnClickListener { showSoftEvidence() }
    }

    private fun close() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun showSoftEvidence() {
        startActivityForResult(Intent(this, SoftRegistrationActivity::class.java), softRegistrationRequestCode)
    }

    private fun toggleLight() {
        cameraController?.hasFlash()
        cameraController?.toggleFlash()
    }

    private fun showScanDialog() {
        scanDialog = ScanCodeDialog.newInstance()
        scanDialog?.show(supportFragmentManager, "ScanCodeDialog")
    }

    /**
     * Runs after a worker captures a frame. It passes the camera to the oldest queued worker, or
     * marks the camera free if none is queued or a result is pending. For example, with workers A
     * and B, A holds the camera and B's request is queued; when A's frame is captured, B gets the
     * camera, and A's next request is queued until B's capture.
     */
    private fun processNextFrame() {
        val camera = cameraController?.camera
        synchronized(pendingCallbacks) {
            if (pendingCallbacks.size > 0 && !busy) {
                waitingForFrame = false
                val callback = pendingCallbacks[0]
                pendingCallbacks.removeAt(0)
                if (camera != null) {
                    callback.attachCamera(cameraController?.camera)
                }
            } else {
                waitingForFrame = true
            }
        }

    }

    /**
     * After the activity is recreated, the fragment manager restores the dialog, so it is linked
     * again here so finishWithResult can dismiss it.
     */
    private fun restoreScanDialog() {
        val dialog = supportFragmentManager.findFragmentByTag("ScanCodeDialog")
        if (dialog is ScanCodeDialog) {
            scanDialog = dialog
        }

    }

    /**
     * The runnable re-posts itself until the preview has been laid out with a nonzero height. Only
     * then are the workers started and the overlay sized, because both depend on the laid-out
     * preview.
     */
    private fun startCameraPreview() {
        cameraPreview = CameraPreview(this@ScanningActivity, cameraController?.camera)

        cameraPreview?.post(
            object : Runnable {
                override fun run() {
                    // Wait for the preview to be laid out
                    if ((cameraPreview?.height ?: 0) <= 0 && running) {
                        cameraPreview?.post(this)
                        return
                    }
                    while (cameraPreview?.height ?: 0 < 0) {
                        try {
                            Thread.sleep(50L)
                            if (!running) {
                                logger.write("AbstractActivity - onResume - " + javaClass.simpleName + " - " + "cameraPreview canceled in looper" + " - " + hashCode() + " - ")
                                return
                            }
                        } catch (interruptedException: InterruptedException) {
                            interruptedException.printStackTrace()
                        }
                    }
                    // The activity may have stopped while the runnable was waiting; if so, no
                    // workers are created.
                    if (!running) {
                        logger.write("AbstractActivity - onResume - " + javaClass.simpleName + " - " + "cameraPreview canceled after looper" + " - " + hashCode() + " - ")
                    } else {
                        createPreviewThreads()
                        // Makes the overlay exactly as large as the laid-out preview.
                        val params = previewLayout?.layoutParams
                        params?.height = cameraPreview?.height!!
                        params?.width = cameraPreview?.width!!
                        previewLayout?.layoutParams = params
                    }
                }
            })
        container?.addView(cameraPreview)
    }

    private fun createPreviewThreads() {
        val camera = cameraController?.camera
        val callback = object : PreviewScanThread.ScanCallback {
            override fun onNoResult() {}

            override fun onFrameRequested(previewCallback: PreviewScanThread) {
                synchronized(pendingCallbacks) {
                    // Hands the camera over at once only when no other worker holds it and no
                    // result is pending; otherwise the worker waits in the queue.
                    if (waitingForFrame && !busy) {
                        waitingForFrame = false
                        previewCallback.attachCamera(cameraController?.camera)
                    } else {
                        pendingCallbacks.add(previewCallback)
                    }
                }

            }

            override fun onCodeScanned(result: String) {
                synchronized(pendingCallbacks) {
                    // Only the first decoded code posts a result; a code that the other worker
                    // decodes afterwards is ignored.
                    if (!busy) {
                        busy = true
                        postResult(result)
                    }
                }

            }

            override fun onFrameCaptured() {
                processNextFrame()
            }
        }
        // The preview size is read from the camera parameters and given to each worker along with
        // the shared reader and callback; without an open camera no workers start.
        if (camera != null) {
            val previewSize = cameraController!!.camera.parameters.previewSize
            var count = 0

            // Starts exactly PREVIEW_THREAD_COUNT workers: with 2, count 1 continues and count 2
            // breaks.
            while(true) {
                ++count
                val thread = PreviewScanThread(barcodeReader, previewSize.width, previewSize.height, callback)
                previewThreads.add(thread)
                thread.start()
                if (count >= PREVIEW_THREAD_COUNT) {
                    break
                }
            }
        }

    }

    private fun showError(exception: Exception) {
        // Shows the cause's message if there is one; if both messages are null, the toast reads
        // "null".
        showToast((exception.cause?.message ?: exception.message).toString())
    }

    private fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == softRegistrationRequestCode){

            // Only a successful soft registration closes the scanner; it passes the vehicle id (-1
            // if missing) to the caller with result code 85. A cancel keeps scanning.
            if (resultCode == RESULT_OK && data != null){

                val vehicleId = data.getLongExtra("extra_vehicle_id", -1L)

                val returnIntent = Intent()
                returnIntent.putExtra("extra_vehicle_id", vehicleId)
                setResult(85, returnIntent)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        lockOrientation = true
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (intent.hasExtra(FeaturesProvider.searchFeature.aztecKeyExtra)) {
            launchParams = intent.getStringExtra(FeaturesProvider.searchFeature.aztecKeyExtra)
        }

        barcodeReader = PspBarcodeReader.create(launchParams)
        if (barcodeReader == null) {
            finishWithResult("")
        }

        cameraController = CameraManager2(this)
        setupListeners()

        // The help dialog opens automatically only on the first launch, and the flag is stored
        // right away so it does not appear again.
        if (!AppPreferencesHolder.appPreferences.getBooleanPref(PreferenceKey2.SCAN_CAR_DIALOG_SHOWED)){

            scanDialog = ScanCodeDialog.newInstance()
            scanDialog?.show(supportFragmentManager, "ScanCodeDialog")
            AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.SCAN_CAR_DIALOG_SHOWED, true)
        }

        restoreScanDialog()
    }

    override fun provideAnalyticsId(): Int = 47

    override fun onStart() {
        super.onStart()

        // Immersive fullscreen is applied again on every start, since the system can reset these
        // flags.
        val decorView = window.decorView
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        decorView.systemUiVisibility = uiOptions

        try {
            // The camera must be open before startCameraPreview, because the preview is built with
            // the controller's camera. Tapping the preview triggers autofocus.
            cameraController?.open()
            val onClickListener = cameraController?.getAutoFocusListener(SCAN_MODE)
            startCameraPreview()
            if (onClickListener != null) {
                cameraPreview?.setOnClickListener(onClickListener)
            }

            if (cameraController?.supportsFpsRange() == true) {
                cameraController?.setFpsRangeMode(SCAN_OPTIONS)
            }

            if (cameraController?.isVideoStabilizationSupported == true){
                cameraController?.setVideoStabilization(true)
            }

        } catch (exception: Exception) {
            exception.printStackTrace()
            showError(exception)
            AddCarAnalytics.logAddCarError(AddCarAnalytics.AddCarError.CAMERA_ERROR)
        }

        // The layout runnable runs later on the main thread, so it already sees this true value.
        running = true
    }

    override fun onStop() {
        super.onStop()
        // Cleared first so a pending layout runnable bails out. Then the preview stops, the
        // workers stop, the camera is released and the preview view is removed; the next onStart
        // builds a new one.
        running = false
        cameraController?.camera?.stopPreview()
        stopPreviewThreads()
        cameraController?.release()
        container?.removeAllViews()

    }

    companion object {
        /**
         * Number of decoding workers that share the camera; the capacity of previewThreads matches
         * it.
         */
        private const val PREVIEW_THREAD_COUNT: Int = 2
        private val SCAN_MODE: CameraManager2.AutoFocusMode = CameraManager2.AutoFocusMode.CONTINUOUS_MODE
        private const val ENABLED: Boolean = true
        private val SCAN_OPTIONS: CameraManager2.FpsRangeMode = CameraManager2.FpsRangeMode.DEFAULT

        /**
         * Runs when the class is first loaded, so both native libraries are in place before
         * PspBarcodeReader.create is called; the C++ runtime is loaded first so it is already
         * present when the reader library loads.
         */
        init {
            System.loadLibrary("c++_shared")
            System.loadLibrary("pspbarcodereader")
        }
    }
}
