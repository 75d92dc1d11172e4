/*
 * Presents the known alert types as tappable rows, one per entry, and passes a tapped row's type
 * to the PoiSelectionListener given at construction. Each PoiViewHolder is created with that same
 * listener, and onBindViewHolder hands it the type at the row's position. update stores a flag and
 * a Bundle, then has the RecyclerView rebind every row.
 */
package app.settings.tone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.alert.poi.AlertType
import pl.lorletix.pelnodex.alert.R

class PoiAdapter(private val listener: PoiSelectionListener) : RecyclerView.Adapter<PoiViewHolder>() {

    private var enabled: Boolean = true
    private var arguments: Bundle? = null
    /**
     * Read from AlertType.Known.all once, at construction. update() redraws the rows but does
     * not reload this list.
     */
    private var pois: List<AlertType> = AlertType.Known.all

    fun update(enabled: Boolean, arguments: Bundle?) {
        this.enabled = enabled
        this.arguments = arguments
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds rows itself; parent is still passed
        // so the row gets layout params suited to it.
        return PoiViewHolder(
            parent.context,
            inflater.inflate(R.layout.item_settings, parent, false),
            listener)
    }

    override fun getItemCount(): Int = pois.size

    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        holder.bind(pois[position], position)
    }


    /**
     * Callback through which a tapped row reports its AlertType.
     */
    interface PoiSelectionListener {
        fun onPoiSelected(poi: AlertType)
    }
}
