package app.camera.autoplace.config

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.ImageCaptureException
import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment

import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import androidx.lifecycle.ViewModelProvider
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.core.ImageCapture
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.FocusMeteringAction
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.Executors

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

import pl.lorletix.features.autoplaccamerax.R
import androidx.lifecycle.lifecycleScope

class CaptureImageFragment : Fragment() {

    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(CaptureViewModel::class.java)
    }

    private var preview: Preview? = null

    /** Executor on which image capture callbacks run */
    private val cameraExecutor by lazy {
        Executors.newSingleThreadExecutor()
    }

    /** Internal reference to the current [Camera] instance */
    private var camera: Camera? = null

    /** Internal reference to the current [ImageCapture] instance */
    private var imageCapture: ImageCapture? = null

    private val scaleAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.scale_anim)
    }

    private val outputDirectory: File by lazy {
        createOutputDirectory(requireContext())
    }

    /**
     * Stays -1 until onViewFinderLaidOut reads the view finder's display.
     */
    private var displayId: Int = -1
    /** Lens facing used by the camera selector (1 = back, 0 = front) */
    private var lensFacing: Int = 1

    private val TAG = "CaptureImage"

    private fun isLandscape() : Boolean{
        val orientation = this.context?.resources?.configuration?.orientation
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            return true
        }else{
            return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_capture_image, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Landscape shows the car image, help button and prompt text. Portrait hides them and
        // shows only the rotate card.
        val visible : Int = if (isLandscape()) View.VISIBLE else View.GONE
        val visibleAdditional : Int = if (isLandscape()) View.GONE else View.VISIBLE

        view.findViewById<LinearLayout>(R.id.carImage).visibility = visible
        view.findViewById<ImageView>(R.id.helpButton).visibility = visible
        view.findViewById<TextView>(R.id.infoText).visibility = visible
        view.findViewById<MaterialCardView>(R.id.rotateInfo).visibility = visibleAdditional

        view.findViewById<ImageView>(R.id.helpButton).setOnClickListener { toggleInfoCard(it) }

        viewModel.currentPrompt.observe(this) { promptState ->
            val hintImage = requireView().findViewById<ImageView>(R.id.hintImage)
            // A resource id of 0 means the prompt has no hint image. A non-zero id only replaces
            // the drawable and does not change visibility, which toggleInfoCard controls.
            if (promptState.second == 0) {
                hintImage.visibility = View.GONE
            } else {
                hintImage.setImageResource(promptState.second)
            }
            requireView().findViewById<TextView>(R.id.infoText).text = promptState.first
        }

        view.findViewById<ExtendedFloatingActionButton>(R.id.captureFloatingBtn).setOnClickListener {
                takePhoto(it) }
        view.findViewById<ImageView>(R.id.closeButton).setOnClickListener {
                onCloseClick(it) }

        //region CameraX
        view.findViewById<PreviewView>(R.id.viewFinder).post {
            onViewFinderLaidOut()
        }
        //endregion
    }

    private fun onCloseClick(view: View) {
        activity?.onBackPressed()
    }

    private fun onViewFinderLaidOut() {
        // Runs from a post on the view finder, so the view is attached and its display is non-null
        // here.
        displayId = requireView().findViewById<PreviewView>(R.id.viewFinder).display.displayId
        startCamera()
    }

    private fun takePhoto(it: View) {
        // Blocks repeated taps while a capture is pending. It is made clickable again when no
        // capture starts, when the capture fails, or from the dialog callback further down.
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.captureFloatingBtn).isClickable =
            false
        // Stays null until the camera provider listener in startCamera has built the use cases, so
        // a tap before then returns before any file is created.
        val imageCapture = imageCapture ?: run {
            requireView().findViewById<ExtendedFloatingActionButton>(R.id.captureFloatingBtn).isClickable =
                true
            return
        }

        // Create output file to hold the image
        val photoFile = createFile(outputDirectory, TIMESTAMP_FORMAT, PHOTO_EXTENSION)

        // Setup image capture metadata
        val metadata = ImageCapture.Metadata().apply {

            // Mirror image when using the front camera
            isReversedHorizontal = lensFacing == 0
        }

        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile)
            .setMetadata(metadata)
            .build()

        // Setup image capture listener which is triggered after photo has been taken
        imageCapture.takePicture(
            outputOptions,
            cameraExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    Log.e(TAG, "Photo capture failed: ${exc.message}", exc)
                    this@CaptureImageFragment.lifecycleScope.launch(Dispatchers.Main) {
                        view?.findViewById<ExtendedFloatingActionButton>(R.id.captureFloatingBtn)?.isClickable =
                            true
                    }
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // This callback runs on cameraExecutor, not the main thread. The fragment may
                    // have been detached before the file was written, and requireActivity or
                    // requireView would then throw.
                    if (!isAdded) {
                        return
                    }
                    // Falls back to a file URI built from the output file when the result carries
                    // no URI.
                    val savedUri = output.savedUri ?: Uri.fromFile(photoFile)
                    Log.d(TAG, "Photo capture succeeded: $savedUri")

                    // Announce the new picture on devices below API level 24
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        requireActivity().sendBroadcast(Intent(android.hardware.Camera.ACTION_NEW_PICTURE, savedUri))
                    }

                    // Show the captured image; the shutter button is enabled again from the dialog's callback
                    this@CaptureImageFragment.lifecycleScope.launch(Dispatchers.Main) {
                        ImageCapturedDialog.newInstance(
                            savedUri
                        ) {
                            requireView().findViewById<ExtendedFloatingActionButton>(R.id.captureFloatingBtn).isClickable =
                                true
                        }.show(childFragmentManager, "imageDialog")
                    }
                }
            })
    }

    private fun toggleInfoCard(view: View?) {
        val infoView = requireView().findViewById<MaterialCardView>(R.id.infoView)
        if (infoView.visibility == View.GONE) {
            infoView.visibility = View.VISIBLE
        } else {
            infoView.visibility = View.GONE
        }

        val hintImage = requireView().findViewById<ImageView>(R.id.hintImage)
        val currentPrompt = viewModel.currentPrompt.value!!
        // The hint image toggles together with the info card only when the current prompt has an
        // image. Otherwise it is kept hidden.
        if (currentPrompt.second != 0) {
            if (hintImage.visibility != View.GONE) {
                hintImage.visibility = View.GONE
            } else {
                hintImage.visibility = View.VISIBLE
            }
        }else{
            hintImage.visibility = View.GONE
        }
    }

    //region CameraX Methods

    private fun showFocusIndicator(x: Int, y: Int) {
        var left = x
        var top = y
        // Shifts the indicator so its centre lands on the tap point. For example, with
        // autoFocusSize at 60 px the offset is 30, and a tap at (20, 100) gives left = -10, which is
        // clamped to 30, and top = 70.
        val offset: Int = (resources.getDimension(R.dimen.autoFocusSize) / 2).toInt()
        top -= offset
        if (top <= 0) top = 30
        left -= offset
        if (left <= 0) left = 30

        val autoFocusView = requireView().findViewById<View>(R.id.autoFocusView)
        val params = autoFocusView.layoutParams as RelativeLayout.LayoutParams

        params.topMargin = top
        params.leftMargin = left
        autoFocusView.layoutParams = params

        // scaleAnimation is one shared instance, so each call replaces the previous listener.
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                requireView().findViewById<View>(R.id.autoFocusView).visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
                requireView().findViewById<View>(R.id.autoFocusView).visibility = View.INVISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        requireView().findViewById<View>(R.id.autoFocusView).startAnimation(scaleAnimation)
    }

    /**
     *  Detecting the most suitable ratio (4:3 or 16:9) for the dimensions provided in @params
     *  by comparing the absolute difference of the preview ratio to each of the values.
     *
     *  @param width - preview width
     *  @param height - preview height
     *  @return 0 for 4:3, 1 for 16:9
     */
    private fun computeAspectRatio(width: Int, height: Int): Int {
        // Uses long side over short side, so portrait and landscape give the same ratio. For
        // example, 1080x2340 gives 2.17, which is 0.39 from 16:9 and 0.83 from 4:3, so the result
        // is 1. A width of 0 gives Infinity, and since Infinity <= Infinity the result is 0.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        // Uses <= so that a ratio exactly halfway between the two resolves to 4:3.
        if (abs(previewRatio - ASPECT_RATIO_4_3) <= abs(previewRatio - ASPECT_RATIO_16_9)) {
            return 0
        }
        return 1
    }

    /**
     *  Initialize CameraX, and prepare to bind the camera use cases
     */
    private fun startCamera() {
        // Tapping the view finder focuses and meters at the touched point
        requireView().findViewById<PreviewView>(R.id.viewFinder).setOnTouchListener { view, event ->
            when (event.action) {
                // Consuming ACTION_DOWN is required for this listener to receive the matching
                // ACTION_UP.
                MotionEvent.ACTION_DOWN ->
                    true
                MotionEvent.ACTION_UP -> {
                    // Metering point factory sized to the view finder
                    val factory =
                        SurfaceOrientedMeteringPointFactory(requireView().findViewById<PreviewView>(R.id.viewFinder).width.toFloat(), requireView().findViewById<PreviewView>(R.id.viewFinder).height.toFloat())

                    // Create a MeteringPoint from the tap coordinates
                    val point = factory.createPoint(event.x, event.y)

                    try {
                        camera?.let {
                            it.cameraControl.let { cameraControl ->
                                val action = FocusMeteringAction.Builder(point, 1).apply {
                                    disableAutoCancel()
                                }.build()

                                // Trigger the focus and metering
                                cameraControl.startFocusAndMetering(action)
                            }
                        }
                        showFocusIndicator(event.x.toInt(), event.y.toInt())
                    } catch (e: CameraInfoUnavailableException) {
                        Log.d("ERROR", "cannot access camera", e)
                    }
                    true
                }
                else -> {
                    // Other actions are not consumed and fall through to the view's default
                    // handling.
                    false
                }
            }

        }

        // The display information
        val metrics = DisplayMetrics().also { requireView().findViewById<PreviewView>(R.id.viewFinder).display.getRealMetrics(it) }
        Log.d(TAG, "Screen metrics: ${metrics.widthPixels} x ${metrics.heightPixels}")

        // The same ratio and rotation are given to both preview and imageCapture, which keeps them
        // consistent.
        val screenAspectRatio = computeAspectRatio(metrics.widthPixels, metrics.heightPixels)
        Log.d(TAG, "Preview aspect ratio: $screenAspectRatio")

        val rotation = requireView().findViewById<PreviewView>(R.id.viewFinder).display.rotation

        // CameraSelector
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // CameraProvider
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        // Add listener to the cameraProviderFuture
        cameraProviderFuture.addListener(Runnable {
            // Camera provider is now guaranteed to be available
            val cameraProvider = cameraProviderFuture.get()

            preview = Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build()

            // preview and imageCapture are only assigned inside this listener, which runs on the
            // executor returned by e_2.l.
            imageCapture = ImageCapture.Builder()
                .setCaptureMode(1)
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build()

            cameraProvider.unbindAll()

            // Bind use cases to camera
            try {
                camera = cameraProvider.bindToLifecycle(
                    this, cameraSelector,
                    preview,
                    imageCapture
                )

                // Attach the viewfinder's surface provider to preview use case
                preview?.setSurfaceProvider(requireView().findViewById<PreviewView>(R.id.viewFinder).surfaceProvider)
            } catch (exc: Exception) {
                // If binding fails, camera stays as it was and taps only show the focus indicator.
                Log.e(TAG, "Use case binding failed", exc)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    /**
     * Prefers a folder named after the app inside the first external media directory. It falls
     * back to internal filesDir when no such directory exists or the folder could not be created.
     */
    fun createOutputDirectory(context: Context): File {
        val appContext = context.applicationContext
        val mediaDir = context.externalMediaDirs.firstOrNull()?.let {
            File(it, appContext.resources.getString(R.string.app_name)).apply { mkdirs() } }
        return if (mediaDir != null && mediaDir.exists())
            mediaDir else appContext.filesDir
    }

    //endregion

    companion object {
        /**
         * Millisecond precision keeps names distinct for quick successive shots. Locale.US keeps
         * the digits ASCII whatever the device locale is.
         */
        private const val TIMESTAMP_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS"
        private const val PHOTO_EXTENSION = ".jpg"

        /** Helper function used to create a timestamped file */
        private fun createFile(baseFolder: File, format: String, extension: String) =
            File(baseFolder, SimpleDateFormat(format, Locale.US)
                .format(System.currentTimeMillis()) + extension)

        /**
         * Compared against max/min of the screen size, so both ratios are above 1.
         */
        private const val ASPECT_RATIO_4_3 = 4.0 / 3.0
        private const val ASPECT_RATIO_16_9 = 16.0 / 9.0
    }
}
