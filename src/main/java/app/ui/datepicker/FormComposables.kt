/*
 * Two private composables render DatePickerField with the same fixed label, no selected date,
 * no-op callbacks and a blue background; only the second also supplies a placeholder.
 */
package app.ui.datepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@Composable
private fun PurchaseDateField() {
    DatePickerField(
        label = "Data zakupu",
        onDatePickerPressed = { },
        selectedDate = null,
        setDate = {},
        backgroundColor = Color.Blue
    )
}

@Composable
private fun RequiredPurchaseDateField() {
    DatePickerField(
        label = "Data zakupu",
        onDatePickerPressed = { },
        selectedDate = null,
        setDate = { },
        placeholder = "Pole wymagane",
        backgroundColor = Color.Blue
    )
}
