/*
 * Shows the expenses main screen as a Compose view. It feeds state from its own main view model
 * and from an activity-scoped records view model into ExpenseCharts. ExpenseCharts callbacks go
 * back to view model calls, navigation and analytics. A fragment result under "EXTRA_REFRESH_MAIN"
 * reloads the records. Once the view exists, LiveData events from the main view model show a toast
 * or start a file download.
 */
package pl.lorletix.features.expenses.screens.main

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.theme.collectAsState
import app.util4.showToast
import app.analytics.expenses.type.ExpensesClickAction
import app.analytics.expenses.type.ExpensesScreenAction
import app.expense.model.ExpenseCategory
import app.core.features.expenses.screens.ExpensesRecordViewModel
import expenses.main.ExpensesMainViewModel
import app.expenses.charts.ExpenseCharts
import app.expense.common.openStoreListing
import app.expense.common.trackRecordClick
import app.expense.common.trackRecordScreen
import pl.lorletix.features.expenses.R
import pl.lorletix.libraries.actions.utils.PDFDownloader

class ExpensesMainFragment : Fragment() {

    /**
     * Scoped to the activity, so this view model and its highCountState are shared with other
     * fragments of the same activity instead of being created again for this one.
     */
    private val categoriesViewModel by viewModels<ExpensesRecordViewModel>(
        ownerProducer = { requireActivity() },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    private val mainViewModel by viewModels<ExpensesMainViewModel>()

    /**
     * Lazy, so the activity is only required on first use, which comes from a pdfUrlEvent while
     * the fragment is attached.
     */
    private val pdfDownloader by lazy {
        PDFDownloader(requireActivity())
    }

    private fun openCategoryDetails(category: ExpenseCategory) {
        val args = Bundle().apply {
            putSerializable("EXTRA_EXPENSE_CATEGORY", category)
            // A null vehicle id is sent as -1, the same id the vehicle selector uses for its
            // all-vehicles entry.
            putLong("EXTRA_VEHICLE_ID", mainViewModel.vehicleId.value ?: -1L)
        }
        findNavController().navigate(R.id.actionMainToCategoryDetails, args)
    }

    private fun onPdfHistoryClick() {
        trackRecordClick(ExpensesClickAction.EXPENSES_HISTORY_PP_CLICK)
        openStoreListing(requireActivity())
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false;
     * any other exception propagates to the caller. Flags 0 ask for no extra package details.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so a result that another fragment sets
        // under this key is delivered once this fragment is started, and it reloads the records.
        parentFragmentManager.setFragmentResultListener("EXTRA_REFRESH_MAIN", this) { _, _ ->
            mainViewModel.loadExpenseRecords()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Checked once per view creation. Installing or removing the package while the view exists
        // does not change isAdvertHidden until the view is created again.
        val isInstalled = isPackageInstalled("pl.primesoft.mrreceipt", requireContext().packageManager)
        return ComposeView(requireContext()).apply {
            setContent {
                val isDownloading = mainViewModel.isDownloading.collectAsState()
                val emptyState = mainViewModel.emptyState.collectAsState()
                // The entry with id -1 stands for all vehicles
                val vehicleOptions = categoriesViewModel.getVehicleOptions().map {
                    if (it.first == -1L) {
                        Pair(-1L, "Wszystkie")
                    } else it
                }
                val artifact = mainViewModel.period.value
                val id = mainViewModel.vehicleId.value ?: -1L
                val url = mainViewModel.pdfUrl.value

                val insurances = mainViewModel.insurances.collectAsState()
                val expenseRecords = mainViewModel.expenseRecords.collectAsState()
                val value = categoriesViewModel.highCountState.collectAsState()
                val count = categoriesViewModel.count
                ExpenseCharts(
                    isProgress = isDownloading,
                    isError = emptyState,
                    vehicles = vehicleOptions,
                    chosenPeriod = artifact,
                    selectedVehicleId = id,
                    onVehicleChosen = { mainViewModel.setVehicleId(it) },
                    onPeriodChosen = { mainViewModel.setPeriod(it) },
                    onAddExpenseClicked = {
                        trackRecordClick(ExpensesClickAction.EXPENSES_ADD_EXPENSE_CLICK)
                        findNavController().navigate(R.id.actionMainToChooseCategory)
                    },
                    onBackClicked = { requireActivity().onBackPressed() },
                    onDetailsClicked = { openCategoryDetails(it) },
                    onDownloadPdfClicked = { mainViewModel.downloadPdf() },
                    onMrReceiptClicked = { onPdfHistoryClick() },
                    refreshClicked = { mainViewModel.loadExpenseRecords() },
                    typesSummary = insurances,
                    chartTuples = expenseRecords,
                    showMrReceiptAdvert = value,
                    backdropHeight = count,
                    isAdvertHidden = isInstalled,
                    tabText = url
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again when it is recreated.
        mainViewModel.pdfSaveEvent.observe(viewLifecycleOwner) {
            requireActivity().showToast(R.string.error_try_again_later)
        }

        mainViewModel.pdfUrlEvent.observe(viewLifecycleOwner) {
            pdfDownloader.downloadFile(it)
        }

        trackRecordScreen(ExpensesScreenAction.EXPENSES_RECORD_HISTORY_SCREEN)
        // Compared with true because the value may be null. Null or false skip the second screen
        // event. The value is read once, at view creation, so a later change does not send it.
        if (categoriesViewModel.highCountState.value == true) {
            trackRecordScreen(ExpensesScreenAction.EXPENSES_PP_EXPENSES_HISTORY_SCREEN)
        }
    }
}
