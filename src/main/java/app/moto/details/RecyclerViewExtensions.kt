/*
 * Resolves a string resource through the holder's item view context.
 */
package app.moto.details

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.ViewHolder.getItemString(@StringRes resId: Int): String {
    return itemView.context.getString(resId)
}
