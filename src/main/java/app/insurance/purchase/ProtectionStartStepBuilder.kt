/*
 * Function object for PurchaseStep.PROTECTION_START at index 2; invoking it returns the aliased
 * ProtectionStartFragment.create() result.
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.FentadorProtectionStartFragment as ProtectionStartFragment

internal object ProtectionStartStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return ProtectionStartFragment.create()
    }
}
