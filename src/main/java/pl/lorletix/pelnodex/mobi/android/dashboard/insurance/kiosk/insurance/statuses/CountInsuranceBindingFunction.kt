/*
 * Wraps FragmentCountInsuranceBinding.bind in a function object that CountInsuranceFragment passes
 * to fragmentViewBinding to turn its view into a binding.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk.insurance.statuses

import android.view.View
import app.dashboard.binding.FragmentCountInsuranceBinding

object CountInsuranceBindingFunction : (@JvmSuppressWildcards View) -> FragmentCountInsuranceBinding {
    override fun invoke(view: View) = FragmentCountInsuranceBinding.bind(view)
}
