/*
 * Builds the insurance expense form around an InsuranceExpenseHolder. It shows an insurer
 * dropdown, a date field that can only be tapped, and a wrapping group of toggleable coverage
 * chips. The date is never typed or set here: the field's text only reflects purchaseDate, and a
 * tap just calls onDatePickerPressed. Chip selection is read from the holder's labels on each
 * composition and changed only through toggleLabel, so all selection state is owned by the holder.
 */
package app.expenses.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.expense.category.InsuranceExpenseHolder
import app.expense.common.formatDate
import app.expense.model.ExpenseCategory
import app.expenses.chart.format.SelectableChipItem
import app.expenses.chart.format.SelectableDropdown
import app.model.expense.InsuranceExpenseLabel
import app.model.expense.InsurerName
import app.ui.flow.flowLayout
import app.ui.theme.FormTextField
import app.ui.theme.ThemedSurface
import pl.lorletix.features.expenses.R

// No-op value callback for the read-only date field
private val NoOpTextCallback: (String) -> Unit = {}

@ExperimentalMaterialApi
@Composable
fun InsuranceExpenseForm(
    onDatePickerPressed: () -> Unit,
    dataHolder: InsuranceExpenseHolder,
    insuranceCompanies: List<InsurerName>,
    insuranceChipLabels: List<InsuranceExpenseLabel>
) {
    // One color serves both chip states: full strength when selected, and the same color at 15%
    // alpha when unselected.
    val categoryColor = ExpenseCategory.INSURANCE.categoryColor

    // dateError drives both isError and errorMessage on the date field, so the error flag and its
    // message always appear or disappear together.
    val dateError = if (dataHolder.purchaseDateMissing.value) {
        stringResource(R.string.required_field)
    } else null

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.height(32.dp))

        // Ubezpieczyciel dropdown
        SelectableDropdown(
            modifier = Modifier.padding(horizontal = 16.dp),
            label = "Ubezpieczyciel",
            elements = insuranceCompanies.map { Pair(it.value, it.displayName) },
            onChooseAction = { dataHolder.setInsurerName(it) },
            chosen = dataHolder.insurerName.value
        )

        // The date field below shows an empty string while purchaseDate is null and formatDate's
        // text once it is set. Because the field is disabled and read-only, its value callback is
        // the no-op, and the clickable modifier is the only way it reacts to input.
        Spacer(modifier = Modifier.height(36.dp))

        // Data zakupu jako TextField; the disabled field opens the date picker when clicked
        FormTextField(
            shape = MaterialTheme.shapes.small,
            value = dataHolder.purchaseDate.value?.let { formatDate(it) } ?: "",
            onValueChange = NoOpTextCallback,
            isError = (dateError != null),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .clickable { onDatePickerPressed() },
            enabled = false,
            readOnly = true,
            label = { Text("Data zakupu") },
            errorMessage = dateError
        )

        Spacer(modifier = Modifier.height(28.dp))

        // Zakres ubezpieczenia header
        Text(
            text = "Zakres ubezpieczenia",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.typography.body1.color.copy(alpha = 0.6f),
            fontWeight = FontWeight.Medium
        )

        // Flow layout for label chips
        flowLayout(Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
            // For each label, selection is decided by whether the holder's labels contain it.
            // Whatever the chip reports on a tap is forwarded unchanged to toggleLabel.
            insuranceChipLabels.forEach { label ->
                val selected = dataHolder.labels.contains(label)
                SelectableChipItem(
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
                    element = label.value to label.displayName,
                    selectedColor = categoryColor,
                    unselectedColor = categoryColor.copy(alpha = 0.15f),
                    onChipSelectionAction = { dataHolder.toggleLabel(it) },
                    selected = selected
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))
    }
}

@ExperimentalMaterialApi
@Composable
fun InsuranceFormPreview() {
    ThemedSurface(ExpenseCategory.INSURANCE.categoryColor) {
        // With both lists empty, the preview shows an insurer dropdown with nothing to choose and
        // a coverage header with no chips under it.
        InsuranceExpenseForm(
            onDatePickerPressed = {},
            dataHolder = InsuranceExpenseHolder(),
            insuranceCompanies = emptyList(),
            insuranceChipLabels = emptyList()
        )
    }
}
