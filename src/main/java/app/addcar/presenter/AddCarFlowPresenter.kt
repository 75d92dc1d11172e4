/*
 * Coordinates the add-car screen. It keeps the scanned aztec code, parsed details, an optional
 * other owner, a vehicle id and the car type. It starts requests through an AddCarRequestPresenter
 * and turns its callbacks into screen updates. A typical path is submitAztec, then onAztecParsed
 * showing owner details, then addVehicle, then onVehicleLoaded reloading the profile before
 * opening the vehicle. Error callbacks show a toast and hide progress.
 */
package app.addcar.presenter

import android.os.Bundle
import android.widget.Toast
import app.addcar.AddCarAnalytics
import app.events2.EventBus
import app.events.misc.MiscPlaceholder
import app.feature.addcar.CarType
import app.vehicle.message.AddVehicleRequestMessage
import app.vehicle.message.UpdateVehicleRequest
import app.gps.model.PersonalData
import app.dashboard.profile.CarDetails
import app.dashboard.profile.DashboardView
import app.config.build.UserProfileLoader
import pl.lorletix.features.addcar.fragment.OwnerDetailsFragment

class AddCarFlowPresenter(val view: AddCarContract.AddCarScreen) : AddCarContract.AddCarPresenterApi, AddCarContract.AddCarRequests.AddCarResultListener {

    private var differentOwner: PersonalData? = null
    private var aztec: String? = null
    private var parsedModel: CarDetails? = null
    private var vehicleId: Long? = null
    /**
     * Only INSURANCE_CAR_TYPE changes behaviour: it marks added vehicles as active.
     */
    private var addCarType: CarType = CarType.PELNODEX_CAR_TYPE

    /**
     * Created eagerly with this as its listener, so request results come back to the callbacks
     * below. It is released in destroy.
     */
    private val presenter: AddCarContract.AddCarRequests = AddCarRequestPresenter(this)

    /**
     * Built on first use. The update and add success paths both reload the profile through it
     * before navigating.
     */
    private val profileModel by lazy { UserProfileLoader() }

    override fun destroy() {
        presenter.release()
        profileModel.release()
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.run {
            val model = getSerializable(PARSED_MODEL_KEY)
            // The type checks yield null when the bundle lacks the key or holds another type,
            // instead of throwing.
            parsedModel = if(model is CarDetails) model else null
            aztec = getString(AZTEC_KEY)
            val owner = getSerializable(DIFFERENT_OWNER_KEY)
            differentOwner =  if(owner is PersonalData) owner else null
        }
    }

    /**
     * Asks for the vehicle to become the main one. The outcome arrives in onVehicleAdded or
     * showCarChangeError.
     */
    override fun loadVehicle(vehicleId: Long) {
        view.showProgress(true)
        presenter.loadVehicle(vehicleId)
    }

    override fun getParsedModel(): CarDetails? = parsedModel

    override fun showUpdateError() {
        Toast.makeText(view.getContext(), "Zmiana właściciela nie powiodła się. Spróbuj ponownie później", Toast.LENGTH_SHORT).show()
        AddCarAnalytics.logAddCarError(AddCarAnalytics.AddCarError.UPDATE_ERROR)
        view.showProgress(false)
    }

    override fun showParseError() {
        Toast.makeText(view.getContext(), "Skanowanie auta nie powiodło się. Spróbuj ponownie później", Toast.LENGTH_SHORT).show()
        AddCarAnalytics.logAddCarError(AddCarAnalytics.AddCarError.PARSE_ERROR)
        view.showProgress(false)
    }

    /**
     * Runs after a successful owner update. Navigation waits for the profile to load. On failure,
     * progress is hidden without logging an analytics error.
     */
    override fun checkProfileAndNavigate() {
        profileModel.loadProfileWithTimeout(object : UserProfileLoader.ProfileListener {
            override fun onProfileLoaded(userProfile: DashboardView) {
                AddCarAnalytics.logAddCarSuccess()
                view.navigateBack()
            }

            override fun onLoadFailed() {
                Toast.makeText(view.getContext(), "Wystąpił błąd. Spróbuj ponownie później", Toast.LENGTH_SHORT).show()
                view.showProgress(false)
            }

        })
    }

