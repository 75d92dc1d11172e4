/*
 * Offers the user two ways to pick pictures: a gallery picker that can return several images, and
 * a camera capture. The chosen image Uris go to a Listener found in the parent fragment or the
 * host activity. The button handlers in onViewCreated start one of two activities for result.
 * onActivityResult then collects the returned Uris, splits them into valid and invalid images,
 * reports both and dismisses. The camera output Uri is created lazily on first use, kept in the
 * saved state and restored in onCreate, so a recreated dialog can still read the photo the camera
 * wrote. The host must route permission results to this dialog, which onAttach enforces.
 */
package app.accessibility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import app.device.ImageFileUtils
import app.device.ImageTypeChecker
import app.device.ToastHolder
import app.common.ui.device.delegate.mutableLazy
import app.permission.ui.PermissionRequester
import app.ui.widgets.ScreenUtils
import pl.lorletix.libraries.uicomponents.R
import pl.lorletix.libraries.utils.kotlin.getUriForFile
import pl.lorletix.libraries.utils.kotlin.getUrisFromClip
import java.io.File

/**
 * Dialog used to take picture either from gallery or taken with camera.
 */
class PictureChooseDialog : DialogFragment(), ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {
        const val TAG = "AddImageDialog.TAG"

        /**
         * Request codes that onActivityResult uses to tell a gallery result from a camera result;
         * any other code yields no Uris and the dialog just dismisses.
         */
        private const val REQUEST_GALLERY = 19856
        private const val REQUEST_CAMERA = 19896
        /**
         * Bundle key under which onSaveInstanceState stores the camera output Uri and onCreate
         * reads it back.
         */
        private const val CAMERA_URI_KEY = "CAMERA_PHOTO_URI_EXTRA"
    }

    interface Listener {
        fun onImagesChosen(uris: List<Uri>)
    }

    private val permissionHelper by lazy {
        PermissionRequester.cameraStorageRequest()
    }

    private var listener: Listener? = null

    /**
     * Creates a new image file and its Uri only when cameraPhotoUri is first read, in launchCamera
     * or in the camera result; the delegate is kept as a field so onSaveInstanceState can ask
     * whether that has happened yet.
     */
    private val cameraPhotoUriDelegate = mutableLazy {
        val imageFile: File = ImageFileUtils.createImageFile()
        imageFile.getUriForFile(activity as Context)
    }
    private var cameraPhotoUri: Uri by cameraPhotoUriDelegate

    //region dialog events callbacks
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_picture_choose, container, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the requester, which the photo button gave launchCamera as its
        // callback.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws IllegalStateException unless the parent fragment or the context implements the
        // permission callback, since the dialog relies on that host to pass permission results on
        // to onRequestPermissionsResult.
        check(
            (this.parentFragment is ActivityCompat.OnRequestPermissionsResultCallback) ||
                    (context is ActivityCompat.OnRequestPermissionsResultCallback)
        ) {
            "Activity must implement ActivityCompat.OnRequestPermissionsResultCallback and provide the result to the dialog with ActivityCompat.OnRequestPermissionsResultCallback "
        }

        // The parent fragment wins over the activity when both implement Listener; if neither
        // does, listener stays null and chosen images are not delivered anywhere.
        if (this.parentFragment is Listener) {
            listener = this.parentFragment as Listener
        } else if (context is Listener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the call in onDestroy, so this orientation setting spans only the dialog's
        // lifetime.
        ScreenUtils.applyCurrentOrientation(activity)

        // Restores the Uri the camera was told to write to, so a dialog recreated while the camera
        // app was open reads that same Uri in onActivityResult.
        savedInstanceState?.getParcelable<Uri>(CAMERA_URI_KEY)?.let {
            cameraPhotoUri = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ScreenUtils.setFullUserOrientation(activity)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled result with no data closes the dialog; a cancelled result that carries data
        // returns early and leaves the dialog open for another attempt.
        if (resultCode == Activity.RESULT_CANCELED) {
            if (data == null) dismiss()
            return
        }

        val itemClipPerSelectedImage = mutableListOf<Uri>()

        when (requestCode) {
            REQUEST_GALLERY -> {
                // With multiple selection allowed, the picker may return several items in
                // clipData, each becoming one Uri in the list.
                itemClipPerSelectedImage.addAll(data?.clipData.getUrisFromClip())

                //No clipData means single image, it is data payload
                if (itemClipPerSelectedImage.isEmpty() && data != null) {
                    val dataUri = data.data
                    if (dataUri != null) itemClipPerSelectedImage.add(dataUri)
                }
            }
            REQUEST_CAMERA -> {
                // The photo is read from the output Uri that launchCamera passed to the camera,
                // not from data.
                itemClipPerSelectedImage.add(cameraPhotoUri)
            }
        }

        //Separate invalid images to provide feedback to user
        val invalidImages = itemClipPerSelectedImage
            .filterNot { ImageTypeChecker.isImageUri(it, force = false, context = requireContext()) }

        // Each Uri is checked by both filters. For example, three picked Uris of which one is not
        // an image give the listener two Uris and show the plural toast for a count of one.
        val validImages = itemClipPerSelectedImage
            .filter { ImageTypeChecker.isImageUri(it, force = false, context = requireContext()) }

        if (validImages.isNotEmpty()) listener?.onImagesChosen(validImages)

        if (invalidImages.isNotEmpty())
            ToastHolder.showToast(resources.getQuantityString(R.plurals.picture_invalid_format, invalidImages.size))

        // Dismisses even when nothing valid was chosen or the request code was not one of the two
        // known ones.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (this.view?.findViewById<View>(R.id.photoButton) as RelativeLayout).setOnClickListener {
            // The callback is set on every click before the check, so the requester holds
            // launchCamera whether or not permission was already granted; when it was, the camera
            // starts at once.
            val isPermissionGranted = permissionHelper.checkPermissions(activity)
            permissionHelper.setCallback {
                launchCamera()
            }

            if (isPermissionGranted) launchCamera()
        }
        (this.view?.findViewById<View>(R.id.galleryButton) as RelativeLayout).setOnClickListener {
            openGallery()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        //Save the camera photo uri only if it was already created
        if (cameraPhotoUriDelegate.isInitialized()) outState.putParcelable(CAMERA_URI_KEY, cameraPhotoUri)
    }
    //endregion

    //region private methods
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            // Accepts any image MIME type, allows several picks and asks for local content only;
            // the chooser wraps it with a fixed title.
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        }

        startActivityForResult(
            Intent.createChooser(
                intent,
                "Select Picture"
            ), REQUEST_GALLERY
        )
    }

    private fun launchCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Reading cameraPhotoUri here creates the image file on the first launch; later launches
        // reuse the same Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri)

        startActivityForResult(
            intent,
            REQUEST_CAMERA
        )
    }
    //endregion
}
