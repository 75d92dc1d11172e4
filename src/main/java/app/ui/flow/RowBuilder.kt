/*
 * Accumulates one row of placeables, giving each an x offset equal to the summed widths of the
 * items before it.
 */
package app.ui.flow

import androidx.compose.ui.layout.Placeable

internal class RowBuilder {
    private var rowWidth = 0
    private val rows = mutableListOf<RowItem>()

    fun addItem(placeable: Placeable) {
        rows.add(RowItem(placeable, rowWidth))
        rowWidth += placeable.measuredWidth
    }

    /**
     * An empty row yields a height of 0.
     */
    fun maxHeight() = rows.maxOfOrNull { it.getPlaceable().measuredHeight } ?: 0

    fun getRows(): List<RowItem> = rows
    fun getRowWidth(): Int = rowWidth
}
