/*
 * Vehicle-change presenter: titles the screen on start, and manual search finishes the hosting
 * activity instead.
 */
package insurance.yu.vehiclevariant

import pl.lorletix.pelnodex.mobi.android.dashboard.R

class VehicleChangePresenter(view: VehicleVariantView) : BaseVariantPresenter(view) {

    override fun initialize() {
        view.setTitle(R.string.change_parameters)
    }

    override fun onManualSearchClicked() {
        view.goBack()
    }
}