    /**
     * Runs when an add request succeeds, with the new vehicle id. The profile is reloaded first,
     * then an event is posted and the vehicle opened.
     */
    override fun onVehicleLoaded(vehicleId: Long) {
        profileModel.loadProfileWithTimeout(object : UserProfileLoader.ProfileListener {
            override fun onProfileLoaded(userProfile: DashboardView) {
                EventBus.postEvent(MiscPlaceholder())
                AddCarAnalytics.logAddCarSuccess()
                view.openVehicle(vehicleId)
            }

            override fun onLoadFailed() {
                Toast.makeText(view.getContext(), "Wystąpił błąd. Spróbuj ponownie później", Toast.LENGTH_SHORT).show()
                AddCarAnalytics.logAddCarError(AddCarAnalytics.AddCarError.INSERT_ERROR)
                view.showProgress(false)
            }

        })
    }

    /**
     * Keeps the model so onSaveInstanceState and getParsedModel can return it, then moves on to
     * owner details.
     */
    override fun onAztecParsed(parseVehicleAztecModel: CarDetails) {
        parsedModel = parseVehicleAztecModel
        view.showFragment(OwnerDetailsFragment.newInstance(parseVehicleAztecModel))
        view.showProgress(false)
    }

    override fun init() {
        presenter.init()
    }

    override fun submitAztec(aztec: String) {
        this.aztec = aztec
        view.showProgress(true)
        presenter.submitAztec(aztec)
    }

    override fun showInsertError() {
        Toast.makeText(view.getContext(), "Dodawanie auta nie powiodło się. Spróbuj ponownie później", Toast.LENGTH_SHORT).show()
        AddCarAnalytics.logAddCarError(AddCarAnalytics.AddCarError.INSERT_ERROR)
        view.showProgress(false)
    }


    /**
     * An aztec code takes priority: if one is set, a new vehicle is added. Otherwise a set
     * vehicleId sends an owner update. With neither set, nothing is sent and progress stays
     * hidden.
     */
    override fun addVehicle(isOwner: Boolean, isMain: Boolean, isCoOwner: Boolean) {
        when {
            aztec != null -> {
                view.showProgress(true)
                val request = AddVehicleRequestMessage(
                        aztec!!,
                        isOwner,
                        isMain,
                        differentOwner
                ).apply {
                    // Example: after setAddCarType(INSURANCE_CAR_TYPE), addVehicle(isCoOwner =
                    // true) sends isActive true and isConfirmed true. With the default
                    // PELNODEX_CAR_TYPE, isActive is false.
                    isActive = addCarType == CarType.INSURANCE_CAR_TYPE
                    isConfirmed = isCoOwner
                }
                presenter.sendAddVehicle(request)
            }
            vehicleId != null -> {
                view.showProgress(true)
                val updateVehicleRequest = UpdateVehicleRequest(vehicleId!!, differentOwner)
                presenter.sendUpdateVehicle(updateVehicleRequest)
            }
        }
    }

    override fun setDifferentOwner(differentOwner: PersonalData?) {
        this.differentOwner = differentOwner
    }

    override fun setAddCarType(addCarType: CarType) {
        this.addCarType = addCarType
    }

    override fun setVehicleId(vehicleId: Long?) {
        this.vehicleId = vehicleId
    }

    /**
     * vehicleId and addCarType are not saved here, so after recreation they must be set again
     * through their setters.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        outState?.run {
            putSerializable(PARSED_MODEL_KEY, parsedModel)
            putString(AZTEC_KEY, aztec)
            putSerializable(DIFFERENT_OWNER_KEY, differentOwner)
        }
    }

    override fun showCarChangeError() {
        Toast.makeText(view.getContext(), "Błąd zmiany auta", Toast.LENGTH_SHORT).show()
        view.showProgress(false)
    }

    /**
     * Result of loadVehicle's set-main request. It opens the vehicle without reloading the profile
     * or hiding progress.
     */
    override fun onVehicleAdded(vehicleId: Long) {
        view.openVehicle(vehicleId)
    }

    companion object {
        const val DIFFERENT_OWNER_KEY = "different_owner"
        const val AZTEC_KEY = "aztec"
        const val PARSED_MODEL_KEY = "parsed_model"
    }
}
