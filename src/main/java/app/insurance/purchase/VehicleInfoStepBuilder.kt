/*
 * Function object for PurchaseStep.VEHICLE_INFO, the first enum constant, at index 0; returns
 * VehicleInfoFragment.newInstance().
 */
package app.insurance.purchase

import app.dashboard.labels.BaseOfferFragment
import app.dashboard.labels.VehicleInfoFragment

internal object VehicleInfoStepBuilder : (() -> BaseOfferFragment) {
    override fun invoke(): BaseOfferFragment {
        return VehicleInfoFragment.newInstance()
    }
}
