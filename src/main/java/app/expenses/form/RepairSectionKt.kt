package app.expenses.form

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import app.model.expense.RepairLabel
import app.expense.category.OtherExpenseHolder
import app.expense.category.RepairExpenseHolder

@ExperimentalMaterialApi
@Composable
fun RepairSection(
    onDatePickerPressed: () -> Unit,
    dataHolder: RepairExpenseHolder,
    repairTypes: List<RepairLabel>
) {
    val _dataHolder = OtherExpenseHolder()
    DatePickerField(onDatePickerPressed, dataHolder = _dataHolder)
}

/**
 * Preview with the default repair labels.
 */
@ExperimentalMaterialApi
@Composable
fun RepairSectionPreview() {
    RepairSection({}, RepairExpenseHolder(), RepairLabel.defaultLabels())
}
