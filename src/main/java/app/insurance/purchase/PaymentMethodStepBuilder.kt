/*
 * Function object backing PurchaseStep.PAYMENT_METHOD; invoking it returns the fragment from the
 * aliased PaymentMethodFragment.create().
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.FentadorPaymentMethodFragment as PaymentMethodFragment

internal object PaymentMethodStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return PaymentMethodFragment.create()
    }
}
