/*
 * Shows one alert type as a row whose label comes from the type's poiType via getStringResId.
 * Tapping anywhere on the row reports that type through onPoiSelected, or does nothing when no
 * listener was given.
 */
package app.settings.tone

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.alert.poi.AlertType
import app.poi.hud.getStringResId
import pl.lorletix.pelnodex.alert.R

class PoiViewHolder(
    private val context: Context,
    private val view: View,
    private val listener: PoiAdapter.PoiSelectionListener? = null
) : RecyclerView.ViewHolder(view) {

    @SuppressLint("SetTextI18n")
    fun bind(item: AlertType, position: Int) {
        view.findViewById<TextView>(R.id.item_name).let {
            it.text = context.getString(item.poiType.getStringResId())
        }

        // The click listener is replaced on each bind, so a recycled row reports the item it was
        // last bound to.
        view.setOnClickListener {
            listener?.onPoiSelected(item)
        }
    }
}
