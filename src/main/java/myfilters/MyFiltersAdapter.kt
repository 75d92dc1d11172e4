/*
 * Binds saved search filters to RecyclerView rows and reports taps through OnFilterActionListener.
 * The adapter reads the items list it is given, so the owner edits that list and then calls a
 * notify method. Clicks are turned into positions through the RecyclerView passed in. newOfferIds,
 * filled by the owner, decides which rows show the new-offers label.
 */
package myfilters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import offer.model.FiltersModel
import offer.model.buildDescription
import pl.lorletix.feature.talralio.R
import pl.lorletix.libraries.utils.kotlin.setVisible

class MyFiltersAdapter(val items: List<FiltersModel>,
                       val recyclerView: RecyclerView,
                       val listener : OnFilterActionListener
                       ) : RecyclerView.Adapter<MyFiltersAdapter.ViewHolder>() {

    var newOfferIds = mutableListOf<Long>()


    private val removeClickListener = View.OnClickListener {
        // The remove button sits two levels below the row's root view. parent.parent is therefore
        // the row view whose adapter position is looked up.
        val parent = it.parent.parent
        val position = recyclerView.getChildAdapterPosition(parent as View)
        // NO_POSITION is returned when the view's position is not known, for example during
        // removal, and the tap is then ignored.
        if (position == RecyclerView.NO_POSITION) return@OnClickListener
        val filter = items[position]
        filter.photosOnly = true // marks the item so its progress bar is shown
        notifyItemChanged(position) // rebinds the item

        // The listener is called after the rebind is requested, so the item is already marked for
        // its progress bar when the owner handles the removal.
        listener.onRemoveClick(position, filter)
    }

    private fun getStringRes(resId: Int) : String {
        return recyclerView.context.getString(resId)

    }

    private val itemClickListener = View.OnClickListener {
        val position = recyclerView.getChildAdapterPosition(it)
        if (position == RecyclerView.NO_POSITION) return@OnClickListener
        val filter = items[position]
        listener.onItemClick(filter)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.progress.setVisible(item.photosOnly)
        // Each brand/model goes on its own line. The title is null when brandsModelsId is null.
        holder.titleText.text = item.brandsModelsId?.joinToString("\n") { it.getHumanReadableString(holder.itemView.context) }
        // Rows are matched by item id. For example, with newOfferIds [7], only the row whose
        // item.id is 7 shows the label.
        holder.newOffersText.setVisible(newOfferIds.contains(item.id))
        holder.subtitle1Text.text = item.buildDescription(separator = "\n", false, holder.itemView.context, null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_filter, parent, false)

        val vh = ViewHolder(view)

        // Listeners are set once per holder, not in onBindViewHolder. The shared listeners look up
        // the position at click time, so recycled holders still report the right item.
        vh.removeButton.setOnClickListener(removeClickListener)
        vh.itemView.setOnClickListener(itemClickListener)
        return vh
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val removeButton = view.findViewById<ImageView>(R.id.removeButton)
        val titleText = view.findViewById<TextView>(R.id.titleText)
        val subtitle1Text = view.findViewById<TextView>(R.id.subtitle1text)
        val progress = view.findViewById<ProgressBar>(R.id.progress)

        val newOffersText = view.findViewById<TextView>(R.id.newOffersText)
    }

    interface OnFilterActionListener {
        fun onRemoveClick(position: Int, filtersModel : FiltersModel)
        fun onItemClick(filtersModel : FiltersModel)
    }
}
