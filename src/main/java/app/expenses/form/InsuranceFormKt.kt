package app.expenses.form

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import app.model.expense.InsuranceExpenseLabel
import app.expense.category.InsuranceExpenseHolder
import app.expense.category.OtherExpenseHolder

@ExperimentalMaterialApi
@Composable
fun InsuranceExpenseForm(
    onDatePickerPressed: () -> Unit,
    dataHolder: InsuranceExpenseHolder,
    vatRates: List<VatRateLabel>,
    insuranceExpenseTypes: List<InsuranceExpenseLabel>
) {
    val _dataHolder = OtherExpenseHolder()
    DatePickerField(onDatePickerPressed, dataHolder = _dataHolder)
}

/**
 * Preview with an empty VAT list but the default insurance labels.
 */
@ExperimentalMaterialApi
@Composable
fun InsuranceFormPreview() {
    InsuranceExpenseForm({}, InsuranceExpenseHolder(), emptyList(), InsuranceExpenseLabel.defaultLabels())
}
