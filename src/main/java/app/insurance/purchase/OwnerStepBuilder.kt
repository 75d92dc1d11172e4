/*
 * Function object that PurchaseStep.OWNER uses to get its fragment, delegating to the aliased
 * OwnerFragment.create().
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.FentadorOwnerFragment as OwnerFragment

internal object OwnerStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return OwnerFragment.create()
    }
}
