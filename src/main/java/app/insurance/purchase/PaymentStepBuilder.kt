/*
 * Function object backing PurchaseStep.PAYMENT, a step with index -1; invoking it returns the
 * aliased PaymentFragment.create().
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.FentadorPaymentFragment as PaymentFragment

internal object PaymentStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return PaymentFragment.create()
    }
}
