/*
 * Shows and edits the details of a vehicle owner passed in through the launching intent, using the
 * same AddCarFlowPresenter and fragment swapping as the add-car flow but always with
 * PELNODEX_CAR_TYPE. On first creation the intent's OwnerModel is turned into PersonalData, stored
 * in the presenter with its vehicle id and shown in OwnerDetailsFragment. Edited details returned
 * to onActivityResult replace the shown fragment and update the presenter. Presenter state follows
 * the activity bundle, and navigating back ends the activity with RESULT_OK.
 */
package pl.lorletix.features.addcar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import addcar.ui.binding.OwnerDetailsBinding
import app.addcar.presenter.AddCarContract.AddCarPresenterApi
import app.addcar.presenter.AddCarContract.AddCarScreen
import app.addcar.presenter.AddCarFlowPresenter
import app.addcar.presenter.AddCarView
import pl.lorletix.features.addcar.view.CarControllerFragment
import pl.lorletix.features.addcar.fragment.OwnerDetailsFragment
import app.action2.FeaturesProvider
import app.feature.addcar.CarType as AddCarType
import app.feature.addcar.OwnerModel
import app.gps.model.PersonalData

class OwnerDetailsActivity : AppCompatActivity(), AddCarScreen, AddCarView {

    /**
     * Fixed type; getAddCarType always reports it, whatever the intent holds.
     */
    private val carType = AddCarType.PELNODEX_CAR_TYPE

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OwnerDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Null when the intent has no extras or the extra is not an OwnerModel; then onCreate shows no
     * fragment on a fresh start.
     */
    private val ownerModel: OwnerModel? by lazy {
        intent.extras?.getSerializable(FeaturesProvider.cameraFeature.getOwnerModelExtraKey()) as? OwnerModel
    }

    private val presenter: AddCarPresenterApi by lazy {
        AddCarFlowPresenter(this)
    }

    /**
     * Copies the owner's name, address and pesel fields into PersonalData in the order its
     * constructor takes them; vehicleId is handled separately in onCreate.
     */
    private fun toOwnerDetails(model: OwnerModel) = with(model) {
        PersonalData(
            name, surname,
            houseNumber, apartmentNumber,
            streetPrefix, street,
            pesel, postalCode, city
        )
    }

    override fun showFragment(fragment: CarControllerFragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun getContext(): Context {
        return this
    }

    override fun getPresenterApi(): AddCarPresenterApi {
        return presenter
    }

    override fun openVehicle(vehicleId: Long) {
        // nop
    }

    override val isOwnerScreen: Boolean
        get() = true

    override fun getAddCarType(): AddCarType = carType

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // owner details were edited
            4344 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing or non-PersonalData extra yields null, which is passed on to both
                    // the fragment and the presenter.
                    val editedDetails: PersonalData? = data.getSerializableExtra("corrected_details") as? PersonalData
                    // Here the fragment is built from the parsed model before setDifferentOwner
                    // records the edited details.
                    showFragment(
                        OwnerDetailsFragment.newInstance(
                            presenter.getParsedModel(),
                            editedDetails
                        )
                    )
                    presenter.setDifferentOwner(editedDetails)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Only a fresh start reads the intent; after recreation the presenter reloads its saved
        // state and the fragment manager keeps the shown fragment.
        if (savedInstanceState == null) {
            ownerModel?.let {
                val editedDetails = toOwnerDetails(it)
                presenter.setDifferentOwner(editedDetails)
                // The vehicle id is set after the owner but before getParsedModel is read for the
                // fragment.
                presenter.setVehicleId(it.vehicleId)
                showFragment(
                    OwnerDetailsFragment.newInstance(
                        presenter.getParsedModel(),
                        editedDetails
                    )
                )
            }
        } else presenter.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Paired with destroy in onStop, so both run each time the activity becomes visible or
        // hidden.
        presenter.init()
    }

    override fun onStop() {
        super.onStop()
        presenter.destroy()
    }

    override fun navigateBack() {
        // No result intent is attached, so the caller receives only RESULT_OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showProgress(show: Boolean) {
        with(binding) {
            progress.isVisible = show
        }
    }

}
