/*
 * Lets the user pick an expense category, then either scan a receipt or enter the expense by hand.
 * The Compose screen reports taps to the view model and draws its dialogs from viewModel.uiState.
 * The scan path runs in a fixed order: permission check, camera capture into cameraPhotoUri, the
 * crop activity, then viewModel.sendPhoto. The view model answers through LiveData:
 * categoryResults navigates to the form screen, and finishEvents shows an error snackbar.
 */
package pl.lorletix.features.expenses.screens.category

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.expenses.type.ExpensesClickAction
import app.analytics.expenses.type.ExpensesScreenAction
import app.permission.ui.PermissionRequester
import app.ui.theme.collectAsState
import app.messages.showSnackbar
import app.device.ImageFileUtils
import app.coroutine.lifecycle.createSynchronizedLazy
import pl.lorletix.features.expenses.R
import app.expense.common.trackRecordClick
import app.expense.common.trackRecordScreen
import app.expenses.chart.format.AlertDialogWrapper
import app.expense.model.OcrResult
import app.expenses.category.ChooseCategoryViewModel
import app.expense.capture.CategoryPickerScreen
import pl.lorletix.features.expenses.utils.CropReceiptActivity
import pl.lorletix.libraries.utils.kotlin.getUriForFile

class ChooseCategoryFragment : Fragment() {

    private val viewModel by viewModels<ChooseCategoryViewModel>()
    /**
     * Built on first use, so the request helper exists only once the camera or a permission result
     * needs it.
     */
    private val permissionsHelper by lazy { PermissionRequester.cameraStorageRequest() }

    // The image file for the camera is created only when the uri is first needed
    private var cameraPhotoUri by createSynchronizedLazy<Uri> {
        val photoFile = ImageFileUtils.createImageFile()
        photoFile.getUriForFile(requireActivity())
    }

    /**
     * Passes the selected category and, only when present, the OCR result, so the manual path
     * reaches the form without "EXTRA_OCR_RESULT".
     */
    private fun navigateToFillForms(ocrResult: OcrResult?) {
        val arguments = Bundle().apply {
            putSerializable("EXTRA_EXPENSE_CATEGORY", viewModel.selectedCategory)
            if (ocrResult != null) {
                putSerializable("EXTRA_OCR_RESULT", ocrResult)
            }
        }
        findNavController().navigate(R.id.actionChooseCategoryToFillForms, arguments)
    }

    private fun openCamera() {
        trackRecordScreen(ExpensesScreenAction.EXPENSES_SCANNER)

        // The camera app writes the full image to cameraPhotoUri, and the grant flags give it read
        // and write access to that uri.
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).let { intent ->
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraPhotoUri)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
        }
    }

    private fun openCropReceipt(imageUri: Uri) {
        val intent =
            Intent(context, CropReceiptActivity::class.java).putExtra("IMAGE_URI", imageUri)
        // This request code is separate from both companion constants, and its result is handled
        // by the 2607213 branch of onActivityResult.
        startActivityForResult(intent, 2607213)
    }

    /**
     * Registers openCamera as the permission callback before checking, so openCamera runs here
     * directly only when checkPermissions already reports a grant.
     */
    private fun checkCameraPermission() {
        val isGranted = permissionsHelper.checkPermissions(activity)
        permissionsHelper.setCallback { openCamera() }
        if (isGranted) {
            openCamera()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel at any step stops the flow, so a cancelled crop never reaches sendPhoto.
        if (resultCode == Activity.RESULT_CANCELED) return

        when (requestCode) {
            REQUEST_IMAGE_CAPTURE -> {
                // Reads the same lazily created uri that was handed to the camera, so the crop
                // screen opens the file the camera just wrote.
                openCropReceipt(cameraPhotoUri)
            }
            REQUEST_PICK_IMAGE -> {
                // Does nothing when no result intent came back. Otherwise the picked image's uri
                // goes to the crop screen.
                data?.run { openCropReceipt(this.data!!) }
            }
            2607213 -> {
                viewModel.sendPhoto(requireContext())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // In the scan prompt, dismissing leads to the manual-entry warning. In that warning,
            // dismissing opens the form with no OCR result. Confirming in either dialog clears the
            // dialog state and starts the camera permission check.
            CategoryPickerScreen(
                onBackPressed = { requireActivity().onBackPressed() },
                onTileClicked = viewModel::selectCategory,
                onSkipOcrClicked = {
                    trackRecordClick(ExpensesClickAction.EXPENSES_CLOSE_AND_INPUT_MANUALLY_CLICK)
                    viewModel.publishOcrResult()
                },
                inputPickerWrapper = AlertDialogWrapper(hideDialog = {
                    viewModel.resetState()
                }, onDismissPressed = {
                    trackRecordClick(ExpensesClickAction.EXPENSES_MANUAL_INPUT_CLICK)
                    viewModel.showManualWarning()
                }, onConfirmPressed = {
                    trackRecordClick(ExpensesClickAction.EXPENSES_SCAN_CLICK)
                    viewModel.resetState()
                    checkCameraPermission()
                }),
                inputManualWrapper = AlertDialogWrapper(hideDialog = {
                    viewModel.resetState()
                }, onDismissPressed = {
                    viewModel.resetState()
                    trackRecordScreen(ExpensesScreenAction.EXPENSES_MANUAL_INPUT_SCREEN)
                    navigateToFillForms(null)
                }, onConfirmPressed = {
                    viewModel.resetState()
                    checkCameraPermission()
                }),
                dialogState = viewModel.uiState.collectAsState(),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.run {
            // Each emission shows the same error snackbar, whatever its value.
            finishEvents.observe(viewLifecycleOwner) {
                requireActivity().showSnackbar(R.string.error_try_again_later)
            }
            // Each emission navigates to the form with the category and the emitted OCR result,
            // which may be null.
            categoryResults.observe(viewLifecycleOwner) {
                navigateToFillForms(it)
            }
        }
        trackRecordScreen(ExpensesScreenAction.EXPENSES_CATEGORY_SCREEN)
    }

    /**
     * The hosting activity must call this with its permission results so the requester can run the
     * openCamera callback.
     */
    fun forwardPermissionResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        permissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {
        /**
         * Request codes that onActivityResult matches to route results from the camera and from
         * the image picker.
         */
        const val REQUEST_IMAGE_CAPTURE = 2507211
        const val REQUEST_PICK_IMAGE = 2507212
    }
}
