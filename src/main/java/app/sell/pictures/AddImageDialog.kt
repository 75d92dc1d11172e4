/*
 * Lets the user add pictures either through the camera flow or through the system content picker,
 * then reports the chosen URIs to a Listener found in onAttach. The photo button goes through
 * PermissionRequester before launchCamera starts the capture activity, and the permission result
 * reaches the requester via onRequestPermissionsResult. The gallery button opens
 * ACTION_GET_CONTENT directly. Both paths end in onActivityResult, which filters the returned URIs
 * through ImageTypeChecker. Camera results accumulate in selectedImages and lower maxImagesCount,
 * while gallery results are passed on as one batch.
 */
package app.sell.pictures

import android.app.Activity.RESULT_CANCELED
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.action2.FeaturesProvider
import app.coroutine.lifecycle.createSynchronizedLazy
import app.device.ImageFileUtils
import app.device.ImageTypeChecker
import app.permission.ui.PermissionRequester
import kotlinx.android.synthetic.main.dialog_image_add.*
import pl.jalmevio.features.sell.R
import pl.lorletix.libraries.utils.kotlin.getUriForFile
import pl.lorletix.libraries.utils.kotlin.getUrisFromClip

class AddImageDialog : DialogFragment(), ActivityCompat.OnRequestPermissionsResultCallback {
    /**
     * Number of images that may still be added, read from arguments in onCreate and lowered as
     * camera results arrive.
     */
    private var maxImagesCount: Int = 0
    /**
     * Parent fragment or host activity, whichever implements Listener, chosen in onAttach; it
     * stays null if neither does, and results are then dropped.
     */
    private var listener: Listener? = null

    /**
     * Camera results gathered so far; on the camera path the whole list, not just the latest
     * batch, goes to the listener.
     */
    private var selectedImages: MutableList<Uri> = ArrayList()

    private val imageManager by lazy {
        PermissionRequester.cameraStorageRequest()
    }

    /**
     * Makes an image file and a content URI for it on first read; the delegate is kept as a field
     * so onSaveInstanceState can ask whether it was initialized.
     */
    private val cameraPhotoUriDelegate = createSynchronizedLazy {
        ImageFileUtils.createImageFile().getUriForFile(activity as Context)
    }

    private var cameraPhotoUri by cameraPhotoUriDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A URI saved by onSaveInstanceState is written back, so the same file is used after
        // recreation.
        if (savedInstanceState != null) {
            savedInstanceState.getParcelable<Uri>(CAMERA_PHOTO_URI_KEY)?.let {
                cameraPhotoUri = it
            }
        }

        // Without an arguments bundle the limit is 48; with a bundle that lacks the key it is 0.
        // newInstance always puts the key.
        maxImagesCount = arguments?.getInt(
            MAX_IMAGES_COUNT_KEY, 0
        ) ?: 48
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_image_add, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photoButton.setOnClickListener {
            // If permissions are already held the camera starts at once; otherwise starting it is
            // left to the callback registered next, driven by the result forwarded in
            // onRequestPermissionsResult.
            val hasPermissions = imageManager.checkPermissions(activity)
            imageManager.setCallback { launchCamera() }

            if (hasPermissions) launchCamera()
        }

