package app.ui.datepicker

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Empty date field with no-op callbacks and no error.
 */
@Composable
private fun PurchaseDateField() {
    DatePickerField(
        label = "Data zakupu",
        onOpenPickerRequested = { },
        selectedDate = null,
        onDateChanged = {},
        color = Color.Blue
    )
}

/**
 * Same empty field, showing the required-field error text.
 */
@Composable
private fun RequiredPurchaseDateField() {
    DatePickerField(
        label = "Data zakupu",
        onOpenPickerRequested = { },
        selectedDate = null,
        onDateChanged = { },
        error = "Pole wymagane",
        color = Color.Blue
    )
}
