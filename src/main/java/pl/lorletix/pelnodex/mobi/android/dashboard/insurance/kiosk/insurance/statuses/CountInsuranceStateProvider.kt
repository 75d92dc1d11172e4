/*
 * Returns RefreshEvent when invoked; CountInsuranceFragment hands this object to setEvent when its
 * calculate button is clicked.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import app.dashboard.insurance.ocac.TabStateContract
import app.insurance.kiosk.viewmodel.InsuranceViewModel

object CountInsuranceStateProvider : () -> TabStateContract.TabStateBase {
    override fun invoke(): TabStateContract.TabStateBase = InsuranceViewModel.UiEvent.RefreshEvent
}
