/*
 * Shows a customer's bills as a month-and-year list, lets the user fetch or open each bill's PDF,
 * and controls the invoice checkbox and button. Requests go to the activity-scoped
 * SolrorenViewModel, and results come back through its LiveData observers. Customer data fills the
 * list and the checkbox. Invoice file results are written to app storage and handed to a PDF
 * viewer, and receipt changes trigger a reload. Bill clicks check availability, then storage
 * permission, and park an InvoiceOpenAction on the requester when permission is missing.
 */
package solroren.ui

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action2.AppIntents
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.events2.EventBus
import app.login.oauth.SolrorenViewModel
import app.solroren.BaseSolrorenFragment
import app.torbevio.CustomerDataResponse
import app.torbevio.InvoiceAvailability
import app.torbevio.InvoiceData
import app.torbevio.InvoiceFileStatus
import app.permission.ui.PermissionRequester
import com.google.android.material.checkbox.MaterialCheckBox
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import pl.lorletix.features.solroren.R
import pl.lorletix.libraries.utils.kotlin.getUriForFile

class BillsFragment : BaseSolrorenFragment() {
    /**
     * The storage permission requester. It also holds the deferred open action
     * set when permission is missing.
     */
    private val storagePermission = PermissionRequester.storageRequest()
    /**
     * Holds the result of the most recent permission check made on a bill click; true means the
     * bill was acted on at once.
     */
    private var isDownloading = false
    /**
     * Scoped to the activity, so this fragment and InvoiceOpenAction share one instance with any
     * other fragment of the same activity.
     */
    internal val viewModel: SolrorenViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SolrorenViewModel::class.java)
    }

    private fun setInvoiceButtonEnabled(isEnabled: Boolean) {
        requireView().findViewById<Button>(R.id.btnInvoice).isEnabled = isEnabled
    }

    /**
     * Builds one list row per invoice, labelled with a localized month name and a four-digit year
     * in the default time zone. Calendar.MONTH is zero-based, so 0 picks the january string and 11
     * the december string.
     */
    private fun bindBills(customer: CustomerDataResponse) {
        val calendar = Calendar.getInstance()
        val yearFormat = SimpleDateFormat("yyyy", Locale.getDefault())
        val monthsList = listOf(
            getString(R.string.january), getString(R.string.february),
            getString(R.string.march), getString(R.string.april),
            getString(R.string.may), getString(R.string.june),
            getString(R.string.july), getString(R.string.august),
            getString(R.string.september), getString(R.string.october),
            getString(R.string.november), getString(R.string.december)
        )
        (requireView().findViewById<RecyclerView>(R.id.billsRecyclerView)
            .adapter as BillsAdapter).setItems(customer.invoices.map {
                calendar.timeInMillis = it.date
                val year = yearFormat.format(calendar.time)
                val month = monthsList[calendar.get(Calendar.MONTH)]
                BillsAdapter.InternalItem("$month $year", it)
            })
        (requireView().findViewById<RecyclerView>(R.id.billsRecyclerView)
            .adapter as BillsAdapter).notifyDataSetChanged()
        // Setting this fires the checkbox listener from onViewCreated, so the invoice button
        // follows the NIP. That change is not a press, so no delete is requested.
        requireView().findViewById<MaterialCheckBox>(R.id.invoiceCheckBox)
            .isChecked = !customer.nip.isBlank()
        controller.showLoading()
    }

    /**
     * Writes into the app-specific Downloads directory, so any earlier file with the same name is
     * overwritten before it is opened.
     */
    private fun saveAndOpenPdf(filename: String, data: ByteArray) {
        val targetFile = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), filename)
        val out = FileOutputStream(targetFile)
        out.write(data)
        out.close()
        openPdf(targetFile)
    }

    /**
     * The intent carries a URI from getUriForFile, not a raw path. Read and write access is
     * granted to every app that can handle it, so whichever viewer the user picks can read the
     * file.
     */
    private fun openPdf(targetFile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = targetFile.getUriForFile(requireContext())
        intent.setDataAndType(uri, "application/pdf")

        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val resInfoList: List<ResolveInfo>? = requireActivity().packageManager?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // When the package manager or the query gives null, no grants are made and no viewer is
        // started.
        if (resInfoList != null) {
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                requireActivity().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(intent)
        }
    }

    private fun downloadInvoice(it: InvoiceData) {
        // A blank URL enqueues nothing. Otherwise the file goes to the public Downloads folder
        // under the fixed name "solroren".
        if (!it.pdfUrl.isBlank()) {
            val downloadManager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val uri: Uri = Uri.parse(it.pdfUrl)
            val request: DownloadManager.Request = DownloadManager.Request(uri)
            request.setDescription("Solroren PDF")
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "solroren")
            downloadManager.enqueue(request)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bills, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.showTitleRes(R.string.title_bills)
        requireView().findViewById<RecyclerView>(R.id.billsRecyclerView).layoutManager = LinearLayoutManager(requireContext())
        // A row click is allowed through only for INVOICE_AVAILABLE, or for RECEIPT_AVAILABLE with
        // a non-blank pdfUrl. Every other case shows a status-specific message.
        requireView().findViewById<RecyclerView>(R.id.billsRecyclerView).adapter = BillsAdapter(object :BillsAdapter.OnItemClickListener{
            override fun onItemSelected(item: BillsAdapter.InternalItem) {
                // Sent on every click, before the availability check, with the row's month-year
                // label as the title.
                EventBus.postEvent(
                    AnalyticsEvent(
                        EventParamsBuilder(AnalyticsAction.SOLROREN_INVOICE_DOWNLOAD.actionId)
                            .putString("solroren_invoice_title", item.name),
                        AnalyticsAction.SOLROREN_ANALYTICS_SEND
                    )
                )
                if (item.invoiceData.status != InvoiceAvailability.INVOICE_AVAILABLE &&
                    (item.invoiceData.pdfUrl.isBlank() || item.invoiceData.status != InvoiceAvailability.RECEIPT_AVAILABLE)
                ) {
                    val msg =
                        when (item.invoiceData.status) {
                            InvoiceAvailability.INVOICE_UNAVAILABLE -> getString(R.string.solroren_bill_invoice_unavailable)
                            InvoiceAvailability.RECEIPT_UNAVAILABLE -> getString(R.string.solroren_bill_receipt_unavailable)
                            else -> getString(R.string.solroren_bill_unavailable)
                        }
                    controller.showMessage(msg)
                } else {
                    isDownloading = storagePermission.checkPermissions(requireActivity())
                    if (isDownloading) {
                        // An invoice is fetched through the view model and arrives in
                        // invoiceFileLiveData. A receipt is opened directly from its URL.
                        when (item.invoiceData.status) {
                            InvoiceAvailability.INVOICE_AVAILABLE -> {
                                controller.showProgress()
                                viewModel.requestInvoice(item.invoiceData.id)
                            }
                            InvoiceAvailability.RECEIPT_AVAILABLE -> AppIntents.openExternalUrl(item.invoiceData.pdfUrl, requireContext())
                            else -> {}
                        }
                    } else {
                        // Without the permission yet, open the bill once it has been granted.
                        storagePermission.setCallback(InvoiceOpenAction(item, this@BillsFragment))
                    }
                }
            }
        })
        // Each new customer response rebuilds the whole list and resets the checkbox from the NIP.
        viewModel.customerDataLiveData.observe(viewLifecycleOwner) {
            bindBills(it)
        }
        // A SUCCESS result with null fileData opens nothing. Any non-SUCCESS status shows the
        // generic invoice error.
        viewModel.invoiceFileLiveData.observe(viewLifecycleOwner) {
            controller.showLoading()
            when (it.status) {
                InvoiceFileStatus.SUCCESS -> it.fileData?.let { data -> saveAndOpenPdf(it.fileName, data) }
                else -> {
                    controller.showMessage(getString(R.string.get_invoice_error))
                }
            }
        }
        // A receipts change triggers a fresh subscription request, whose result comes back through
        // customerDataLiveData into bindBills.
        viewModel.receiptsLiveData.observe(viewLifecycleOwner) {
            viewModel.requestSubscription(viewModel.monthsLeft)
        }
        // Starts unchecked, so the invoice button is disabled until customer data arrives.
        requireView().findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked =
            false
        setInvoiceButtonEnabled(requireView().findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked)
        requireView().findViewById<MaterialCheckBox>(R.id.invoiceCheckBox)
            .setOnCheckedChangeListener { compoundButton, b ->
                setInvoiceButtonEnabled(b)
                // isPressed limits the delete request to a user unchecking the box by touch.
                // Changes made in code, such as in bindBills, only update the button.
                if (compoundButton.isPressed && !b) {
                    viewModel.requestDelete(viewModel.monthsLeft)
                }
            }
        // Tapping the label toggles the box. The checkbox itself is not pressed here, so its
        // listener only updates the button, and the delete request is made here when the toggle
        // leaves it unchecked.
        requireView().findViewById<TextView>(R.id.invoiceText).setOnClickListener {
            requireView().findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked = !requireView().findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked
            if (!requireView().findViewById<MaterialCheckBox>(R.id.invoiceCheckBox).isChecked) {
                viewModel.requestDelete(viewModel.monthsLeft)
            }
        }

        requireView().findViewById<Button>(R.id.btnInvoice).setOnClickListener {
            controller.replaceFragment(InvoiceFragment())
        }
        controller.showProgress()
        // Initial load. The response reaches bindBills through customerDataLiveData.
        viewModel.requestSubscription(viewModel.monthsLeft)
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.SOLROREN_BILLS.actionId),
                AnalyticsAction.SOLROREN_ANALYTICS_SEND
            )
        )
    }
}
