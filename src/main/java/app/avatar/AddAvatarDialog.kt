/*
 * Shows a dialog for adding, replacing or removing the user's avatar. Camera and gallery picks
 * come back through onActivityResult, which sends the image to CropAvatarActivity; the crop result
 * then fires onAvatarChange and closes the dialog. Delete shows a progress view and sends a
 * removal request through ProfileUploader, whose result is posted back through the handler to
 * onUploadResult. The camera output URI is created lazily and kept in saved state, so a camera
 * result that arrives after the dialog is re-created still finds its file.
 */
package app.avatar

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import app.config.build.UserAccountStore
import app.device.ImageFileUtils.createImageFile
import app.permission.ui.PermissionRequester
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import pl.lorletix.features.avatar.CropAvatarActivity
import pl.lorletix.features.avatar.R
import pl.lorletix.libraries.utils.kotlin.getUriForFile

internal class AddAvatarDialog : DialogFragment() {

    companion object {
        private const val CAMERA_URI_KEY = "CAMERA_PHOTO_URI_EXTRA"
        const val TAG = "AddAvatarDialog"
        /**
         * These request codes tell results apart in onActivityResult, so they must differ from
         * each other and from CropAvatarActivity.REQUEST_CODE.
         */
        const val REQUEST_IMAGE_CAPTURE = 21371
        const val REQUEST_PICK_IMAGE = 21372
    }

    /**
     * Assigned in onCreateDialog, so onDeleteClicked and onUploadResult need the dialog to have
     * been created first.
     */
    private lateinit var dialogView: View
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and upload results
     * are posted there.
     */
    private val handler = Handler()
    private val hostActivity: Activity get() = requireActivity()
    /**
     * Set by whoever shows the dialog. A dialog re-created by the system starts with the no-op.
     */
    var onAvatarChange: () -> Unit = {}
    /**
     * Null means no camera file exists yet; onSaveInstanceState tests this field directly so that
     * saving never creates a file.
     */
    private var cameraUriState: Uri? = null

    // Created on first read unless restored from the saved state
    private var cameraPhotoUri: Uri
        get() = cameraUriState
            ?: createImageFile().getUriForFile(hostActivity).also { cameraUriState = it }
        set(uri: Uri) {
            cameraUriState = uri
        }
    /**
     * Permission results reach this request only when the host forwards them through
     * onPermissionsResult.
     */
    private val permissionHelper: PermissionRequester.PermissionRequest by lazy { PermissionRequester.cameraStorageRequest() }
    /**
     * Built on first use; onStop releases its client.
     */
    private val uploader: ProfileUploader by lazy { ProfileUploader { handler.post { onUploadResult(it) } } }

    /**
     * Both outcomes hide the progress view and dismiss; only failure shows a toast, only success
     * calls onAvatarChange.
     */
    private fun onUploadResult(success: Boolean) {
        if (success) {
            onAvatarChange()
        } else {
            Toast.makeText(context, R.string.error_try_again_later, Toast.LENGTH_SHORT).show()
        }
        dialogView.findViewById<View>(R.id.loadingProgress)?.visibility = View.GONE
        dismiss()
    }

    private fun onPhotoClicked(view: View) {
        // When checkPermissions returns true the camera opens at once; otherwise launchCamera runs
        // only through the callback registered next.
        val eventually = permissionHelper.checkPermissions(activity)
        permissionHelper.setCallback { launchCamera() }
        if (eventually) launchCamera()
    }

    private fun onGalleryClicked(view: View) {
        val getContentIntent = Intent(Intent.ACTION_GET_CONTENT)
        getContentIntent.type = "image/*"
        startActivityForResult(getContentIntent, REQUEST_PICK_IMAGE)
    }

    private fun onDeleteClicked(view: View) {
        dialogView.findViewById<View>(R.id.loadingProgress)?.visibility = View.VISIBLE
        uploader.load()
    }

    private fun launchCamera() {
        // The first read creates the image file and its URI; onActivityResult later reads the same
        // URI to crop the photo.
        val uri = cameraPhotoUri
        startActivityForResult(
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
                // These flags give the camera app access to the file behind the URI so it can
                // write the photo there.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }, REQUEST_IMAGE_CAPTURE
        )
    }

    private fun launchCrop(imageUri: Uri) {
        startActivityForResult(
            Intent(context, CropAvatarActivity::class.java)
                .putExtra(CropAvatarActivity.EXTRA_IMAGE_URI, imageUri),
            CropAvatarActivity.REQUEST_CODE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancellation is tested first, so a cancelled result never reaches the crop branches. A
        // cancel without data dismisses; a cancel with data leaves the dialog open.
        when {
            resultCode == Activity.RESULT_CANCELED -> {
                if (data == null) {
                    dismiss()
                }
            }
            requestCode == REQUEST_IMAGE_CAPTURE -> {
                // The camera writes to cameraPhotoUri instead of returning image data, so the crop
                // reads from that URI.
                launchCrop(cameraPhotoUri)
            }
            requestCode == REQUEST_PICK_IMAGE -> {
                // Without data the dialog stays open; the !! throws if the returned intent carries
                // no URI.
                data ?: return
                launchCrop(data.data!!)
            }
            // result of the crop screen
            requestCode == CropAvatarActivity.REQUEST_CODE -> {
                onAvatarChange()
                dismiss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh dialog has nothing to restore; a re-created one gets back the camera URI set
        // before the camera opened.
        savedInstanceState ?: return
        savedInstanceState.getParcelable<Uri>(CAMERA_URI_KEY)?.let { this.cameraPhotoUri = it }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A null or empty avatar URL selects the add layout and anything else the edit layout;
        // only the delete lookup uses ?. so it tolerates a layout without that button.
        val layoutResId =
            if (UserAccountStore.getUserProfile().avatarUrl.isNullOrEmpty()) R.layout.dialog_add_avatar else R.layout.dialog_edit_avatar

        dialogView = LayoutInflater.from(context).inflate(layoutResId, null)
        dialogView.findViewById<View>(R.id.photoButton).setOnClickListener(::onPhotoClicked)
        dialogView.findViewById<View>(R.id.galleryButton).setOnClickListener(::onGalleryClicked)
        dialogView.findViewById<View>(R.id.deleteButton)?.setOnClickListener(::onDeleteClicked)
        return MaterialAlertDialogBuilder(context!!)
            .setTitle(R.string.add_avatar_title)
            .setView(dialogView)
            .create()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written only when a URI exists; the getter then returns it without creating a file.
        if (cameraUriState != null) {
            outState.putParcelable(CAMERA_URI_KEY, cameraPhotoUri)
        }
    }

    override fun onStop() {
        super.onStop()
        uploader.release()
    }

    /**
     * The host must call this for the permission flow to finish.
     */
    fun onPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
