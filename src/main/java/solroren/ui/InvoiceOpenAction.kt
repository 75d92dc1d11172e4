/*
 * Carries out the open step for one bill row after storage permission is granted. It fetches an
 * available invoice through the fragment's view model or opens a receipt's URL, and ignores any
 * other status.
 */
package solroren.ui

import app.action2.AppIntents
import app.torbevio.InvoiceAvailability

class InvoiceOpenAction(
    private val item: BillsAdapter.InternalItem,
    private val fragment: BillsFragment
) : () -> Unit {
    override fun invoke() {
        when (item.invoiceData.status) {
            InvoiceAvailability.INVOICE_AVAILABLE -> {
                fragment.controller.showProgress()
                fragment.viewModel.requestInvoice(item.invoiceData.id)
            }
            InvoiceAvailability.RECEIPT_AVAILABLE -> AppIntents.openExternalUrl(
                item.invoiceData.pdfUrl,
                fragment.requireContext()
            )
            else -> {}
        }
    }
}
