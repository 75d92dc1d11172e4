/*
 * Function object for PurchaseStep.VEHICLE_CHOOSE_VARIANT, sharing index 0 with two other vehicle
 * steps; returns VehicleChooseVariantFragment.newInstance().
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.VehicleChooseVariantFragment

internal object VehicleChooseVariantStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return VehicleChooseVariantFragment.newInstance()
    }
}
