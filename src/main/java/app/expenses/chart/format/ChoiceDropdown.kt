/*
 * Shows a read-only text field that opens a menu of value/label pairs and passes the selected
 * value to a callback. The selection is kept with remember. The open/closed state can come from
 * the caller or be created locally. Focus drives the menu: focusing the field opens it, and
 * dismissing it or picking an item clears focus. Two private composables render sample menus, one
 * without and one with a chosen value.
 */
package app.expenses.chart.format

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.ThemedSurfaceCompact
import app.ui.theme.pxToDp

@Composable
private fun PreviewDropdownLight() {
    ThemedSurfaceCompact {
        SelectableDropdown(
            label = "Items",
            elements = listOf(1 to "One", 2 to "Two", 3 to "Three"),
            onChooseAction = {},
        )
    }
}

@Composable
private fun PreviewDropdownDark() {
    ThemedSurfaceCompact {
        SelectableDropdown(
            label = "Items",
            elements = listOf(1 to "One", 2 to "Two", 3 to "Three"),
            onChooseAction = {},
            chosen = 2,
        )
    }
}

/**
 * `elements` must not be empty, because `elements.first()` throws on an empty list. `chosen` is
 * matched against the first item of each pair using equality.
 */
@Composable
fun <T> SelectableDropdown(
    modifier: Modifier = Modifier,
    expanded: MutableState<Boolean> = remember { mutableStateOf(false) },
    textStyle: TextStyle = MaterialTheme.typography.body1,
    label: String = "",
    elements: List<Pair<T, String>>,
    onChooseAction: (T) -> Unit,
    chosen: T? = null,
) {
    // The delegate reads and writes the given state, so a caller that passes its own `expanded`
    // sees every open and close.
    var isExpanded by expanded

    // Start with the element matching the chosen value, falling back to the first one.
    val initialSelection = (if (chosen != null) elements.firstOrNull { it.first == chosen } else null)
        ?: elements.first()
    // `remember` has no keys, so the first selection is fixed at the first composition. Later
    // changes to `chosen` or `elements` do not reset it.
    var selected by remember { mutableStateOf(initialSelection) }
    // This runs on every recomposition, so the callback can receive the same value many times. For
    // example, with `chosen = 2` the first composition calls `onChooseAction(2)`.
    onChooseAction(selected.first)

    val icon = if (isExpanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown
    val focusManager = LocalFocusManager.current
    val focusRequester = FocusRequester()
    // Holds the field width in pixels. It stays 0 until the field is laid out, and `pxToDp`
    // converts it for the menu.
    var textFieldWidth by remember { mutableStateOf(0) }

    Box(modifier = modifier) {
        // The field is read-only and ignores edits, so its text changes only through `selected`.
        TextField(
            value = selected.second,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged { isExpanded = it.isFocused }
                // Remember the text field width so the menu can match it.
                .onGloballyPositioned { textFieldWidth = it.size.width },
            readOnly = true,
            textStyle = textStyle,
            label = {
                Text(label, color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f))
            },
            trailingIcon = {
                Icon(icon, contentDescription = null)
            },
            maxLines = 1,
            shape = MaterialTheme.shapes.small,
        )

        // Dismissing clears focus as well. Otherwise the field would stay focused, and the next
        // tap would not fire a focus change to reopen the menu.
        DropdownMenu(
            expanded = isExpanded,
            onDismissRequest = {
                isExpanded = false
                focusManager.clearFocus()
            },
            modifier = Modifier.width(pxToDp(textFieldWidth)),
        ) {
            for (element in elements) {
                // Setting `selected` triggers a recomposition, and that reports the new value
                // through the call above.
                DropdownMenuItem(
                    onClick = {
                        isExpanded = false
                        selected = element
                        focusManager.clearFocus()
                    }
                ) {
                    // This passes `selected`, not `element`. With three elements, each
                    // recomposition of the open menu adds three calls carrying the same value.
                    onChooseAction(selected.first)
                    // Highlight the currently selected element.
                    val style = if (element == selected) {
                        // Equality on the whole pair means an item is highlighted only when both
                        // its value and its label match.
                        textStyle.copy(color = MaterialTheme.colors.primary, fontWeight = FontWeight.Bold)
                    } else {
                        textStyle.copy(color = MaterialTheme.colors.onSurface, fontWeight = FontWeight.Normal)
                    }
                    Text(element.second, style = style)
                }
            }
        }
    }
}
