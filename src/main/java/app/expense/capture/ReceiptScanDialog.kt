/*
 * Shows an alert dialog built from the ReceiptScanContent slots and wires the three caller
 * callbacks to it; it holds no state, so the caller decides when it is composed and removed.
 */
package app.expense.capture

import androidx.compose.material.AlertDialog
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

/**
 * showDialog runs when the dialog is dismissed without a button, such as a back press or outside
 * tap; each button runs only its own callback.
 */
@Composable
fun showReceiptScanDialog(
    showDialog: () -> Unit,
    onDismissAction: () -> Unit,
    onConfirmAction: () -> Unit
) {
    // The confirm button starts the scanner, the dismiss button the manual input.
    AlertDialog(
        onDismissRequest = showDialog,
        confirmButton = {
            TextButton(onConfirmAction, content = ReceiptScanContent.scanButtonContent)
        },
        dismissButton = {
            TextButton(onDismissAction, content = ReceiptScanContent.manualButtonContent)
        },
        title = ReceiptScanContent.whyPhotoContent,
        text = ReceiptScanContent.proofContent
    )
}
