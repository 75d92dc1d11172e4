/*
 * Renders a purchase date picker and a free-text description for an expense whose state lives in
 * an OtherExpenseHolder supplied by the caller. Both inputs read their current values from the
 * holder and write edits back to it. The holder is therefore the only place the form's data is
 * kept, and the same instance has to be passed on every call.
 */
package app.expenses.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemedSurface
import app.expense.model.ExpenseCategory
import app.expense.category.OtherExpenseHolder
import app.ui.datepicker.DatePickerField as DatePickerSectionField
import pl.lorletix.features.expenses.R

/**
 * The library date picker is imported under the alias DatePickerSectionField, so the call inside
 * this function is clearly separate from this function's own name, DatePickerField.
 */
@ExperimentalMaterialApi
@Composable
fun DatePickerField(
    onDatePickerPressed: () -> Unit,
    dataHolder: OtherExpenseHolder
) {
    val categoryColor = ExpenseCategory.ACCESSORIES.categoryColor
    val missing = dataHolder.purchaseDateMissing.value
    // The error is the required-field string when the holder flags the date as missing, and null
    // otherwise. It is handed to the date field as its placeholder, not as a separate error.
    val purchaseDateError = if (missing) {
        stringResource(id = R.string.required_field)
    } else {
        null
    }

    Column(
        Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(36.dp))

        // The field takes the ACCESSORIES category color as its background. A picked date goes
        // through setPurchaseDate rather than being written into purchaseDate directly.
        DatePickerSectionField(
            label = "Data zakupu",
            onDatePickerPressed = onDatePickerPressed,
            selectedDate = dataHolder.purchaseDate.value,
            setDate = { date -> dataHolder.setPurchaseDate(date) },
            placeholder = purchaseDateError,
            backgroundColor = categoryColor,
        )

        Spacer(Modifier.height(36.dp))

        // Unlike the date, the description is assigned straight into description.value on every
        // keystroke, with no setter in between.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            value = dataHolder.description.value,
            onValueChange = { dataHolder.description.value = it },
            label = { Text(text = "Opis", color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)) },
            shape = MaterialTheme.shapes.medium,
        )
    }
}

@ExperimentalMaterialApi
@Composable
fun CategoryBadgePreview() {
    val color = ExpenseCategory.ACCESSORIES.categoryColor
    // The preview wraps the form in a surface of the same category color and passes a freshly
    // constructed holder.
    ThemedSurface(color) {
        DatePickerField(onDatePickerPressed = {}, dataHolder = OtherExpenseHolder())
    }
}
