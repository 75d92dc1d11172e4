/*
 * Builds a new VehicleSelectedEvent with its default arguments on every call;
 * InsuranceErrorFragment sends this provider when the retry button is clicked.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import app.dashboard.insurance.ocac.TabStateContract
import app.insurance.kiosk.viewmodel.InsuranceViewModel

object InsuranceErrorRetryStateProvider : () -> TabStateContract.TabStateBase {
    override fun invoke(): TabStateContract.TabStateBase = InsuranceViewModel.UiEvent.VehicleSelectedEvent()
}
