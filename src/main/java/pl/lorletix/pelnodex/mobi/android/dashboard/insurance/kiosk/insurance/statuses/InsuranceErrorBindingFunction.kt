/*
 * Exposes InsuranceCommonErrorBinding.bind, imported as FragmentInsuranceCommonErrorBinding, as a
 * function that InsuranceErrorFragment gives to fragmentViewBinding to bind its view.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import android.view.View
import app.dashboard.binding.InsuranceCommonErrorBinding as FragmentInsuranceCommonErrorBinding

object InsuranceErrorBindingFunction : (@JvmSuppressWildcards View) -> FragmentInsuranceCommonErrorBinding {
    override fun invoke(view: View) = FragmentInsuranceCommonErrorBinding.bind(view)
}
