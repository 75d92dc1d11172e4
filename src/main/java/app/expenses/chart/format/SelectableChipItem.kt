/*
 * Draws a rounded, clickable chip that shows the second value of a pair. Each click flips a
 * selected flag held locally and reports the pair's Int key. When selected, the border and text
 * use selectedColor. Otherwise the border is onSurface at disabled alpha and the text uses the
 * secondary text colour.
 */
package app.expenses.chart.format

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import pl.lorletix.features.expenses.R

/**
 * The opt-in is needed because this Material version marks the clickable Surface overload with
 * onClick as experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectableChipItem(
    modifier: Modifier = Modifier,
    element: Pair<Int, String>,
    shape: Shape = RoundedCornerShape(24.dp),
    selectedColor: Color = MaterialTheme.colors.primary,
    unselectedColor: Color = MaterialTheme.colors.surface,
    onChipSelectionAction: (Int) -> Unit,
    selected: Boolean = false,
) {
    // The selected parameter only sets the starting value. remember has no key, so if a caller
    // later passes a different value, the shown state does not reset.
    var selected by remember { mutableStateOf(selected) }

    Box(modifier, contentAlignment = Alignment.TopStart) {
        // Only the key is reported, not the new selected value, so a caller that tracks selection
        // has to toggle its own copy.
        Surface(
            onClick = {
                selected = !selected
                onChipSelectionAction(element.first)
            },
            shape = shape,
            color = if (selected) MaterialTheme.colors.surface else unselectedColor,
            border = BorderStroke(
                1.dp,
                if (selected) selectedColor else MaterialTheme.colors.onSurface.copy(alpha = ContentAlpha.disabled)
            )
        ) {
            Text(
                element.second,
                Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 13.dp, vertical = 10.dp),
                maxLines = 1,
                style = MaterialTheme.typography.button.copy(
                    color = if (selected) selectedColor else colorResource(R.color.textColorSecondary)
                )
            )
        }
    }
}
