/*
 * Builds the repair expense form from a RepairExpenseHolder: a purchase date picker, a mileage
 * field limited by digitsPattern, and a wrapping group of repair-scope chips. Every input reads
 * from the holder and changes it only through its setters or toggleLabel, so the holder carries
 * all of the form's state between compositions. The chips offered come from the caller's
 * repairChipLabels, while which ones are selected comes from the holder's labels.
 */
package app.expenses.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.model.expense.RepairLabel
import app.ui.theme.ThemedSurface
import app.ui.flow.flowLayout
import app.expense.common.digitsPattern
import app.ui.datepicker.DatePickerField
import app.expenses.chart.format.LabeledNumberField
import app.expenses.chart.format.SelectableChipItem
import app.expense.model.ExpenseCategory
import app.expense.category.RepairExpenseHolder
import pl.lorletix.features.expenses.R

@ExperimentalMaterialApi
@Composable
fun RepairSection(
    onDatePickerPressed: () -> Unit,
    dataHolder: RepairExpenseHolder,
    repairChipLabels: List<RepairLabel>,
) {
    val categoryColor = ExpenseCategory.REPAIR.categoryColor
    // The required-field text is produced only while purchaseDateMissing is set. Otherwise it is
    // null and the date field shows no placeholder message.
    val purchaseDateError =
        if (dataHolder.purchaseDateMissing.value) stringResource(R.string.required_field) else null

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(36.dp))

        DatePickerField(
            label = "Data zakupu",
            onDatePickerPressed = onDatePickerPressed,
            selectedDate = dataHolder.purchaseDate.value,
            setDate = { dataHolder.setPurchaseDate(it) },
            placeholder = purchaseDateError,
            backgroundColor = categoryColor
        )

        // The Row's 36 dp vertical padding supplies the gap above the mileage field and the gap
        // before the scope header. It takes the place of the Spacers used elsewhere, so removing
        // it would leave the date field, mileage field and header touching.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 36.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Input is constrained by digitsPattern and then passed on through
            // setVehicleMileage, not written to the state directly.
            LabeledNumberField(
                label = "Przebieg (km)",
                value = dataHolder.vehicleMileage.value,
                onValueChange = { dataHolder.setVehicleMileage(it) },
                modifier = Modifier.fillMaxWidth(),
                shape = MaterialTheme.shapes.medium,
                patternToVerify = digitsPattern
            )
        }

        // The header uses subtitle2 in semibold, with the style's own color at 60% alpha.
        Text(
            text = "Zakres naprawy",
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.typography.subtitle2.color.copy(alpha = 0.6f),
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.subtitle2
        )
        flowLayout(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 4.dp)
        ) {
            // Each chip shows a (value, displayName) pair and counts as selected when the holder's
            // labels contain that label. Whatever the chip passes back on a tap goes unchanged to
            // toggleLabel.
            repairChipLabels.forEach { label ->
                SelectableChipItem(
                    modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp), // Dodajemy padding dla odstępów
                    element = (label.value to label.displayName),
                    selectedColor = categoryColor,
                    unselectedColor = categoryColor.copy(alpha = 0.15f),
                    onChipSelectionAction = { toggledIndex ->
                        dataHolder.toggleLabel(toggledIndex)
                    },
                    selected = dataHolder.labels.contains(label)
                )
            }
        }
        // This trailing 16 dp gap is the only space below the chip group inside the section.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@ExperimentalMaterialApi
@Composable
fun RepairSectionPreview() {
    // The preview passes every RepairLabel entry, so all the repair-scope chips are shown, none
    // selected unless the new holder starts with labels.
    ThemedSurface(ExpenseCategory.REPAIR.categoryColor) {
        RepairSection(
            onDatePickerPressed = {},
            dataHolder = RepairExpenseHolder(),
            repairChipLabels = RepairLabel.values().toList()
        )
    }
}
