/*
 * A RecyclerView adapter that shows RalleVikDescription entries as rows, each inflated from
 * RalleVikDetailsItemBinding. setItems swaps in a whole list and asks for a full rebind.
 * onBindViewHolder passes the entry at the holder's adapter position to the holder's bind. bind
 * resets the row and then fills it either as an image row with a label or as a key row with the
 * description bound as model.
 */
package app.route.poi2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.messages.RalleVikDescription
import app.ui.binding.RalleVikDetailsItemBinding

class PoiListAdapter : RecyclerView.Adapter<PoiListAdapter.PoiViewHolder>() {

    /**
     * This holds the list reference given to setItems, not a copy. Later changes the caller makes
     * to that list appear only after another notify.
     */
    private var items: MutableList<RalleVikDescription> = mutableListOf()

    inner class PoiViewHolder(
        private val binding: RalleVikDetailsItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: RalleVikDescription) {
            // The row is cleared first, so entries with no description, or with empty plain text,
            // return with nothing from a previous item left on the binding.
            binding.label = ""
            binding.keyText.text = ""
            binding.model = null
            binding.poiImage.visibility = View.GONE
            binding.executePendingBindings()
            val description = item.description ?: return
            if (description.plainText.isNullOrEmpty()) {
                return
            }
            // A key containing "icon_url" makes an image row: the plain text becomes the label and
            // the image is shown, while the key text and model stay cleared. Any other key shows
            // the key text and binds the description as model, with an empty label.
            if (item.key?.contains("icon_url") == true) {
                binding.label = description.plainText
                binding.poiImage.visibility = View.VISIBLE
            } else {
                binding.label = ""
                binding.keyText.text = item.key

                binding.model = item.description
            }


            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        // The index comes from holder.bindingAdapterPosition, not from the position argument. The
        // emptiness check skips binding while no items are set.
        if (items.isNotEmpty())
            holder.bind(items[holder.bindingAdapterPosition])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder =
        PoiViewHolder(
            RalleVikDetailsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )

    fun setItems(items: MutableList<RalleVikDescription>) {
        this.items = items
        // Every row is redrawn, because no item-level change is reported.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
