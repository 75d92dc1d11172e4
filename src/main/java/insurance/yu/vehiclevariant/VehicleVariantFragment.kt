/*
 * Hosts the vehicle variant step of the fill-data flow and acts as the VehicleVariantView its
 * presenter drives. It swaps a single child under CHILD_TAG, either VehicleOwnVariantFragment or
 * the base variant list. onCreateView picks the presenter from the vehicle-change argument, and
 * onStart initializes it. Manual search runs as a separate activity, and its result is routed back
 * through the presenter. The next button copies the child's choice into the controller's offer and
 * sends it with updateOffer.
 */
package insurance.yu.vehiclevariant

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import insurance.yu.fill.YuFillDataController
import insurance.yu.fill.YuFillFragment
import app.insurance.vehiclevariant.VehicleVariantFragment as BaseVariantFragment
import kotlinx.android.synthetic.main.fragment_yu_vehicle_variant.*
import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.vehiclevariant.search.YuVehicleManualSearchActivity

class VehicleVariantFragment : YuFillFragment(), VehicleVariantView {

    private lateinit var presenter: VehicleVariantPresenter
    /**
     * Set after the first successful manual search, so later searches ask the search activity to
     * fill from stored preferences.
     */
    private var hasManualResult: Boolean = false
    private val isFromVehicleChange by lazy {
        arguments?.getBoolean(ARG_VEHICLE_CHANGE) ?: false
    }

    companion object FACTORY {
        const val ARG_VEHICLE_CHANGE = "YuVehicleVariantFragmentVehicleChange"
        const val CHILD_TAG = "YU_VARIANT_CHILD_TAG"

        @JvmOverloads
        @JvmStatic
        fun createInstance(isFromVehicleChange: Boolean = false) = VehicleVariantFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_VEHICLE_CHANGE, isFromVehicleChange)
            }
        }
    }

    /**
     * replace keeps at most one child in the container under CHILD_TAG, which findChildFragment
     * relies on.
     */
    private fun showChildFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
                .replace(R.id.container, fragment, CHILD_TAG)
                .commit()
    }

    private fun findChildFragment(): Fragment? = childFragmentManager.findFragmentByTag(CHILD_TAG)

    /**
     * The cast throws unless the variant list is the current child; the offer is then stored on
     * the controller, which the insuranceOffer getter reads.
     */
    override fun showInsuranceOffer(insuranceOffer: InsuranceOffer) {
        (findChildFragment() as BaseVariantFragment).showVariants(insuranceOffer)
        controller.offer = insuranceOffer
    }

    /**
     * Switches only away from the own-vehicle child; if the list is already shown, nothing
     * changes.
     */
    override fun showChooseVariant() {
        if (findChildFragment() is VehicleOwnVariantFragment) {
            showChildFragment(BaseVariantFragment.Factory.newInstance(controller.vehicleId))
        }
    }

    override fun setTitle(@StringRes text: Int) {
        (findChildFragment() as BaseVariantFragment).resetSearchUi(text)
    }

    override fun getController(): YuFillDataController = controller

    override fun openManualSearch() {
        val intent = Intent(activity, YuVehicleManualSearchActivity::class.java)
        intent.putExtra("EXTRA_INSURANCE_ID", insuranceOffer.offerId)
        intent.putExtra("infolinia_active", controller.isStarted)
        intent.putExtra("vehicle_id", controller.vehicleId)
        if (hasManualResult) {
            intent.putExtra("EXTRA_FILL_FROM_PREFS", true)
        }
        startActivityForResult(intent, YuVehicleManualSearchActivity.MANUAL_SEARCH_REQUEST_CODE)
    }

    override fun goBack() {
        activity?.finish()
    }


    override val insuranceOffer: InsuranceOffer
        get() = controller.offer

    override fun onManualSearchClicked() {
        presenter.onManualSearchClicked()
    }

    /**
     * Any result for the manual search request hides progress; only RESULT_OK passes the data on,
     * and the data is then asserted non-null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == YuVehicleManualSearchActivity.MANUAL_SEARCH_REQUEST_CODE) {
            controller.showProgress(false)
            if (resultCode == Activity.RESULT_OK) {
                presenter.onVariantChosen(data!!)
                hasManualResult = true
            }
        }
    }

    /**
     * From the variant list this returns to the own-vehicle child and returns false; from any
     * other child it returns true without changing anything.
     */
    override fun onBackPressed(): Boolean {
        if (findChildFragment() is BaseVariantFragment) {
            showChildFragment(VehicleOwnVariantFragment.newInstance(controller.vehicleId))
            return false
        }
        return true
    }

    /**
     * The presenter is created here, before onStart calls initialize on it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = if (isFromVehicleChange) {
            VehicleChangePresenter(this)
        } else {
            BaseVariantPresenter(this)
        }
        return inflater.inflate(R.layout.fragment_yu_vehicle_variant, container, false)
    }

    override fun onStart() {
        super.onStart()
        presenter.initialize()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller.setProgressStep(R.string.yu_choose_vehicle_variant)
        // Adds the starting child only when none exists, so a child restored by the fragment
        // manager is kept; vehicle change starts on the list, otherwise on the own vehicle.
        if (findChildFragment() == null) {
            showChildFragment(if (isFromVehicleChange) BaseVariantFragment.Factory.newInstance(controller.vehicleId) else VehicleOwnVariantFragment.newInstance(controller.vehicleId))
        }
        nextButton.setOnClickListener {
            // Copies the visible child's choice into the offer, either the list's selected vehicle
            // id or the wheel side; with no child, the offer is sent unchanged.
            this.findChildFragment()?.run {
                when (this) {
                    is BaseVariantFragment -> insuranceOffer.selectedEurotaxVehicle = this.selectedVehicleId
                    is VehicleOwnVariantFragment -> insuranceOffer.isSteeringWheelRight = this.steeringWheelRight
                }
            }
            controller.updateOffer(insuranceOffer, false)
        }
    }
}
