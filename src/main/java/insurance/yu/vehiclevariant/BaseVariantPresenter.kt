/*
 * Default presenter for the vehicle variant screen: manual search opens the search activity, and a
 * returned Intent's offer is shown in the variant list under the change-parameters title.
 */
package insurance.yu.vehiclevariant

import android.content.Intent
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer
import pl.lorletix.pelnodex.mobi.android.dashboard.R

open class BaseVariantPresenter(val view: VehicleVariantView) : VehicleVariantPresenter {

    override fun initialize() {
    }

    override fun onManualSearchClicked() {
        view.openManualSearch()
    }

    override fun onVariantChosen(data: Intent) {
        val offer = data.getSerializableExtra("insuranceOffer") as InsuranceOffer
        view.showChooseVariant()
        view.showInsuranceOffer(offer)
        view.setTitle(R.string.change_parameters)
    }

}
