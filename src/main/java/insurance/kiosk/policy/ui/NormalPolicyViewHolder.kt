/*
 * A policy row that uses PolicyOffersViewHolder's binding unchanged over the normal item layout.
 */
package insurance.kiosk.policy.ui

import app.dashboard.binding.ItemPolicyNormalBinding

class NormalPolicyViewHolder(private val policyNormalBinding: ItemPolicyNormalBinding) : PolicyOffersViewHolder(policyNormalBinding.policyLayout, policyNormalBinding.root)
