/*
 * Drawer section entries, each with a label resource and a visibility flag.
 */
package app.drawer.menu

import androidx.annotation.StringRes
import pl.lorletix.pelnodex.mobi.android.core.R

enum class DrawerSectionItem(
    @StringRes val textId: Int,
    val textVisible: Boolean
) : MenuItem2 {
    TEXT(R.string.pelnodex_products, false),
    LINE(R.string.empty, true);
}
