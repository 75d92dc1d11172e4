/*
 * Ranking adapter that always reports itself as expanded, so YU offers get their own view type.
 */
package app.insurance.kiosk.ui.adapters

import app.kiosk.mapper.OfferKind
import pl.lorletix.libraries.network.model.kiosk.v2.InsuranceOfferRanking

class ExpandedInsuranceRankingAdapter(
    insuranceView: OfferKind,
    items: List<InsuranceOfferRanking>,
    listener: InsuranceRankingAdapter.OnRankingClickListener
): InsuranceRankingAdapter(insuranceView, items, listener) {
    override val isExpanded: Boolean
        get() = true
}
