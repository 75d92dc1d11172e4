/*
 * Renders one selectable chip: a padded Box wraps a clickable Surface whose fill, border and text
 * colour switch between the caller's colours and theme or resource defaults. The caller owns the
 * selected flag and must flip it after onChipClicked for the chip's look to change.
 */
package app.ui.datepicker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import pl.lorletix.features.expenses.R

/**
 *  @param selected important to determine onClick behaviour
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExpenseChip(
    label: String,
    shape: Shape = MaterialTheme.shapes.small,
    textColor: Color = Color.White,
    chipValue: Long,
    onChipClicked: (chipValue: Long) -> Unit,
    selected: Boolean,
    selectedColor: Color
) {
    // The 8.dp end padding sits outside the Surface, so it spaces neighbouring chips without
    // widening the clickable area or the border.
    Box(modifier = Modifier.padding(end = 8.dp)) {
        Surface(
            shape = shape,
            color = if (selected) selectedColor else MaterialTheme.colors.surface,
            border = BorderStroke(
                1.dp,
                if (selected) selectedColor else colorResource(R.color.warm_grey_four)
            ),
            onClick = {
                if (!selected) {
                    // The guard stops repeat taps from reaching the callback, e.g. a chip with
                    // selected = true and chipValue 7 never reports 7 again until it is
                    // unselected.
                    onChipClicked.invoke(chipValue)
                }
            }
        ) {
            // textColor is used only when selected; an unselected label always takes the
            // textColorSecondary resource.
            Text(
                label,
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 11.dp, vertical = 4.dp),
                style = MaterialTheme.typography.caption.copy(
                    color = if (selected) textColor else colorResource(
                        R.color.textColorSecondary
                    )
                )
            )
        }
    }
}
