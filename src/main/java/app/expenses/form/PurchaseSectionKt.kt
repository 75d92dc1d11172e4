/*
 * Shows a purchase date picker and a free-text description bound to a ServiceExpenseHolder, drawn
 * in the OTHER category color. The date changes only through setPurchaseDate, while the
 * description is written directly into description.value on each edit.
 */
package app.expenses.form

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.ThemedSurface
import app.ui.datepicker.DatePickerField
import app.expense.model.ExpenseCategory
import app.expense.category.ServiceExpenseHolder
import pl.lorletix.features.expenses.R

@Composable
fun PurchaseSection(
    onDatePickerPressed: () -> Unit,
    dataHolder: ServiceExpenseHolder,
) {
    val categoryColor = ExpenseCategory.OTHER.categoryColor
    
    // Children are centered horizontally, but the description fills the width minus 16 dp on each
    // side. Centering can therefore only affect the date field.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The error is the required-field string while purchaseDateMissing is set and null
        // otherwise. It reaches the date field as its placeholder.
        val purchaseDateError =
            if (dataHolder.purchaseDateMissing.value) stringResource(R.string.required_field) else null
        Spacer(modifier = Modifier.height(36.dp))
        DatePickerField(
            label = "Data zakupu",
            onDatePickerPressed = onDatePickerPressed,
            selectedDate = dataHolder.purchaseDate.value,
            setDate = { dataHolder.setPurchaseDate(it) },
            placeholder = purchaseDateError,
            backgroundColor = categoryColor
        )
        Spacer(modifier = Modifier.height(36.dp))
        OutlinedTextField(
            value = dataHolder.description.value,
            onValueChange = { dataHolder.description.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            label = { Text(text = "Opis") },
            shape = MaterialTheme.shapes.medium
        )
    }
}

@Composable
fun PurchaseSectionPreview() {
    ThemedSurface(ExpenseCategory.OTHER.categoryColor) {
        // The preview renders the section with a new holder inside a surface of the same OTHER
        // color.
        PurchaseSection(
            onDatePickerPressed = {},
            dataHolder = ServiceExpenseHolder()
        )
    }
}
