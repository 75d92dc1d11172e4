/*
 * Shows one captured image full screen with close, confirm and delete actions. newInstance puts
 * the URI in the arguments and keeps the dismiss action in a field. Confirm adds the URI to the
 * activity-scoped CaptureViewModel, using the orientation read when the view was created. Delete
 * removes the file at the URI's path, and close does nothing more. All three dismiss, and
 * onDismiss then runs the action.
 */
package app.camera.autoplace.config

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.image2.ImageLoader
import com.google.android.material.card.MaterialCardView
import java.io.File
import pl.lorletix.features.autoplaccamerax.R

internal class ImageCapturedDialog : DialogFragment() {

    companion object {
        const val uriExtraKey = "uri_extra"

        fun newInstance(uri: Uri, onDismissAction: () -> Unit): ImageCapturedDialog =
            ImageCapturedDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(uriExtraKey, uri)
                }
                // Kept only in a field, not in the arguments, so a dialog re-created by the system
                // has null here and runs no action.
                this.onDismissAction = onDismissAction
            }
    }

    private var onDismissAction: (() -> Unit)? = null
    /**
     * Scoped to the activity, so this dialog and the activity share one CaptureViewModel.
     */
    private val viewModel: CaptureViewModel by lazy { ViewModelProvider(requireActivity()).get(CaptureViewModel::class.java) }
    private val imageUri: Uri? by lazy { arguments?.getParcelable(uriExtraKey) }
    /**
     * Immersive flags that hide the status and navigation bars; onStart applies them each time the
     * dialog starts.
     */
    private val systemUiFlags =
        (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LOW_PROFILE
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must come before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_image_captured, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissAction?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // The window is resized to fill the screen here because the dialog and its window already
        // exist by onStart.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.window?.decorView?.systemUiVisibility = systemUiFlags
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here; confirm passes this value even if the device has rotated since.
        val orientation = context?.resources?.configuration?.orientation
        requireView().findViewById<ImageView>(R.id.closeButton)
            .setOnClickListener(::onCloseClicked)
        requireView().findViewById<MaterialCardView>(R.id.confirmButton)
            .setOnClickListener { view -> onConfirmClicked(orientation, view) }
        requireView().findViewById<MaterialCardView>(R.id.deleteButton)
            .setOnClickListener(::onDeleteClicked)

        val image = requireView().findViewById<ImageView>(R.id.image)
        ImageLoader.with(image.context).load(imageUri).into(image)
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(orientation: Int?, view: View) {
        // A null URI adds nothing, but the dialog still closes.
        imageUri?.let { viewModel.addPhoto(it, orientation) }
        dismiss()
    }

    private fun onDeleteClicked(view: View) {
        // The URI's path is used as a file path; the view model is not changed.
        imageUri?.path?.let { File(it).delete() }
        dismiss()
    }
}
