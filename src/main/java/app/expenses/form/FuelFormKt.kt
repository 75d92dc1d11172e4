/*
 * Builds the fuel expense form from a FuelExpenseHolder: a purchase date picker, a quantity field
 * in litres or kWh, and a fuel type dropdown. Each input shows the holder's current value and
 * sends edits back through the holder's setters. Two missing-value flags on the holder decide
 * whether the date and quantity fields show the required-field message. The function emits two
 * sibling Columns with no wrapping layout, so how they are arranged depends on the layout the
 * caller places this form in.
 */
package app.expenses.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.expense.category.FuelExpenseHolder
import app.expense.common.amountPattern
import app.expense.model.ExpenseCategory
import app.expenses.chart.format.LabeledNumberField
import app.expenses.chart.format.SelectableDropdown
import app.model.expense.FuelType
import app.ui.datepicker.DatePickerField
import app.ui.theme.ThemedSurface
import pl.lorletix.features.expenses.R

@ExperimentalMaterialApi
@Composable
fun FuelExpenseForm(
    onDatePickerPressed: () -> Unit,
    dataHolder: FuelExpenseHolder,
    fuelTypes: List<FuelType>
) {
    val categoryColor = ExpenseCategory.FUEL.categoryColor

    // Each error is either the required-field string or null. A null value lets the matching field
    // render without an error.
    val dateError = if (dataHolder.purchaseDateMissing.value) {
        stringResource(R.string.required_field)
    } else null

    val amountError = if (dataHolder.amountMissing.value) {
        stringResource(R.string.required_field)
    } else null

    // Data zakupu
    Column {
        Spacer(modifier = Modifier.height(36.dp))
        DatePickerField(
            label = "Data zakupu",
            onDatePickerPressed = onDatePickerPressed,
            selectedDate = dataHolder.purchaseDate.value,
            setDate = { dataHolder.setPurchaseDate(it) },
            placeholder = dateError,
            backgroundColor = categoryColor
        )
    }

    // Ilość + Paliwo
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Spacer(modifier = Modifier.height(36.dp))
        // Quantity text is checked against amountPattern through patternToVerify and stored via
        // setEnergyAmount. The required-field message appears here only while amountMissing is
        // set.
        LabeledNumberField(
            value = dataHolder.energyAmount.value,
            onValueChange = { dataHolder.setEnergyAmount(it) },
            label = "Ilość (litry/kWh)",
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            error = amountError,
            patternToVerify = amountPattern
        )
        Spacer(modifier = Modifier.height(36.dp))
        // Each fuel type becomes a (value, displayName) pair. The current fuelType.value is passed
        // as the chosen entry, and a new choice goes to setFuelType.
        SelectableDropdown(
            label = "Paliwo",
            elements = fuelTypes.map { Pair(it.value, it.displayName) },
            onChooseAction = { dataHolder.setFuelType(it) },
            chosen = dataHolder.fuelType.value
        )
    }
}

@ExperimentalMaterialApi
@Composable
fun FuelFormPreview() {
    // With an empty fuelTypes list, the preview's dropdown has no entries to pick.
    ThemedSurface(ExpenseCategory.FUEL.categoryColor) {
        FuelExpenseForm(
            onDatePickerPressed = {},
            dataHolder = FuelExpenseHolder(),
            fuelTypes = emptyList()
        )
    }
}
