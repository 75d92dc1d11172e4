/*
 * No-argument function object that PurchaseStep.CHOOSE_PACKAGE calls to obtain its fragment from
 * ChoosePackageFragment.createInstance().
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.ChoosePackageFragment

internal object ChoosePackageStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return ChoosePackageFragment.createInstance()
    }
}
