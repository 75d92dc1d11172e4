package pl.lorletix.features.expenses.screens.form

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.core.features.expenses.screens.ExpensesRecordViewModel
import app.expense.category.FuelExpenseHolder
import app.expense.category.InsuranceExpenseHolder
import app.expense.category.OtherExpenseHolder
import app.expense.category.RepairExpenseHolder
import app.expense.category.ServiceExpenseHolder
import app.expense.dialog.dummy
import app.expense.model.ExpenseCategory
import app.expense.model.OcrResult
import app.expenses.form.DatePickerField
import app.expenses.form.FuelExpenseForm
import app.expenses.form.InsuranceExpenseForm
import app.expenses.form.PurchaseSection
import app.expenses.form.RepairSection
import app.messages.showSnackbar
import app.model.expense.ExpenseItem
import app.model.expense.FuelType
import app.model.expense.InsuranceExpenseLabel
import app.model.expense.InsurerName
import app.model.expense.RepairLabel
import app.ui.progress2.loadingIndicator
import app.ui.theme.ThemedSurface
import app.ui.theme.collectAsState
import expenses.form.FillOutFormViewModel
import pl.lorletix.features.expenses.R
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import java.util.Calendar

/**
 * The expense form: the price strip and the category's own fields over the holder of FillOutFormViewModel. A new
 * expense (from the category screen, with an OCR result or none) is added; one opened from the details list is
 * changed or deleted.
 */
@OptIn(ExperimentalMaterialApi::class)
class FillOutFormFragment : Fragment() {

    private val expenseCategory by lazyArgument<ExpenseCategory>("EXTRA_EXPENSE_CATEGORY")
    private val ocrResult by lazyArgument<OcrResult?>("EXTRA_OCR_RESULT")
    private val expenseRecord by lazyArgument<ExpenseItem?>("EXTRA_EXPENSE_RECORD")

    private val recordViewModel by activityViewModels<ExpensesRecordViewModel>()

    private val formViewModel: FillOutFormViewModel by lazy {
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return FillOutFormViewModel(expenseCategory!!, ocrResult, expenseRecord) as T
            }
        }
        ViewModelProvider(this, factory).get(FillOutFormViewModel::class.java)
    }

    private fun pickDate(setDate: (Long) -> Unit) {
        val today = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            setDate(Calendar.getInstance().apply { set(year, month, day) }.timeInMillis)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val holder = formViewModel.expenseStrategy
                val onDatePickerPressed = { pickDate { holder.setPurchaseDate(it) } }
                ThemedSurface(expenseCategory!!.categoryColor) {
                    Column(Modifier.verticalScroll(rememberScrollState())) {
                        dummy(
                            expenseCategory = expenseCategory!!,
                            priceText = holder.receiptPrice.value,
                            onPriceChange = { holder.receiptPrice.value = it }
                        )
                        when (holder) {
                            is FuelExpenseHolder -> FuelExpenseForm(onDatePickerPressed, holder, FuelType.values().toList())
                            is RepairExpenseHolder -> RepairSection(onDatePickerPressed, holder, RepairLabel.values().toList())
                            is InsuranceExpenseHolder -> InsuranceExpenseForm(onDatePickerPressed, holder,
                                InsurerName.values().toList(), InsuranceExpenseLabel.values().toList())
                            is ServiceExpenseHolder -> PurchaseSection(onDatePickerPressed, holder)
                            is OtherExpenseHolder -> DatePickerField(onDatePickerPressed, holder)
                        }
                        Button(
                            onClick = { formViewModel.onSaveClicked() },
                            modifier = Modifier.fillMaxWidth().padding(16.dp)
                        ) { Text("Zapisz") }
                        if (expenseRecord != null) {
                            OutlinedButton(
                                onClick = { formViewModel.onDeleteClicked() },
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                            ) { Text("Usuń") }
                        }
                    }
                    if (formViewModel.savingState.collectAsState().value) {
                        loadingIndicator()
                    }
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        formViewModel.run {
            validationEvent.observe(viewLifecycleOwner) { requireActivity().showSnackbar(R.string.required_field) }
            ocrEvent.observe(viewLifecycleOwner) { requireActivity().showSnackbar(R.string.required_field) }
            // A new expense counts towards the congratulations; a changed or deleted one refreshes the details list.
            addResult.observe(viewLifecycleOwner) { added ->
                if (added) {
                    recordViewModel.increment()
                    findNavController().navigate(R.id.actionFillFormToCongratulations)
                } else {
                    requireActivity().showSnackbar(R.string.error_try_again_later)
                }
            }
            updateResult.observe(viewLifecycleOwner) { onRecordChanged(it) }
            deleteResult.observe(viewLifecycleOwner) { deleted ->
                if (deleted) recordViewModel.decrement()
                onRecordChanged(deleted)
            }
        }
    }

    private fun onRecordChanged(changed: Boolean) {
        if (changed) {
            parentFragmentManager.setFragmentResult("EXTRA_REFRESH_DETAILS", Bundle())
            findNavController().popBackStack()
        } else {
            requireActivity().showSnackbar(R.string.error_try_again_later)
        }
    }
}
