/*
 * Paging adapter that shows PoiCard items in the given RecyclerView, choosing a holder per
 * position through PoiCardType. getItemViewType maps null placeholders to LOAD and other items to
 * the fixed cardPoiHolderType or, if that is null, to the POI's own type. onCreateViewHolder turns
 * that code back into a holder and wires in the callback and the click listener. A click resolves
 * the card's adapter position and passes the card to callback.loadPage.
 */
package app.poi.card

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.device.intDpToPx
import app.poi.paging.PoiCard

class PoiCardAdapter constructor(
    val cardRecycler: RecyclerView,
    val cardPoiHolderType: PoiCardType?,
    val callback: PoiActionListener?
) : PagingDataAdapter<PoiCard, BaseCardHolder>(PoiCardDiffCallback) {

    override fun onBindViewHolder(holder: BaseCardHolder, position: Int) {
        // Null items are placeholders and stay unbound; holders that are neither PoiCardHolder nor
        // PoiCardViewHolder get no bind call here.
        getItem(position)?.let {
            when (holder) {
                is PoiCardHolder -> holder.bind(it)
                is PoiCardViewHolder -> holder.bind(it)
            }
        }
    }

    private val clickListener = View.OnClickListener {
        // A view with no adapter position is ignored, and a null item or a null callback also ends
        // the chain with no action.
        cardRecycler.getChildAdapterPosition(it).takeIf { it != RecyclerView.NO_POSITION }?.let { getItem(it) }?.let { card -> callback?.loadPage(card) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCardHolder =
        PoiCardType.ofValue(viewType)
            .createViewHolder(parent)
            .apply {
                actionListener = callback

                // GEOCODE cards get no click listener, so tapping them never reaches loadPage.
                if (viewType != PoiCardType.GEOCODE.value) {
                    itemView.setOnClickListener(clickListener)
                }

                // itemCount is read when the holder is created; with more than one item the card
                // width becomes the screen width minus intDpToPx(64), e.g. 1080 px minus 168 px
                // gives 912 px, and otherwise the inflated width is kept.
                if (itemCount > 1) {
                    itemView.layoutParams.width =
                        cardRecycler.context.resources.displayMetrics.widthPixels -
                            intDpToPx(64, cardRecycler.context)
                }
            }

    override fun getItemViewType(position: Int) = when (val card = getItem(position)) {
        null -> PoiCardType.LOAD.value
        else -> cardPoiHolderType?.value ?: PoiCardType.ofPoiType(card.poi.poiType).value
    }


    object PoiCardDiffCallback : DiffUtil.ItemCallback<PoiCard>() {

        /**
         * Identity is the POI id, but content equality compares only popupModel, so changes
         * elsewhere in PoiCard do not cause a rebind.
         */
        override fun areItemsTheSame(oldItem: PoiCard, newItem: PoiCard) =
            oldItem.poi.id == newItem.poi.id

        override fun areContentsTheSame(oldItem: PoiCard, newItem: PoiCard) =
            oldItem.popupModel == newItem.popupModel
    }
}
