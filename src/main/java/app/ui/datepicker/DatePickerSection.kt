package app.ui.datepicker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.expense.common.formatDate
import app.expense.common.currentTimeMillis
import app.expense.common.getYesterdayMillis
import app.expense.common.isSameDay
import app.ui.theme.FormTextField
import app.ui.theme.ThemedSurfaceCompact

/**
 * Pole wyboru daty: nieedytowalne pole tekstowe z zformatowaną datą (`formatDate`),
 * którego kliknięcie wywołuje [onDatePickerPressed]. Obok pola dostępne są chipy
 * szybkiego wyboru „Dzisiaj" / „Wczoraj".
 *
 * @param label etykieta pola.
 * @param onDatePickerPressed callback wywoływany przy kliknięciu pola.
 * @param selectedDate wybrana data w milisekundach; `null` daje puste pole.
 * @param setDate callback wywoływany przy wyborze daty w chipach.
 * @param placeholder jeśli ustawiony, pole jest w stanie błędu i tekst jest przekazywany
 *   jako komunikat błędu.
 * @param backgroundColor kolor zaznaczonego chipa.
 */
@Composable
fun DatePickerField(
    label: String,
    onDatePickerPressed: () -> Unit,
    selectedDate: Long?,
    setDate: (Long) -> Unit,
    placeholder: String? = null,
    backgroundColor: Color = MaterialTheme.colors.primary
) {
    // Both values are read again on every recomposition. A chip passes its value to setDate, and
    // isSameDay compares only the day, so any selected time on that day marks the chip as
    // selected.
    val today = currentTimeMillis()
    val yesterday = getYesterdayMillis()
    // Obramowanie wyłączonego pola: kolor błędu albo wyszarzony kolor tekstu
    val borderColor = if (placeholder != null) {
        MaterialTheme.colors.error
    } else {
        MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
    }
    // Padding comes before fillMaxWidth, so the field fills the width that remains after the 16 dp
    // inset on each side.
    Box(modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth()) {
        // With enabled = false and readOnly = true the field never takes text input, which is why
        // onValueChange is empty. Taps reach only the clickable modifier. Because the field is
        // disabled, its border is drawn from disabledBorderColor.
        FormTextField(
            shape = MaterialTheme.shapes.medium,
            value = selectedDate?.let { formatDate(it) } ?: "",
            isError = placeholder != null,
            colors = TextFieldDefaults.outlinedTextFieldColors(disabledBorderColor = borderColor),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(onDatePickerPressed) { { onDatePickerPressed() } }),
            onValueChange = { },
            label = {
                Text(
                    text = label,
                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
                )
            },
            trailingIcon = {
                DateChipsSection(
                    selectedDate = selectedDate,
                    todayMillis = today,
                    yesterdayMillis = yesterday,
                    chipColor = backgroundColor,
                    onDateSelected = setDate
                )
            },
            enabled = false,
            readOnly = true,
            errorMessage = placeholder
        )
    }
}

/**
 * Rząd chipów szybkiego wyboru daty: Dzisiaj / Wczoraj.
 * Chip jest zaznaczony, gdy `selectedDate` przypada na jego dzień.
 */
@Composable
private fun DateChipsSection(
    selectedDate: Long?,
    todayMillis: Long,
    yesterdayMillis: Long,
    chipColor: Color,
    onDateSelected: (Long) -> Unit
) {
    Row {
        ExpenseChip(
            "Dzisiaj",
            chipValue = todayMillis,
            onChipClicked = onDateSelected,
            selected = isSameDay(selectedDate, todayMillis),
            selectedColor = chipColor
        )

        ExpenseChip(
            "Wczoraj",
            chipValue = yesterdayMillis,
            onChipClicked = onDateSelected,
            selected = isSameDay(selectedDate, yesterdayMillis),
            selectedColor = chipColor
        )
    }

}

/**
 * Shows the field empty and without an error.
 */
@Composable
private fun previewLightSection(){
    ThemedSurfaceCompact {
        DatePickerField(label = "Data", onDatePickerPressed = { }, selectedDate = null, setDate = { })
    }
}

/**
 * Shows the error state: placeholder is set, so the border uses the error color and the text
 * appears as the error message.
 */
@Composable
private fun previewDarkSection(){
    ThemedSurfaceCompact {
        DatePickerField(
            label = "Data",
            onDatePickerPressed = { },
            selectedDate = null,
            setDate = { },
            placeholder = "Wybierz datę"
        )
    }
}
