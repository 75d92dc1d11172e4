/*
 * Shows a user's car offers as a checkable list and tracks which rows are selected. Each entry in
 * items pairs a selection flag with its offer. ItemViewHolder.bind fills a row from that pair and
 * writes checkbox changes back into items, while selectAll, update and the id getters read or
 * rebuild the same list. Checkbox changes and selectAll report through
 * OfferActionListener.onSelectionChanged whether any row is still checked, and row taps go to
 * onOfferClick.
 */
package app.useroffers

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.image2.ImageLoader
import kotlinx.android.extensions.LayoutContainer
import offer.model.CarOffer
import offer.model.CarOffer.OfferStatus
import offer.model.UserOfferModel
import pl.lorletix.feature.talralio.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * archive chooses which statuses get a status line: when true only archived offers show one,
 * otherwise published, blocked, no-photo and verifying offers do.
 */
class UserOffersAdapter(val listener: OfferActionListener, val archive: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * first is the row's checked state and second is the offer; positions here match adapter
     * positions.
     */
    var items: MutableList<Pair<Boolean, UserOfferModel>> = mutableListOf()

    data class Model(var name: String, var price: String)

    interface OfferActionListener {
        fun onOfferClick(offerModel: UserOfferModel)
        fun onSelectionChanged(hasAnyOfferSelection: Boolean)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as ItemViewHolder).bind(position,item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val itemView = layoutInflater.inflate(R.layout.item_user_offers, parent, false)
        return ItemViewHolder(itemView)
    }

    private fun containsId(currentId: Long, ids: ArrayList<Long>) = ids.contains(currentId)

    /**
     * True when at least one pair is flagged; false on an empty list.
     */
    private fun hasSelection() = items.any { it.first }

    /**
     * Rebuilds every pair with the same flag, redraws all rows and then reports the resulting
     * state, which is false for an empty list even when allSelection is true.
     */
    fun selectAll(allSelection: Boolean) {
        val selectedItems = items.map {
            it.copy(first = allSelection)
        }
        items.clear()
        items.addAll(selectedItems)
        notifyDataSetChanged()
        listener.onSelectionChanged(hasSelection())
    }

    /**
     * Compares the count of checked rows with the row count, so an empty list counts as all
     * selected.
     */
    fun allSelected() = getSelectedIds().size == items.size

    /**
     * Replaces the list while keeping checks by offer id: if id 5 is selected and the new list
     * holds offers 5 and 7, offer 5 comes back checked and 7 unchecked. The ids are read before
     * clearing because clearing drops the flags. Null or empty input leaves the list empty, and no
     * selection callback is made here.
     */
    fun update(selectedOffers: ArrayList<UserOfferModel>?) {
        val selectedOffersIds = getSelectedIds()
        items.clear()
        if (!selectedOffers.isNullOrEmpty()) {
            selectedOffers.forEach { offer ->
                items.add(Pair(containsId(offer.offerBasicModel.id, selectedOffersIds), offer))
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Ids are collected in list order; two entries with the same offer id would add that id twice.
     */
    fun getSelectedIds(): ArrayList<Long> {
        val selectedOffersIds = arrayListOf<Long>()
        items.forEach { item ->
            if (item.first) {
                selectedOffersIds.add(item.second.offerBasicModel.id)
            }
        }
        return selectedOffersIds
    }

    fun getSelectedCount() = getSelectedIds().size

    override fun getItemCount() = items.size

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
        LayoutContainer {
        override val containerView: View
            get() = itemView

        /**
         * Formats epoch milliseconds as day.month.year in the default locale; null gives an empty
         * string.
         */
        private fun formatDate(time: Long?): String {
            time?.let {
                val date = time.let { Date(it) }
                val sdf = SimpleDateFormat("dd.MM.yyyy")
                return sdf.format(date)
            }
            return ""
        }

        /**
         * Falls back to "PLN" when the offer has no currency.
         */
        private fun getCurrency(item: Pair<Boolean, UserOfferModel>): String =
            item.second.offerBasicModel.currency ?: "PLN"

        /**
         * Prefers the update time and uses the insert time only when no update time exists.
         */
        private fun getDate(item: CarOffer): String =
            if (item.updateTime == null) formatDate(item.insertTime) else formatDate(item.updateTime)

        /**
         * Returns null for statuses with no text in the current mode, which clears the date view.
         */
        private fun getStatusText(item: CarOffer): String? =
            if (archive)
                when (item.status) {
                    OfferStatus.ARCHIVED -> itemView.context.getString(R.string.user_offer_status_archived, formatDate(item.archivedTime))
                    else -> null
                } else
                when (item.status) {
                    OfferStatus.PUBLISHED -> itemView.context.getString(R.string.user_offer_status_published, getDate(item))
                    OfferStatus.BLOCKED -> itemView.context.getString(R.string.user_offer_status_blocked, getDate(item))
                    OfferStatus.NO_PHOTOS -> itemView.context.getString(R.string.user_offer_status_no_photos, getDate(item))
                    OfferStatus.VERIFYING, OfferStatus.VERIFYING_BY_ADMIN -> itemView.context.getString(R.string.user_offer_status_veryfying, getDate(item))
                    else -> null
                }

        /**
         * The listener captures this bind's pair, so each rebind replaces it with the row's
         * current offer.
         */
        private fun setupClick(item: Pair<Boolean, UserOfferModel>) {
            val containerView = itemView.findViewById<LinearLayoutCompat>(R.id.itemUserOffersClickableContainer)
            containerView.setOnClickListener {
                listener.onOfferClick(item.second)
            }
        }

        private fun loadImage(item: Pair<Boolean, UserOfferModel>) {
            // isEmpty() != false is true both for a null photo list and an empty one; only then is
            // the no-picture drawable loaded, otherwise the first photo's miniature URL.
            val input: Any? = if ((item.second.photoList?.isEmpty() != false)) {
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_no_picture)
            } else {
                item.second.photoList?.get(0)?.miniatureUrl
            }

            ImageLoader.with(itemView.context)
                    .load(input)
                    .centerCrop()
                    .placeholder(ContextCompat.getDrawable(itemView.context, R.drawable.ic_no_picture))
                    .into(itemView.findViewById(R.id.itemUserOffersImage) as AppCompatImageView)
        }

        @SuppressLint("SetTextI18n")
        fun bind(position: Int,item: Pair<Boolean, UserOfferModel>) {
            val singleOffer = item.second.offerBasicModel
            val divider = itemView.findViewById<View>(R.id.itemsUserOffersDivider)
            // Hides the divider under the last row only; INVISIBLE keeps its space, so row height
            // stays the same.
            divider.visibility = if (position == items.size - 1) View.INVISIBLE else View.VISIBLE
            itemView.findViewById<TextView>(R.id.itemUserOffersName).text = "${singleOffer.brandName} ${singleOffer.modelName} (${singleOffer.productionYear})"
            itemView.findViewById<TextView>(R.id.itemUserOffersPrice).text = "${singleOffer.price} ${getCurrency(item)}"
            itemView.findViewById<TextView>(R.id.itemUserOffersDate).text = getStatusText(singleOffer)
            // Colors the status text per status; other statuses set no color here.
            when (singleOffer.status) {
                OfferStatus.PUBLISHED -> itemView.findViewById<TextView>(R.id.itemUserOffersDate).setTextColor(ContextCompat.getColor(itemView.context, R.color.emerald))
                OfferStatus.BLOCKED -> itemView.findViewById<TextView>(R.id.itemUserOffersDate).setTextColor(ContextCompat.getColor(itemView.context, R.color.vermillion))
                OfferStatus.NO_PHOTOS -> itemView.findViewById<TextView>(R.id.itemUserOffersDate).setTextColor(ContextCompat.getColor(itemView.context, R.color.black_six_38))
                OfferStatus.VERIFYING, OfferStatus.VERIFYING_BY_ADMIN -> itemView.findViewById<TextView>(R.id.itemUserOffersDate).setTextColor(ContextCompat.getColor(itemView.context, R.color.tomato_two))
                else -> Unit
            }
            itemView.findViewById<TextView>(R.id.itemUserOffersVin).text = singleOffer.vin
            itemView.findViewById<CheckBox>(R.id.itemUserOffersCheckBox).apply {
                // Writes the new state into items at this bind's position and reports whether
                // anything remains selected.
                setOnCheckedChangeListener { _, isChecked ->
                    items[position] = Pair(isChecked, item.second)
                    listener.onSelectionChanged(hasSelection())
                }
                // Set after the listener is attached, so applying the stored state can run that
                // listener, which stores the same value and reports the selection again.
                isChecked = item.first
            }
            setupClick(item)
            loadImage(item)
        }

    }
}
