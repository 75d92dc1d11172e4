/*
 * Two composables wrap text inputs so that an edit is accepted only when the whole new string
 * matches the given regex and fits maxLength. A rejected edit is dropped, so the field keeps
 * showing the caller's current value. Both show a numeric keyboard whose Done action hides the
 * keyboard. NumberField draws a dimmed placeholder over a bare BasicTextField, while
 * LabeledNumberField hands the same filtering to FormTextField.
 */
package app.expenses.chart.format

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.expense.common.amountPattern
import app.ui.theme.FormTextField

@Composable
private fun NumberFieldPreview() {
    // End alignment puts typed digits on the same side as the placeholder, which NumberField
    // aligns to CenterEnd.
    val textStyle = TextStyle.Default.copy(color = MaterialTheme.colors.surface, fontSize = 40.sp, textAlign = TextAlign.End)
    // modifier, label and maxLength use their defaults
    NumberField(value = "", textStyle = textStyle, onValueChange = {}, regex = amountPattern)
}

// Text field that accepts only input matching regex and no longer than maxLength;
// shows label while the value is empty.
@Composable
fun NumberField(
    modifier: Modifier = Modifier,
    value: String,
    label: String = "0,00",
    textStyle: TextStyle = TextStyle(),
    maxLength: Int = 8,
    onValueChange: (String) -> Unit,
    regex: Regex
) {
    // The controller can be null, so the Done handlers call hide() with a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Box containing the text field and the label drawn over it
    Box(modifier) {
        BasicTextField(
            value,
            {
                // matches() needs the entire string to fit the pattern. With maxLength 8, a ninth
                // character is refused even if the pattern would allow it, and onValueChange is
                // not called.
                if (regex.matches(it) && it.length <= maxLength) {
                    onValueChange(it)
                }
            },
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            cursorBrush = SolidColor(textStyle.color)
        )
        // The placeholder appears only for an empty value, with the text colour at alpha 0.6.
        if (value.length == 0) {
            Text(
                label, Modifier.align(Alignment.CenterEnd),
                style = textStyle.copy(color = textStyle.color.copy(alpha = 0.6f))
            )
        }
    }
}

// Outlined number field with a label; a non-null error marks the field as erroneous.
@Composable
fun LabeledNumberField(
    value: String,
    textStyle: TextStyle = TextStyle(),
    maxLength: Int = 8,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    shape: CornerBasedShape = MaterialTheme.shapes.small,
    error: String? = null,
    patternToVerify: Regex
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // One error string drives both isError and errorMessage, so passing null clears both.
    FormTextField(
        value = value,
        onValueChange = {
            if (patternToVerify.matches(it) && it.length <= maxLength) {
                onValueChange(it)
            }
        },
        modifier = modifier,
        textStyle = textStyle,
        label = { Text(label, color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f)) },
        isError = error != null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        singleLine = true,
        shape = shape,
        errorMessage = error
    )
}
