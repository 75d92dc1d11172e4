/*
 * Holds dp sizes for the nearby list sheet; EMBEDDED_PEEK_HEIGHT feeds NearbyBottomSheet's peek
 * height.
 */
package app.map.poi.viewmodel

internal object LayoutDimens {
    const val EMBEDDED_PEEK_HEIGHT = 340
    const val COMPACT_HEIGHT = 96
}
