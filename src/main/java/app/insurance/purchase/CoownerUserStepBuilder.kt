/*
 * Function object for PurchaseStep.COOWNER_USER, returning whatever CoownerUserFragment.create()
 * produces each time it is invoked.
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.CoownerUserFragment

internal object CoownerUserStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return CoownerUserFragment.create()
    }
}
