/*
 * Reuses the policy list adapter but maps each offer kind to the extended view types. It also
 * replaces row click binding with a no-op, so tapping a row no longer reports the policy to the
 * listener.
 */
package app.insurance.detail.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.kiosk.mapper.OfferKind
import insurance.kiosk.policy.ui.PolicyType
import pl.lorletix.libraries.network.model.kiosk.v2.InsurancePolicyWithOffers

open class ExtendedPolicyAdapter(
    recyclerView: RecyclerView,
    items: List<InsurancePolicyWithOffers>,
    listener: PolicyAdapter.PolicyActionListener
) : PolicyAdapter(recyclerView, items, listener) {

    override fun getItemViewType(position: Int): Int {
        val offerKind = items[position].view
        return when (offerKind) {
            OfferKind.YU -> PolicyType.YU_EXTENDED.type
            OfferKind.BASIC -> PolicyType.NORMAL_EXTENDED.type
        }
    }

    override fun bindClickListener(view: View) {
        // noop
    }
}
