/*
 * Abstract base for offer-ranking rows: it keeps the item view's context and a click listener, and
 * each subclass fills the row from one ranking through bind.
 */
package insurance.offer.holders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.insurance.kiosk.ui.adapters.InsuranceRankingAdapter
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking

abstract class BaseOfferViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    val context: Context = view.context

    var listener: InsuranceRankingAdapter.OnRankingClickListener? = null

    abstract fun bind(item: InsuranceOfferRanking)

}
