/*
 * Shows a list of items as cards in a RecyclerView, where each card's inner content is rebuilt on
 * every bind. The content comes from the item's own layout and is then handed to the item to fill.
 * setItems replaces the whole list and refreshes every row, and one inflater is shared and created
 * on first use.
 */
package app.dashboard.alnoza

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.device.intDpToPx
import app.ui.widgets.BaseActivity
import app.util4.isLandscape
import pl.lorletix.pelnodex.mobi.android.common.App
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza2.cards.AbstractAlnozaItem

class AlnozaCardAdapter(private val activity: BaseActivity) : RecyclerView.Adapter<AlnozaCardAdapter.CardViewHolder>() {

    /**
     * The adapter's own list: setItems copies the elements in, so later changes to the caller's
     * list don't reach it.
     */
    private val items = mutableListOf<AbstractAlnozaItem>()

    fun setItems(newItems: List<AbstractAlnozaItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val view = lazyInflater.inflate(R.layout.alnoza_card_item, parent, false)

        if (!activity.isLandscape()) {
            // the card width can't be set properly in XML
            view.updateLayoutParams {
                // In portrait the card is the screen width minus 64 passed through intDpToPx; for
                // example, if that gives 192, a 1080 px screen yields an 888 px card.
                width = App.getContext().resources.displayMetrics.widthPixels - 64.intDpToPx()
            }
        }

        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class CardViewHolder(private val cardView: View) : RecyclerView.ViewHolder(cardView) {

        /**
         * Recycled holders keep their old children, so they are removed first. The item's layout
         * is then inflated straight into the card with a light-themed context, and the item binds
         * it.
         */
        fun bind(item: AbstractAlnozaItem) {
            val resId = item.layoutResId

            (cardView as ViewGroup).removeAllViews()
            val context: Context =  androidx.appcompat.view.ContextThemeWrapper(activity, R.style.AppTheme_Light)
            lazyInflater.cloneInContext(context).inflate(resId, cardView as CardView, true)
            item.bindView(cardView as CardView, resId)

        }
    }

    private val lazyInflater: LayoutInflater
        get() = inflaterLazy.value
    /**
     * Built lazily from the activity; lazy's default mode is synchronized, so only one inflater is
     * ever created.
     */
    private val inflaterLazy = lazy { LayoutInflater.from(activity) }

}
