/*
 * Shows one row per route marker, and each row holds a nested GasPoiAdapter with that marker's
 * pois. Rows come either from two stored lists, chosen by the active flag when setActive or
 * updateVisibleItems runs, or from a list passed straight to setItems, which also makes every row
 * bound afterwards expand its nested list.
 */
package app.route.poi2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RoutePoiItemBinding

class RoutePoiListAdapter(val listener: GasPoiAdapter.PoiClickListener) : RecyclerView.Adapter<RoutePoiListAdapter.RoutePoiViewHolder>() {

    private var visibleItems: List<PoiOnRouteItemModel> = ArrayList()

    /**
     * itemsWith is shown while active and itemsWithout while inactive.
     */
    private var itemsWith: MutableList<PoiOnRouteItemModel> = ArrayList()
    private var itemsWithout: MutableList<PoiOnRouteItemModel> = ArrayList()

    private var isActive: Boolean = true
    /**
     * setItems sets this, and no method here clears it, so switching lists later still expands
     * rows.
     */
    private var explicitItems: Boolean = false

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    fun setActive(isActive: Boolean) {
        this.isActive = isActive
        updateVisibleItems()
    }

    fun updateVisibleItems() {
        visibleItems = if (isActive) itemsWith else itemsWithout
        notifyDataSetChanged()
    }

    /**
     * Only stores the lists; nothing is redrawn until setActive or updateVisibleItems is called.
     */
    fun setItemLists(itemsWith: MutableList<PoiOnRouteItemModel>, itemsWithout: MutableList<PoiOnRouteItemModel>) {
        this.itemsWith = itemsWith
        this.itemsWithout = itemsWithout
    }

    fun setItems(items: List<PoiOnRouteItemModel>) {
        visibleItems = items
        explicitItems = true
        notifyDataSetChanged()
    }

    /**
     * Each bind shows the progress bar, installs a new nested adapter for the row's pois and then
     * binds the row, and bind swaps the visibility back. The START row asks for subtitle focus
     * after 300 ms.
     */
    override fun onBindViewHolder(holder: RoutePoiViewHolder, position: Int) {
        if (!visibleItems.isEmpty()) {
            holder.binding.progressBar.visibility = View.VISIBLE
            holder.binding.recyclerView.visibility = View.GONE

            holder.binding.recyclerView.adapter = GasPoiAdapter(visibleItems[holder.adapterPosition].listOfTrafficPois ?: ArrayList(), listener)

            holder.bind(visibleItems[holder.adapterPosition])
            if (visibleItems[holder.adapterPosition].type == RouteItemType.START) {
                holder.binding.subtitleText.postDelayed({ holder.binding.subtitleText.requestFocus() }, 300L)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutePoiViewHolder {
        val binding = RoutePoiItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoutePoiViewHolder(binding)
    }

    override fun getItemCount(): Int = visibleItems.size

    inner class RoutePoiViewHolder(val binding: RoutePoiItemBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: PoiOnRouteItemModel) {
            binding.poiState = item.toTrafficColors()
            binding.poiModel = item

            // The cast relies on onBindViewHolder having installed a GasPoiAdapter just before
            // this call.
            if (explicitItems) (binding.recyclerView.adapter as GasPoiAdapter).expand()

            binding.progressBar.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE

            // Applies the data binding at once, so the row shows the new colours and model before
            // it is laid out.
            binding.executePendingBindings()
        }
    }
}
