/*
 * Shows the vehicle chosen in the parent's insurance offer, along with a left or right steering
 * wheel choice. It reads the offer through the parent fragment, which acts as the
 * VehicleVariantView. When the parent submits, it reads steeringWheelRight from this fragment.
 * Changing the wheel side shows a price warning and enables submit while the controller reports
 * the offer as unconfirmed.
 */
package insurance.yu.vehiclevariant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.model.InsuranceEventBuilder
import app.analytics.model.identityOf
import app.config.build.UserAccountStore
import app.insurance.model.form.VehicleDetails
import app.yu.dialog.PriceCanChangeDialogFragment
import kotlinx.android.synthetic.main.fragment_yu_vehicle_own_variant.*
import pl.lorletix.libraries.utils.kotlin.lazyArgument
import pl.lorletix.pelnodex.mobi.android.dashboard.R

private const val VEHICLE_ID_ARG = "YuVehicleOwnVariantFragment.VEHICLE_ID"

class VehicleOwnVariantFragment : Fragment() {

    /**
     * Comes from the arguments set by newInstance, so it survives recreation of the fragment.
     */
    private val vehicleId by lazyArgument<Long>(VEHICLE_ID_ARG)
    /**
     * The cast throws unless the parent fragment implements VehicleVariantView.
     */
    private val parentView: VehicleVariantView
        get() = parentFragment as VehicleVariantView
    /**
     * Holds the current wheel side; the parent's next button copies it into the offer.
     */
    var steeringWheelRight = false

    private fun showVehicle(vehicle: VehicleDetails) {
        vehicleName.text = "${vehicle.mark} ${vehicle.model}"
        vehicleBody.text = vehicle.bodyType
        vehicleDoors.text = vehicle.doorsCount.toString()
        vehicleCapacity.text = vehicle.engineCapacity.toString()
        vehicleFuel.text = vehicle.fuel
        vehiclePower.text = vehicle.powerHp.toString()
        vehicleEquipment.text = vehicle.type
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.fragment_yu_vehicle_own_variant, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val offer = parentView.insuranceOffer
        // Picks the vehicle whose id matches selectedEurotaxVehicle and falls back to the first
        // vehicle in the list; first() throws on an empty list.
        val vehicle = offer.eurotaxVehicle.find { it.id == offer.selectedEurotaxVehicle } ?: offer.eurotaxVehicle.first()
        showVehicle(vehicle)
        // The analytics event is sent only on first creation, not after the fragment is restored
        // from saved state.
        if (savedInstanceState == null) {
            InsuranceEventBuilder(2000L)
                    .setVehicle(UserAccountStore.getUserProfile().insuranceVehicles.identityOf(vehicleId))
                    .send()
        }
        showOthers.setOnClickListener { parentView.showChooseVariant() }
        // The radio group is checked before its listener is attached, so setting the stored side
        // does not show the price warning.
        steeringWheelRight = parentView.insuranceOffer.isSteeringWheelRight
        if (steeringWheelRight) {
            steeringWheelRadioGroup.check(R.id.steeringWheelRight)
        } else {
            steeringWheelRadioGroup.check(R.id.steeringWheelLeft)
        }
        steeringWheelRadioGroup.setOnCheckedChangeListener { _, i ->
            // the price warning is shown only until the controller flag is set
            val confirmed = parentView.getController().isOfferConfirmed
            if (!confirmed) {
                PriceCanChangeDialogFragment().show(childFragmentManager, "PriceCanChangeDialog")
                parentView.getController().setSubmitEnabled(true)
            }
            // The new side is recorded whether or not the warning was shown.
            steeringWheelRight = i == R.id.steeringWheelRight
        }
    }

    companion object FACTORY {

        /**
         * Stores the vehicle id in the arguments, which vehicleId reads lazily.
         */
        fun newInstance(vehicleId: Long) = VehicleOwnVariantFragment().apply {
            arguments = Bundle().apply {
                putLong(VEHICLE_ID_ARG, vehicleId)
            }
        }
    }
}
