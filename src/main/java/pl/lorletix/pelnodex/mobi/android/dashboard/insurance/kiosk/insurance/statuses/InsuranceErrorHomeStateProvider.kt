/*
 * Returns RefreshEvent when invoked. The error screen sends it from the
 * calculate-offers-for-another-car button, and CountInsuranceStateProvider returns the same event.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import app.dashboard.insurance.ocac.TabStateContract
import app.insurance.kiosk.viewmodel.InsuranceViewModel

object InsuranceErrorHomeStateProvider : () -> TabStateContract.TabStateBase {
    override fun invoke(): TabStateContract.TabStateBase = InsuranceViewModel.UiEvent.RefreshEvent
}