        galleryButton.setOnClickListener {
            launchGallery()
        }
    }

    private fun launchCamera() {
        // Hides the buttons and title behind the wait text until onActivityResult restores them
        // for this request code.
        setLoading(isLoading = true)
        // The first count is 48 minus the remaining limit, e.g. 8 when maxImagesCount is 40.
        startActivityForResult(
            FeaturesProvider.rewardFeature.createCaptureIntent(
                requireActivity(),
                (48 - maxImagesCount),
                48
            ),
            REQUEST_PICK_IMAGES
        )
    }

    private fun launchGallery() {
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        // With multiple selection the result arrives in clipData, which onActivityResult reads
        // first.
        galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(galleryIntent, REQUEST_GET_CONTENT)
    }

    private fun setLoading(isLoading: Boolean) {
        pleaseWaitText.isVisible = isLoading
        buttonsContainer.isVisible = !isLoading
        titleTextView.isVisible = !isLoading
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val chosenImageUris = arrayListOf<Uri>()
        // A cancelled camera flow that already produced images still reports them. Any other
        // cancel dismisses only when no data came back, and every cancel stops handling here.
        when (resultCode) {
            RESULT_CANCELED -> {
                if (requestCode == REQUEST_PICK_IMAGES && selectedImages.isNotEmpty()) {
                    listener?.onImagesChosen(selectedImages)
                    dismiss()
                } else if (data == null) {
                    dismiss()
                }
                return
            }
        }

        when (requestCode) {
            REQUEST_GET_CONTENT -> {
                // Multi-select results come as clipData; a single pick comes as data.data and is
                // used only when clipData gave nothing.
                chosenImageUris.addAll(data?.clipData.getUrisFromClip())
                if (chosenImageUris.isEmpty() && data != null) {
                    data.data?.let { chosenImageUris.add(it) }
                }
            }

            REQUEST_PICK_IMAGES -> {
                // Brings back the buttons hidden by launchCamera.
                setLoading(isLoading = false)
                // The camera activity returns its URIs in this extra; a missing extra gives an
                // empty list.
                chosenImageUris.addAll(data?.getParcelableArrayListExtra<Uri>("uris_result_data") ?: emptyList())
                if (chosenImageUris.isNotEmpty()) {
                    selectedImages.addAll(chosenImageUris)
                    maxImagesCount -= chosenImageUris.size
                    if (selectedImages.isNotEmpty()) listener?.onImagesChosen(selectedImages)
                }
            }
        }

        val invalidImageUris = ArrayList<Uri>()
        // The second argument tells ImageTypeChecker whether the URI came from the camera flow.
        chosenImageUris.filterTo(invalidImageUris) { uri ->
            !ImageTypeChecker.isImageUri(uri, requestCode == REQUEST_PICK_IMAGES, requireContext())
        }

        val validImageUris = ArrayList<Uri>()
        chosenImageUris.filterTo(validImageUris) { uri ->
            ImageTypeChecker.isImageUri(uri, requestCode == REQUEST_PICK_IMAGES, requireContext())
        }

        // On the camera path the valid URIs are appended, the limit is lowered and the dialog
        // closes after notifying. Gallery results go to the listener as this batch only.
        if (validImageUris.isNotEmpty()) {
            if (requestCode == REQUEST_PICK_IMAGES) {
                selectedImages.addAll(validImageUris)
                maxImagesCount -= validImageUris.size
                if (selectedImages.isNotEmpty()) {
                    listener?.onImagesChosen(selectedImages)
                    dismiss()
                }
            } else {
                listener?.onImagesChosen(validImageUris)
            }
        }

        if (invalidImageUris.isNotEmpty()) {
            // Files of an unsupported type are skipped without notice.
        }

        // Camera results keep the dialog open unless the block above dismissed it; gallery results
        // close it here.
        if (requestCode != REQUEST_PICK_IMAGES) dismiss()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must deliver permission results to this dialog, so attaching fails at once
        // unless the parent fragment or the activity implements the callback.
        if (parentFragment !is ActivityCompat.OnRequestPermissionsResultCallback && context !is ActivityCompat.OnRequestPermissionsResultCallback) {
            throw IllegalStateException("Activity must implement ActivityCompat.OnRequestPermissionsResultCallback and provide the result to the dialog with ActivityCompat.OnRequestPermissionsResultCallback ")
        }

        // The parent fragment takes precedence over the activity as listener.
        if (parentFragment is Listener) {
            listener = parentFragment as Listener
        } else if (context is Listener) {
            listener = context
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result on so imageManager can act on the callback set by the photo button.
        imageManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved only once the delegate reports it initialized, so the lazy factory is not
        // triggered just to save state.
        if (cameraPhotoUriDelegate.isInitialized) {
            outState.putParcelable(CAMERA_PHOTO_URI_KEY, cameraPhotoUri)
        }
    }

    internal interface Listener {
        fun onImagesChosen(uris: List<Uri>)
    }

    companion object {
        private const val MAX_IMAGES_COUNT_KEY = "max_Images_count"
        private const val REQUEST_GET_CONTENT = 19856
        private const val REQUEST_PICK_IMAGES = 19896
        private const val CAMERA_PHOTO_URI_KEY = "CAMERA_PHOTO_URI_EXTRA"

        const val ADD_IMAGE_DIALOG_TAG = "AddImageDialog.TAG"

        /**
         * The count given here becomes maxImagesCount in onCreate.
         */
        fun newInstance(currentMaxImagesCount: Int): AddImageDialog {
            val dialog = AddImageDialog()
            val arguments = Bundle()
            arguments.putInt(MAX_IMAGES_COUNT_KEY, currentMaxImagesCount)
            dialog.setArguments(arguments)
            return dialog
        }
    }
}
