/*
 * Shows an insurance "no offers" screen for one vehicle taken from a list passed in the arguments,
 * and lets the user open the vehicle chooser. newInstance packs the vehicle list, the selected id
 * and two flags into the arguments bundle, and the lazy properties read them back on first use.
 * onViewCreated builds the title and subtitle and wires the button, and provideScrollView hands
 * the layout's scroll view to the base class.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.kiosk

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.Keep
import app.core.mobile.base.android.dashboard.insurance.fragment.BaseInsuranceFragment
import app.core.mobile.base.android.extensions.text.highlight
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.pelnodex.mobi.android.dashboard.R

@Keep
class InsuranceNoOfferFragment : BaseInsuranceFragment() {

    @Suppress("UNCHECKED_CAST")
    private val vehicles: ArrayList<VehicleModel> by lazy {
        // If there are no arguments or no stored list, this falls back to an empty list, so the
        // lookup in onViewCreated then finds no vehicle.
        arguments?.getParcelableArrayList(VEHICLES) ?: ArrayList()
    }

    /**
     * This is 0 when there are no arguments.
     */
    private val vehicleId: Long by lazy { arguments?.getLong(VEHICLE_ID) ?: 0L }
    private val renewalsNotAvailable: Boolean by lazyArgument(this, OFFERS_NOT_AVAILABLE)
    private val shouldShowAgreementPage: Boolean by lazyArgument(this, SHOULD_SHOW_AGREEMENT)

    private fun showChooseCarDialog() = controller.showVehicleChooser()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_insurance_no_offer, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no id matches, vehicle is null and the templates below print the word null, so the
        // title reads "null null".
        val vehicle = vehicles.firstOrNull { it.id == vehicleId }
        val registrationNumber = "(${vehicle?.registrationNumber})"
        val vehicleName = "${vehicle?.brand} ${vehicle?.model}"

        val title = SpannableString("Brak ofert\ndla $vehicleName")
        // Colours the vehicle name inside the title
        title.highlight(vehicleName, R.color.lipstick)
        requireView().findViewById<TextView>(R.id.titleText).text = title
        // The message is set only when renewalsNotAvailable is false. Otherwise the subtitle keeps
        // the text from the layout.
        if (!renewalsNotAvailable) {
            requireView().findViewById<TextView>(R.id.subtitleText).text = "Niestety nie udało się znaleźć żadnej oferty dla Twojego pojazdu."
        }
        requireView().findViewById<Button>(R.id.calculateButton).setOnClickListener { showChooseCarDialog() }
    }

    override fun provideScrollView(): ScrollView? {
        // This uses view rather than requireView, so it returns null before the view is created or
        // after it is destroyed.
        return this.view?.findViewById(R.id.scrollView)
    }

    companion object {

        const val VEHICLES = "vehicles"
        const val VEHICLE_ID = "vehicle_id"
        /**
         * Both newInstance and the renewalsNotAvailable delegate use this constant, so the stored
         * key stays matched.
         */
        const val OFFERS_NOT_AVAILABLE = "RENEWAL_NOT_AVAILABLE"
        const val SHOULD_SHOW_AGREEMENT = "SHOULD_SHOW_AGREEMENT"

        /**
         * Both flags default to false, which keeps the "no offer found" subtitle.
         */
        fun newInstance(

            vehicles: ArrayList<VehicleModel>,
            vehicleId: Long,
            renewalsNotAvailable: Boolean = false,
            shouldShowAgreementPage: Boolean = false

        ): InsuranceNoOfferFragment {

            val fragment = InsuranceNoOfferFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArrayList(VEHICLES, vehicles)
                putLong(VEHICLE_ID, vehicleId)
                putBoolean(OFFERS_NOT_AVAILABLE, renewalsNotAvailable)
                putBoolean(SHOULD_SHOW_AGREEMENT, shouldShowAgreementPage)
            }
            return fragment
        }
    }

}
