/*
 * Returns RefreshEvent when invoked; InsuranceNoOfferFragment sends this provider when its
 * calculate button is clicked, as the count screen does.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import app.dashboard.insurance.ocac.TabStateContract
import app.insurance.kiosk.viewmodel.InsuranceViewModel

object InsuranceNoOfferStateProvider : () -> TabStateContract.TabStateBase {
    override fun invoke(): TabStateContract.TabStateBase = InsuranceViewModel.UiEvent.RefreshEvent
}
