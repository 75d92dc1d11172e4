/*
 * Function object behind PurchaseStep.SUMMARY at index 6; invoking it returns the aliased
 * SummaryFragment.create() result.
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.FentadorSummaryFragment as SummaryFragment

internal object SummaryStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return SummaryFragment.create()
    }
}
