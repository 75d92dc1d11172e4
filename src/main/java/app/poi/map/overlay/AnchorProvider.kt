/*
 * Supplies a view for an id, zero by default; the result may be null.
 */
package app.poi.map.overlay

import android.view.View

interface AnchorProvider {
    fun anchorView(id: Int = 0): View?
}
