/*
 * Groups the three callbacks a dialog uses: hide, dismiss and confirm.
 */
package app.expenses.chart.format

data class AlertDialogWrapper(
    val hideDialog: () -> Unit,
    val onDismissPressed: () -> Unit,
    val onConfirmPressed: () -> Unit
)
