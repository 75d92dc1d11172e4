/*
 * Vertical linear layout that reports it can never scroll vertically, so the list ignores vertical
 * scrolling.
 */
package pl.lorletix.features.tornevan

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollingLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean = false

}
