/*
 * Lists route items, each row holding its own nested RecyclerView of POIs. Each bind installs a
 * fresh TrafficPoisOnRouteAdapter before the data binding runs. That order matters, because the
 * android:setItems binding adapter casts the nested adapter to that type and hands it the row's
 * POIs.
 */
package x.c.c.q.routeadapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.poi.route.binding.PoiOnRouteItemBinding
import app.route.poi2.PoiOnRouteItemModel
import app.route.poi2.RouteItemType
import app.route.poi2.toTrafficColors

class RouteItemsAdapter(val listener: PoiClickListener) : RecyclerView.Adapter<RouteItemsAdapter.RouteItemViewHolder>() {
  private var items: List<PoiOnRouteItemModel> = emptyList()


  fun setItems(items: List<PoiOnRouteItemModel>) {
    this.items = items
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteItemViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = PoiOnRouteItemBinding.inflate(inflater, parent, false)

    return RouteItemViewHolder(binding)
  }

  override fun onBindViewHolder(holder: RouteItemViewHolder, position: Int) {
    // Guards the index reads below against an empty list.
    if (items.isNotEmpty()) {
      // A new nested adapter is made on every bind, so a recycled row keeps no POIs from its
      // previous item.
      holder.binding.recyclerView.adapter = TrafficPoisOnRouteAdapter(listener)
      // adapterPosition is read at bind time instead of the position argument.
      holder.bind(items[holder.adapterPosition])
      // Only the START row asks for focus, 300 ms after binding, on its sub view.
      if (items[holder.adapterPosition].type == RouteItemType.START) {
        holder.binding.sub.postDelayed({
          holder.binding.sub.requestFocus()
        }, 300)
      }
    }

  }


  inner class RouteItemViewHolder(val binding: PoiOnRouteItemBinding): RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(item: PoiOnRouteItemModel) {
      binding.colors = item.toTrafficColors()
      binding.model = item
      binding.executePendingBindings()
    }
  }
}
