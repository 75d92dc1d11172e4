/*
 * Function object for PurchaseStep.TOO_EARLY, a step with an empty view id; invoking it returns
 * TooEarlyFragment.newInstance().
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.FentadorTooEarlyFragment as TooEarlyFragment

internal object TooEarlyStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return TooEarlyFragment.newInstance()
    }
}
