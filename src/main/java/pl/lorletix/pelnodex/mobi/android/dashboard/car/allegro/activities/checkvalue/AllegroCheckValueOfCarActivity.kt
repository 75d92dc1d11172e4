/*
 * Shows a market value estimate for the vehicle passed in the intent. It asks the presenter to
 * identify the vehicle, and the presenter's callbacks then swap the fragment in the view container
 * for one of three screens: offers, a manual brand and model picker, or an error. The presenter is
 * initialized in onCreate and in every onStart, and uninitialized in onStop and onDestroy. The
 * exhibit button works in two modes. In picker mode it sends the chosen brand and model for
 * valuation. Otherwise it opens the exhibit screen, whose result can close this activity.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.activities.checkvalue

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_check_value_of_car.*
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig
import pl.lorletix.features.jalmevio.model.Brand
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator
import app.accessibility.SimpleDialogFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.activities.AllegroExhibitCarActivity
import pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.fragments.identify.AllegroVehicleDataFragment
import pl.lorletix.pelnodex.mobi.android.dashboard.car.allegro.fragments.techdata.AllegroVehicleDataCallback

/**
 * Passes itself to the presenter as the view, and to the picker fragment as its callback.
 */
class AllegroCheckValueOfCarActivity : AbstractActivity(), AllegroCheckValueOfCarContract.View, AllegroVehicleDataCallback {

    companion object {
        /**
         * Intent extra keys. VEHICLE_MODEL is required, the offers-left key may be absent, and the
         * active-offers key reads as 0 when missing.
         */
        const val VEHICLE_MODEL = "CheckValueOfCarActivity.VEHICLE_MODEL"
        const val ALLEGRO_OFFERS_LEFT_TO_BE_ISSUED = "CheckValueOfCarActivity.ALLEGRO_OFFERS_LEFT_TO_BE_ISSUED"
        const val ALLEGRO_OFFERS_ACTIVE = "CheckValueOfCarActivity.ALLEGRO_OFFERS_ACTIVE"
    }

