/*
 * Base adapter for insurance offer rankings. Every row is bound by a BaseOfferViewHolder, and the
 * holder's class comes from the view type. Subclasses decide isExpanded. Only an expanded adapter
 * uses insuranceView to pick a YU layout. Otherwise every row is NORMAL.
 */
package app.insurance.kiosk.ui.adapters

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.kiosk.mapper.OfferKind
import insurance.offer.holders.BaseOfferViewHolder
import insurance.offer.holders.OfferViewType
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking

abstract class InsuranceRankingAdapter(
    val insuranceView: OfferKind,
    val items: List<InsuranceOfferRanking>,
    val listener: OnRankingClickListener): RecyclerView.Adapter<BaseOfferViewHolder>() {

    interface OnRankingClickListener {
        fun onOfferSelected(offer: InsuranceOfferRanking)
        fun onOfferInfoClicked(offer: InsuranceOfferRanking)
    }

    /**
     * Read on every getItemViewType call. ExpandedInsuranceRankingAdapter always returns true.
     */
    abstract val isExpanded: Boolean

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseOfferViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOfferViewHolder {
        // The view type returned by getItemViewType is mapped back to an OfferViewType here.
        val viewHolder = OfferViewType.findByType(viewType).createViewHolder(parent)
        // Each new holder receives the adapter's listener, so clicks go back to the same
        // OnRankingClickListener.
        viewHolder.listener = listener
        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The when has no else branch, so it has to cover every OfferKind. Every row in one adapter
     * gets the same type, whatever its position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isExpanded) {
            when (insuranceView) {
                OfferKind.YU -> OfferViewType.YU.type
                OfferKind.BASIC -> OfferViewType.NORMAL.type
            }
        } else {
            OfferViewType.NORMAL.type
        }
    }
}
