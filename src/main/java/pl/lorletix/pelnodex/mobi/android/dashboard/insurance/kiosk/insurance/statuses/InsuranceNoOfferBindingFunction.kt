/*
 * Exposes InsuranceNoOfferBinding.bind, imported as FragmentInsuranceNoOfferBinding, as a function
 * that InsuranceNoOfferFragment passes to fragmentViewBinding to bind its view.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import android.view.View
import app.dashboard.binding.InsuranceNoOfferBinding as FragmentInsuranceNoOfferBinding

object InsuranceNoOfferBindingFunction : (@JvmSuppressWildcards View) -> FragmentInsuranceNoOfferBinding {
    override fun invoke(view: View) = FragmentInsuranceNoOfferBinding.bind(view)
}
