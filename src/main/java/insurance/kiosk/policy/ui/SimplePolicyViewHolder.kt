/*
 * A renewal card bound to the ItemPolicyYuBinding layout, with no behaviour added.
 */
package insurance.kiosk.policy.ui

import app.dashboard.binding.ItemPolicyYuBinding

class SimplePolicyViewHolder(private val policyYuBinding: ItemPolicyYuBinding) : RenewalPolicyViewHolder(policyYuBinding.policyLayout, policyYuBinding.root)
