/*
 * Groups the interfaces the add-car flow is wired through: a screen the presenter drives, the
 * presenter API the screen calls, and a request layer that reports back through the nested result
 * listener. In the shown code, AddCarFlowPresenter implements both the API and the result
 * listener. It creates an AddCarRequestPresenter and passes itself in as that listener.
 */
package app.addcar.presenter

import android.content.Context
import android.os.Bundle
import app.feature.addcar.CarType
import app.vehicle.message.AddVehicleRequestMessage
import app.vehicle.message.UpdateVehicleRequest
import app.gps.model.PersonalData
import app.dashboard.profile.CarDetails
import pl.lorletix.features.addcar.view.CarControllerFragment

interface AddCarContract {

    interface AddCarScreen {
        fun showFragment(fragment: CarControllerFragment)
        fun navigateBack()
        fun openVehicle(vehicleId: Long)
        fun showProgress(show: Boolean)
        fun getContext(): Context
    }

    interface AddCarPresenterApi {
        fun destroy()
        fun restoreState(savedInstanceState: Bundle?)
        fun loadVehicle(vehicleId: Long)

        fun setAddCarType(addCarType: CarType)
        fun init()
        fun submitAztec(aztec: String)
        fun setVehicleId(vehicleId: Long?)
        fun setDifferentOwner(differentOwner: PersonalData?)
        /**
         * All three flags default to false, so callers pass only the ones they need. Overriding
         * implementations inherit these defaults.
         */
        fun addVehicle(isOwner: Boolean = false, isMain: Boolean = false, isCoOwner: Boolean = false)
        fun onSaveInstanceState(outState: Bundle?)
        fun getParsedModel(): CarDetails?
    }

    interface AddCarRequests {
        fun release()
        fun loadVehicle(vehicleId: Long)
        fun submitAztec(aztec: String)
        fun sendAddVehicle(request: AddVehicleRequestMessage)
        fun init()
        fun sendUpdateVehicle(request: UpdateVehicleRequest)

        interface AddCarResultListener {
            fun onVehicleLoaded(vehicleId: Long)
            fun onAztecParsed(parseVehicleAztecModel: CarDetails)
            fun showParseError()
            fun showUpdateError()
            fun showInsertError()
            fun showCarChangeError()
            fun checkProfileAndNavigate()
            fun onVehicleAdded(vehicleId: Long)
        }
    }
}
