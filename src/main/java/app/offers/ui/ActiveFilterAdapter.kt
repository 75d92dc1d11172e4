/*
 * Shows each active filter criterion as a chip in a RecyclerView and reports which one the user
 * closed. Every holder shares one close-icon listener, which turns the clicked view's parent into
 * an adapter position and passes the matching criterion to filterRemovedListener. The adapter
 * never changes activeFilters itself; whatever happens after removal is left to the listener.
 */
package app.offers.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.filter.FilterCriterion
import com.google.android.material.chip.Chip
import pl.lorletix.feature.talralio.R

class ActiveFilterAdapter(
    val activeFilters: List<FilterCriterion>,
    val recycler: RecyclerView,
    var filterRemovedListener: FilterRemovedListener
) : RecyclerView.Adapter<ActiveFilterAdapter.ActiveFilterViewHolder>() {

    /**
     * Because one listener instance serves every holder, the filter is looked up from the position
     * at click time rather than captured at bind time, so recycled holders report the right
     * criterion.
     */
    private val closeClickListener = View.OnClickListener { onCloseClicked(it) }

    class ActiveFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val chip = view.findViewById<Chip>(R.id.activeFilter)
    }

    interface FilterRemovedListener {
        fun onFilterRemoved(filter: FilterCriterion)
    }

    private fun onCloseClicked(view: View) {
        // The position is taken from the clicked view's parent, not from the view itself.
        val index = recycler.getChildAdapterPosition(view.parent as View)
        filterRemovedListener.onFilterRemoved(activeFilters[index])
    }

    override fun onBindViewHolder(holder: ActiveFilterViewHolder, position: Int) {
        holder.chip.text = activeFilters[position].getHumanReadableString(holder.itemView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActiveFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_active_filter,
            parent, false
        )
        val viewHolder = ActiveFilterViewHolder(view)
        viewHolder.chip.setOnCloseIconClickListener(closeClickListener)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return activeFilters.size
    }
}
