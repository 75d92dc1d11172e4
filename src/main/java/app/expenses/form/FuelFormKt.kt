package app.expenses.form

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import app.expense.category.FuelExpenseHolder
import app.expense.category.OtherExpenseHolder

@ExperimentalMaterialApi
@Composable
fun FuelExpenseForm(
    onDatePickerPressed: () -> Unit,
    dataHolder: FuelExpenseHolder,
    fuelOptions: List<FuelType>
) {
    val _dataHolder =  OtherExpenseHolder()
    DatePickerField(onDatePickerPressed, dataHolder = _dataHolder)
}

/**
 * Preview with no fuel options, so only the shared date and description fields are exercised.
 */
@ExperimentalMaterialApi
@Composable
fun FuelFormPreview() {
    FuelExpenseForm({}, FuelExpenseHolder(), emptyList())
}
