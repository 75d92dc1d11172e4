/*
 * Returns DismissEvent when invoked; InsuranceErrorFragment sends this provider to the viewModel
 * when the contact button is clicked.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import app.dashboard.insurance.ocac.TabStateContract
import app.insurance.kiosk.viewmodel.InsuranceViewModel

object InsuranceErrorSupportStateProvider : () -> TabStateContract.TabStateBase {
    override fun invoke(): TabStateContract.TabStateBase = InsuranceViewModel.UiEvent.DismissEvent
}
