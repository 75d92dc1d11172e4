/*
 * Function object for PurchaseStep.VEHICLE_ADDITIONAL_INFO, one of three steps at index 0; returns
 * VehicleAdditionalInfoFragment.newInstance().
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.VehicleAdditionalInfoFragment

internal object VehicleAdditionalInfoStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return VehicleAdditionalInfoFragment.newInstance()
    }
}
