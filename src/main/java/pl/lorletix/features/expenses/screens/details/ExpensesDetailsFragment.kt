/*
 * Lists the expenses of one category, optionally narrowed to one vehicle, in a Compose screen
 * backed by a fragment-scoped view model. Its category and vehicle come from the fragment
 * arguments. Tapping a record opens the fill form for that record, and the add action opens
 * category selection. A refresh result posted on the parent fragment manager makes the view model
 * refetch. The same signal is then passed on under a second key, so a further screen can refresh
 * too.
 */
package pl.lorletix.features.expenses.screens.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.expense.common.toCategory
import app.expense.model.ExpenseCategory
import app.expenses.details.viewmodel.ExpensesDetailsViewModel
import app.expense.screen.ExpenseScreen
import app.model.expense.ExpenseItem
import app.ui.theme.collectAsState
import pl.lorletix.features.expenses.R
import pl.lorletix.libraries.utils.kotlin.lazyArgument

class ExpensesDetailsFragment : Fragment() {

    /**
     * Both arguments are read lazily. The category is force-unwrapped where it is used, so a
     * missing argument throws as soon as the view model is built or the screen composes.
     */
    private val expenseCategory by lazyArgument<ExpenseCategory>("EXTRA_EXPENSE_CATEGORY")
    private val vehicleId by lazyArgument<Long>("EXTRA_VEHICLE_ID")

    /**
     * The factory runs only when this fragment's ViewModelStore has no instance yet. After a
     * configuration change, the stored model is reused with its original arguments. The factory
     * ignores modelClass and always builds an ExpensesDetailsViewModel.
     */
    private val detailsViewModel: ExpensesDetailsViewModel by lazy {
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                val vId = this@ExpensesDetailsFragment.vehicleId
                // -1 is passed when no vehicle is selected
                @Suppress("UNCHECKED_CAST")
                return ExpensesDetailsViewModel(expenseCategory!!, if (vId == -1L) null else vId) as T
            }
        }
        ViewModelProvider(this, factory).get(ExpensesDetailsViewModel::class.java)
    }

    /**
     * The category sent to the form is derived from the tapped expense itself, not taken from this
     * fragment's category argument.
     */
    private fun openFillForm(expense: ExpenseItem) {
        val bundle = Bundle().apply {
            putSerializable("EXTRA_EXPENSE_RECORD", expense)
            putSerializable("EXTRA_EXPENSE_CATEGORY", expense.toCategory())
        }
        findNavController().navigate(R.id.actionCategoryDetailsToFillForm, bundle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is tied to this fragment's lifecycle. Results arrive only while it is at
        // least started, and the listener is removed when it is destroyed.
        parentFragmentManager.setFragmentResultListener("EXTRA_REFRESH_DETAILS", this) { _, _ ->
            detailsViewModel.fetchDetails()
            // The bundle is empty because the key alone carries the signal for the receiving
            // screen to refresh.
            parentFragmentManager.setFragmentResult("EXTRA_REFRESH_MAIN", Bundle())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val isLoading = detailsViewModel.isLoading.collectAsState()
                // The empty state is what drives the screen's error display.
                val isEmpty = detailsViewModel.isEmpty.collectAsState()
                ExpenseScreen(
                    isProgress = isLoading,
                    isError = isEmpty,
                    expenseRecords = detailsViewModel.records.collectAsState(),
                    chartTuples = detailsViewModel.summaries.collectAsState(),
                    onPeriodChanged = { detailsViewModel.setPeriod(it) },
                    period = detailsViewModel.period.value,
                    expenseCategory = expenseCategory!!,
                    onBackPressed = { requireActivity().onBackPressed() },
                    onExpenseClick = { expense -> openFillForm(expense) },
                    addExpenseClick = { findNavController().navigate(R.id.actionCategoryDetailsToChooseCategory) },
                    onRefreshClicked = { detailsViewModel.fetchDetails() }
                )
            }
        }


}
