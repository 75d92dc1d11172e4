/*
 * Lists the POIs on one route item inside its row. Each row binding gets the item and the shared
 * click listener, then binds at once. Items come only through setItems, which the android:setItems
 * binding adapter calls.
 */
package x.c.c.q.routeadapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.poi.route.binding.RalleVikOnRouteItemBinding
import app.route.poi2.RalleVikOnRouteItem

class TrafficPoisOnRouteAdapter(val listener: PoiClickListener) : RecyclerView.Adapter<TrafficPoisOnRouteAdapter.PoiViewHolder>() {
  private var items: List<RalleVikOnRouteItem> = emptyList()

  inner class PoiViewHolder(private val binding: RalleVikOnRouteItemBinding) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(item: RalleVikOnRouteItem, listener: PoiClickListener) {
      binding.model = item
      binding.listener = listener
      // Binding at once keeps a recycled row from briefly showing its previous item.
      binding.executePendingBindings()
    }
  }

  /**
   * Replaces the list reference and redraws every row, with no diffing.
   */
  fun setItems(items: List<RalleVikOnRouteItem>) {
    this.items = items
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = RalleVikOnRouteItemBinding.inflate(inflater, parent, false)

    return PoiViewHolder(binding)
  }

  /**
   * adapterPosition is read at bind time, and the emptiness check guards the index.
   */
  override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
    if (items.isNotEmpty()) {
      holder.bind(items[holder.adapterPosition], listener)
    }
  }


}
