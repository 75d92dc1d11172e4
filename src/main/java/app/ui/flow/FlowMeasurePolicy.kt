package app.ui.flow

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

/**
 * Places items from left to right and starts a new row when the next item does not fit.
 */
internal object FlowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Starts with one empty row so that last() always has a row.
        val rowBuilders = mutableListOf(RowBuilder())
        measurables.forEach {
            val placeable = it.measure(constraints.copy(minWidth = 0))
            val rowBuilder = rowBuilders.last()
            // The check is inclusive. With maxWidth 300 and a row already 200 wide, a 100-wide item
            // stays on the same row.
            if (rowBuilder.getRowWidth() + placeable.measuredWidth <= constraints.maxWidth) {
                rowBuilder.addItem(placeable)
            } else {
                rowBuilders.add(
                    RowBuilder().apply {
                        addItem(placeable)
                    }
                )
            }
        }

        val width = constraints.maxWidth
        // Rows of height 40 and 60 give 100, clamped to the height constraints.
        val height = rowBuilders.sumOf { it.maxHeight() }.coerceIn(constraints.minHeight, constraints.maxHeight)


        return layout(width, height) {
            var y = 0
            rowBuilders.forEach { builder ->
                builder.getRows().forEach {
                    it.getPlaceable().place(it.getOffset(), y)
                }
                y += builder.maxHeight()
            }
        }
    }

}
