/*
 * Pairs a measured placeable with its x offset within its row.
 */
package app.ui.flow

import androidx.compose.ui.layout.Placeable

internal class RowItem(
    private val placeable: Placeable,
    private val offset: Int
) {
    fun getPlaceable(): Placeable = placeable
    fun getOffset(): Int = offset
}
