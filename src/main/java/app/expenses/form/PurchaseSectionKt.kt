package app.expenses.form

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import app.expense.category.OtherExpenseHolder
import app.expense.category.ServiceExpenseHolder

@ExperimentalMaterialApi
@Composable
fun PurchaseSection(
    onDatePickerPressed: () -> Unit,
    dataHolder: ServiceExpenseHolder
) {
    val _dataHolder =  OtherExpenseHolder()
    DatePickerField(onDatePickerPressed, dataHolder = _dataHolder)
}

/**
 * Preview using a fresh service holder.
 */
@ExperimentalMaterialApi
@Composable
fun PurchaseSectionPreview() {
    PurchaseSection({}, ServiceExpenseHolder())
}
