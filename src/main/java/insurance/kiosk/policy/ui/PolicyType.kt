/*
 * Maps integer view types to the layout and view holder class for each policy row. Each constant
 * inflates its own binding with attachToParent false, as RecyclerView requires, and wraps it in
 * the matching holder. fromType falls back to NORMAL for any unknown value, so fromType(7) yields
 * a NORMAL row.
 */
package insurance.kiosk.policy.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.dashboard.binding.ItemPolicyNormalBinding
import app.dashboard.binding.ItemPolicyYuBinding
import app.dashboard.binding.PolicyNormalExtendedBinding
import app.dashboard.binding.PolicyYuExtendedItemBinding

enum class PolicyType(val type: Int) {

    NORMAL(0) {
        override fun createViewHolder(parent: ViewGroup): PolicyViewHolder {
            val normalLayout = ItemPolicyNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return NormalPolicyViewHolder(normalLayout)
        }
    },
    YU(1) {
        override fun createViewHolder(parent: ViewGroup): PolicyViewHolder {
            val yuLayout = ItemPolicyYuBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SimplePolicyViewHolder(yuLayout)
        }
    },
    NORMAL_EXTENDED(2) {
        override fun createViewHolder(parent: ViewGroup): PolicyViewHolder {
            val normalExtendedLayout = PolicyNormalExtendedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ExtendedPolicyViewHolder(normalExtendedLayout)
        }
    },
    YU_EXTENDED(3) {
        override fun createViewHolder(parent: ViewGroup): PolicyViewHolder {
            val yuExtendedLayout = PolicyYuExtendedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ExtendedPolicyViewHolder2(yuExtendedLayout)
        }
    };

    abstract fun createViewHolder(parent: ViewGroup): PolicyViewHolder

    companion object {

        fun fromType(type: Int): PolicyType {
            // The first constant whose type matches is returned, so the numbers must stay distinct
            // for each layout to be reachable.
            return values().firstOrNull { it.type == type } ?: NORMAL
        }
    }
}
