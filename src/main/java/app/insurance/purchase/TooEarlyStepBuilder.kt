package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.insurance.purchase.fragments.TooEarlyFragment

/**
 * Stateless singleton used as PurchaseStep's fragmentBuilder; each invoke calls create().
 */
internal object TooEarlyStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return TooEarlyFragment.create()
    }
}
