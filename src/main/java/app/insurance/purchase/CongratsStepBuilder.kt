/*
 * No-argument function object used by PurchaseStep.CONGRATS; invoking it returns the fragment from
 * the aliased CongratsFragment.create().
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.FentadorCongratsFragment as CongratsFragment

internal object CongratsStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return CongratsFragment.create()
    }
}
