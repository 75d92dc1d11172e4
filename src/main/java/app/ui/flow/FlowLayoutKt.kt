package app.ui.flow

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/**
 * Lays out its children in rows, wrapping to the next row when the width is used up.
 */
@Composable
fun flowLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {

    // FlowMeasurePolicy measures and places the children, and this layout always takes the full
    // maximum width.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = FlowMeasurePolicy
    )
}
