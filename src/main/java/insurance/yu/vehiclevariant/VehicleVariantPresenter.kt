/*
 * Actions the variant screen forwards: start-up, manual search and a returned search result.
 */
package insurance.yu.vehiclevariant

import android.content.Intent

interface VehicleVariantPresenter {
    fun onManualSearchClicked()
    fun initialize()
    fun onVariantChosen(data: Intent)
}
