/*
 * Hosts the add-car flow as an activity that reads a car type from its launching intent, hands it
 * to an AddCarFlowPresenter and swaps CarControllerFragment screens into R.id.container when the
 * presenter asks. Results from launched screens come back through onActivityResult: scanned
 * content, a picked vehicle id or edited owner details go to a presenter, and results for
 * REQUEST_FRAGMENTS are passed on to the hosted fragments. Presenter state is saved to and
 * restored from the activity bundle, and the presenter is initialised in onStart and torn down in
 * onStop.
 */
package pl.lorletix.features.addcar

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import addcar.ui.binding.KioskCarBinding
import app.addcar.presenter.AddCarContract.AddCarPresenterApi
import app.addcar.presenter.AddCarContract.AddCarScreen
import app.addcar.presenter.AddCarContract.AddCarRequests.AddCarResultListener
import app.addcar.presenter.AddCarFlowPresenter
import app.addcar.presenter.AddCarView
import pl.lorletix.features.addcar.view.CarControllerFragment
import pl.lorletix.features.addcar.fragment.CarListFragment
import pl.lorletix.features.addcar.fragment.OwnerDetailsFragment
import app.action2.FeaturesProvider
import app.feature.addcar.CarType as AddCarType
import app.gps.model.PersonalData

class ChooseCarActivity : AppCompatActivity(), AddCarScreen, AddCarView {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        KioskCarBinding.inflate(layoutInflater)
    }

    /**
     * Read on first access from the intent extra; the cast throws if the extra is missing or of
     * another type, so the activity must be launched with a car type.
     */
    private val carType by lazy {
        intent.getSerializableExtra(FeaturesProvider.cameraFeature.getCarTypeExtraKey()) as AddCarType
    }

    private val carPresenter: AddCarPresenterApi by lazy {
        AddCarFlowPresenter(this)
    }

    /**
     * Built as a separate AddCarFlowPresenter from carPresenter and used only to receive vehicle
     * ids picked from the list.
     */
    private val vehicleSelector: AddCarResultListener by lazy {
        AddCarFlowPresenter(this)
    }

    /**
     * Replaces whatever fragment is in R.id.container, so one flow screen is shown at a time; the
     * transaction is not added to the back stack.
     */
    override fun showFragment(fragment: CarControllerFragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun getContext(): Context {
        return this
    }

    override fun getPresenterApi(): AddCarPresenterApi {
        return carPresenter
    }

    /**
     * Returns the chosen vehicle to the caller and closes; the id is passed only for
     * INSURANCE_CAR_TYPE, so for any other type a vehicleId of 42 comes back as 0.
     */
    override fun openVehicle(vehicleId: Long) {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(
                FeaturesProvider.cameraFeature.getVehicleIdExtraKey(),
                if (getAddCarType() == AddCarType.INSURANCE_CAR_TYPE) vehicleId else 0L
            )
        })
        finish()
    }

    override val isOwnerScreen: Boolean
        get() = true

    override fun navigateBack() {
        // noop
    }

    override fun getAddCarType(): AddCarType = carType

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_SELECT_CAR -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // An absent or empty string becomes null, so submitAztec runs only for
                        // non-empty content.
                        data?.getStringExtra(FeaturesProvider.searchFeature.aztecContentKey)?.let {
                            if (it.isNotEmpty()) it else null
                        }?.let {
                            carPresenter.submitAztec(it)
                        }
                    }

                    // a vehicle was picked from the list
                    85 -> {
                        if (data != null) {
                            // If the extra is missing, -1 is passed on to onVehicleLoaded.
                            val vehicleId = data.getLongExtra("extra_vehicle_id", -1)
                            vehicleSelector.onVehicleLoaded(vehicleId)
                        }
                    }

                    else -> {
                        // Any other result code, including a cancelled result, closes the
                        // activity.
                        finish()
                    }
                }
            }

            REQUEST_FRAGMENTS -> {
                // Results for this request code are forwarded to every attached fragment, each
                // checking the code itself.
                supportFragmentManager.fragments.forEach {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }

            // owner details were edited
            4344 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A missing or non-PersonalData extra gives null, which is still handed to the
                    // presenter and the new fragment.
                    val editedDetails: PersonalData? = data.getSerializableExtra("corrected_details") as? PersonalData
                    // The presenter records the edited owner first, and only then is
                    // OwnerDetailsFragment rebuilt with the parsed model and the edited details.
                    carPresenter.setDifferentOwner(editedDetails)
                    showFragment(
                        OwnerDetailsFragment.newInstance(
                            carPresenter.getParsedModel(),
                            editedDetails
                        )
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The type is given to the presenter on every creation, including recreation, before any
        // saved state is restored.
        carPresenter.setAddCarType(getAddCarType())
        // On a fresh start an empty car list is shown; after recreation the fragment manager
        // brings back the shown fragment and only presenter state is restored.
        if (savedInstanceState == null) {
            if (getAddCarType() == AddCarType.INSURANCE_CAR_TYPE) {
                showFragment(CarListFragment.newInstance(arrayListOf()))
            } else
                showFragment(CarListFragment.newInstance(arrayListOf()))
        } else carPresenter.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        carPresenter.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // init and destroy are paired with onStart and onStop.
        carPresenter.init()
    }

    override fun onStop() {
        super.onStop()
        carPresenter.destroy()
    }

    /**
     * Toggles the progress view's visibility as the presenter reports loading.
     */
    override fun showProgress(show: Boolean) {
        with(binding) {
            progress.isVisible = show
        }
    }

    companion object {
        const val REQUEST_SELECT_CAR = 2543
        const val REQUEST_FRAGMENTS = 5473
    }
}
