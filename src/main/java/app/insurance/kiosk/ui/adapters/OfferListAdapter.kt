/*
 * Passes its arguments unchanged to InsuranceRankingAdapter and differs only by fixing isExpanded
 * to false.
 */
package app.insurance.kiosk.ui.adapters

import app.kiosk.mapper.OfferKind
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking

class OfferListAdapter(
    insuranceView: OfferKind,
    items: List<InsuranceOfferRanking>,
    listener: InsuranceRankingAdapter.OnRankingClickListener,
) : InsuranceRankingAdapter(insuranceView, items, listener) {

    override val isExpanded: Boolean
        get() = false
}
