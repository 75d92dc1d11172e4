/*
 * Operations a presenter drives on the vehicle variant screen, including access to the shared
 * fill-data controller and the current insurance offer.
 */
package insurance.yu.vehiclevariant

import androidx.annotation.StringRes
import insurance.yu.fill.YuFillDataController
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer

interface VehicleVariantView {
    fun showInsuranceOffer(insuranceOffer: InsuranceOffer)
    fun showChooseVariant()
    fun setTitle(@StringRes text: Int)
    fun getController(): YuFillDataController
    fun openManualSearch()
    fun goBack()
    fun onManualSearchClicked()
    val insuranceOffer: InsuranceOffer
}