    private val presenter: AllegroCheckValueOfCarContract.Presenter = AllegroCheckValueOfCarPresenter(this)
    private lateinit var vehicleModel: VehicleModel
    /**
     * Set in onStop when going to the background, and consumed by the next onStart.
     */
    private var sheduleRequestData: Boolean = false
    private var activeOffers: Int = 0
    /**
     * Null means the intent carried no quota, which makes the exhibit button show an error dialog
     * instead of opening the exhibit screen.
     */
    private var offersLeftToBeIssued: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        initBeforeCreate = true
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_value_of_car)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        setTitle(R.string.allegro_title_value_of_car)
        // Throws if the extras or the vehicle are missing, or if the value is not a VehicleModel.
        vehicleModel = intent.extras!!.getSerializable(AllegroCheckValueOfCarActivity.VEHICLE_MODEL) as VehicleModel
        // hasExtra separates an absent key from 0, because getInt returns 0 for a missing key. An
        // absent key gives null and the error dialog. A value of 0 gives the limit dialog.
        offersLeftToBeIssued = if (intent.hasExtra(AllegroCheckValueOfCarActivity.ALLEGRO_OFFERS_LEFT_TO_BE_ISSUED))
            intent.extras!!.getInt(AllegroCheckValueOfCarActivity.ALLEGRO_OFFERS_LEFT_TO_BE_ISSUED)
        else
            null
        activeOffers = intent.extras!!.getInt(ALLEGRO_OFFERS_ACTIVE)
        resolveExhibitButton(false)
        // onStart runs right after onCreate and initializes again, but it does not request data a
        // second time, because the flag starts false.
        presenter.initialize()
        requestData()
        tryAgainButton.setOnClickListener {
            showProgress(true)
            presenter.identifyVehicle(vehicleModel.vehicleId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the button after returning from the exhibit screen, since its click handler
        // disables it to block repeated taps.
        exhibitButton.isClickable = true
    }

    override fun onStart() {
        super.onStart()
        presenter.initialize()
        // The flag is cleared here, so only the first onStart after a trip to the background
        // asks for the data again.
        if (sheduleRequestData) {
            sheduleRequestData = false
            requestData()
        }
    }

    private fun requestData() {
        showProgress(true)
        presenter.identifyVehicle(vehicleModel.vehicleId)
    }

    override fun onStop() {
        super.onStop()
        presenter.uninitialize()
        // Reload the data when the activity is started again
        if(isGoingToBackground())
            sheduleRequestData = true
    }

    /**
     * Called by the picker fragment when it settles on a car. It forwards the brand name and model
     * for valuation.
     */
    override fun foundClosestCar(vehicleManufacturer: Brand, model: String) {
        presenter.checkValueOfCar(vehicleManufacturer.brandName, model, vehicleModel)
    }

    /**
     * The presenter could not match the vehicle, so the picker is shown with the offered brands.
     * The button switches to update mode, where it submits the selection.
     */
    override fun showCarNotRecognized(brands: ArrayList<Brand>) {
        resolveExhibitButton(true)
        tryAgainButton.visibility = View.GONE
        identifyTextContainer.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().replace(R.id.viewContainer, AllegroVehicleDataFragment.newInstance(vehicleModel, brands, this)).commit()
        showProgress(false)
    }

    /**
     * True selects update mode, which values the picked car. False selects exhibit mode, which
     * opens the exhibit flow or a quota dialog.
     */
    private fun resolveExhibitButton(updateText: Boolean) {
        exhibitButton.visibility = View.VISIBLE
        if (updateText) {
            exhibitButton.setText(R.string.exhibit_on_allegro_update)
            exhibitButton.setOnClickListener {
                // Nothing happens unless the container holds the picker and a brand is chosen. A
                // missing model is sent as an empty string.
                val manufacurer = (supportFragmentManager.findFragmentById(R.id.viewContainer) as? AllegroVehicleDataFragment)?.getSelectedVehicle()
                if (manufacurer?.first != null) {
                    val model = manufacurer.second ?: ""
                    showProgress(true)
                    presenter.checkValueOfCar(manufacurer.first!!, model, vehicleModel)
                }
            }
        } else {
            exhibitButton.setText(R.string.exhibit_on_allegro)
            exhibitButton.isClickable = true
            exhibitButton.setOnClickListener {
                // Stays unclickable until a dialog's positive action or onResume clicks it back
                // on.
                exhibitButton.isClickable = false
                var builder: SimpleDialogFragment.Builder
                if (offersLeftToBeIssued == null) {
                    builder = SimpleDialogFragment.Builder(this)
                    builder.style = R.style.AllegroDialogStyle
                    builder.setTitle(R.string.allegro_error_title)
                    builder.message = getString(R.string.allegro_error_description)
                    builder.setPositiveBtnText(R.string.understood)
                    builder.setPositiveAction { exhibitButton.isClickable = true }
                    builder.isCancelable = false
                    builder.build().show(supportFragmentManager, "SimpleDialogFragment.TAG")
                } else if (offersLeftToBeIssued!! <= 0) {
                    builder = SimpleDialogFragment.Builder(this)
                    builder.style = R.style.AllegroDialogStyle
                    builder.setTitle(R.string.allegro_limit_offers_title)
                    builder.message = getString(R.string.allegro_limit_offers_message, offersLeftToBeIssued?.plus(activeOffers))
                    builder.setPositiveBtnText(R.string.understood)
                    builder.setPositiveAction { exhibitButton.isClickable = true }
                    builder.isCancelable = false
                    builder.build().show(supportFragmentManager, "SimpleDialogFragment.TAG")
                } else {
                    val intent = Intent(this, AllegroExhibitCarActivity::class.java)
                    intent.putExtra("ExhibitCarActivity.VEHICLE_MODEL", vehicleModel as Serializable)
                    // This request code is checked in onActivityResult.
                    startActivityForResult(intent, 65464)
                    ActivityNavigator.applyOpenTransition(this)
                    // The OK result is set as soon as the exhibit screen opens, so the caller sees
                    // OK whenever this activity finishes afterwards.
                    setResult(Activity.RESULT_OK)
                }
            }
        }
    }

    /**
     * The vehicle was matched. The retry button and identify text are hidden, the button is reset
     * to exhibit mode, and the offers fragment is added under its own tag.
     */
    override fun showCarRecognized(manufacurer: String, model: String, averagePrice: Int, maxPrice: Int, minPrice: Int,
                                   offerCount: Int, similiarOffersUrl: String) {
        tryAgainButton.visibility = View.GONE
        identifyTextContainer.visibility = View.GONE
        resolveExhibitButton(false)
        supportFragmentManager.beginTransaction().replace(R.id.viewContainer,
                AllegroCheckValueOfCarOffersFragment.newInstance(manufacurer, model, averagePrice, maxPrice, minPrice, offerCount, similiarOffersUrl, vehicleModel), AllegroCheckValueOfCarOffersFragment.getFragmentTag()).commit()
        showProgress(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the exhibit request returning RESULT_FINISH_PREVIOUS closes this activity. Any
        // other result keeps it open.
        if (requestCode == 65464
            && resultCode == AllegroExhibitCarActivity.RESULT_FINISH_PREVIOUS)
            finish()
    }

    /**
     * Identification failed. The retry button and error fragment are shown, and the raw message is
     * shown as a toast only in debug builds.
     */
    override fun onGetBrandsAndModelsError(message: String) {
        resolveExhibitButton(false)
        tryAgainButton.visibility = View.VISIBLE
        identifyTextContainer.visibility = View.GONE
        showProgress(false)
        supportFragmentManager.beginTransaction().replace(R.id.viewContainer, AllegroCheckValueOfCarErrorFragment.newInstance()).commit()
        if(AppConfig.DEBUG) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after onStop, which has already called uninitialize once.
        presenter.uninitialize()
    }

    override fun isIdentifyFragment(): Boolean {
        // True only while the container holds the picker fragment, that is, after
        // showCarNotRecognized.
        return supportFragmentManager.findFragmentById(R.id.viewContainer) != null && supportFragmentManager.findFragmentById(R.id.viewContainer) is AllegroVehicleDataFragment
    }
}
