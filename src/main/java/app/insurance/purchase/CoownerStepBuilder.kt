/*
 * Function object for PurchaseStep.COOWNER, returning the fragment from
 * CoownerFragment.createInstance() each time it is invoked.
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.CoownerFragment

internal object CoownerStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return CoownerFragment.createInstance()
    }
}
