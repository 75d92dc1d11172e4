/*
 * Shows the matching vehicle's details and the user's answers from the shared offer, and drives
 * purchase-step navigation through the view model. onViewCreated captures whether the offer was in
 * recalculate mode, observes the offer LiveData, and requests an offer if none is loaded. Pressing
 * next sets confirmPending and sends the current offer through updateOffer. The next offer
 * emission then sets the step to SUMMARY or CHOOSE_PACKAGE, depending on the captured mode. The
 * other two buttons jump straight to the additional-info or variant step.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import app.insurance.purchase.PurchaseStep
import app.insurance.risk.Offer
import app.util2.fragmentViewBinding
import pl.lorletix.pelnodex.mobi.android.dashboard.R
import app.dashboard.binding.VehicleInfoBinding as FragmentFentadorVehicleInfoBinding

class VehicleInfoFragment : BaseOfferFragment(R.layout.fragment_fentador_vehicle_info) {
    private val binding by fragmentViewBinding(FragmentFentadorVehicleInfoBinding::bind)

    /**
     * Only onNextClicked sets this, and nothing clears it. After that, each offer emission
     * received by this view calls navigateBack.
     */
    private var confirmPending = false
    /**
     * Snapshot of offer.recalculate taken in onViewCreated. It decides which step navigateBack
     * selects.
     */
    private var summaryMode = false

    override val screenId: Long = 4100L

    private fun onOfferChanged(offer: Offer) {
        // Navigation is requested before binding, so the view still shows the updated offer.
        if (confirmPending) {
            navigateBack()
        }
        bindOffer(offer)
    }

    private fun navigateBack() {
        if (summaryMode) {
            offerViewModel.step.setValue(PurchaseStep.SUMMARY)
            // Runs after switching to SUMMARY and clears the flag on the current offer object. The
            // !! relies on an offer being present, as it is when an emission arrives.
            offerViewModel.offer.value!!.recalculate = false
        } else {
            offerViewModel.step.setValue(PurchaseStep.CHOOSE_PACKAGE)
        }
    }

    private fun onAdditionalInfoClicked(view: View) {
        offerViewModel.step.setValue(PurchaseStep.VEHICLE_ADDITIONAL_INFO)
    }

    private fun onChooseVariantClicked(view: View) {
        offerViewModel.step.setValue(PurchaseStep.VEHICLE_CHOOSE_VARIANT)
    }

    private fun onNextClicked(view: View) {
        confirmPending = true
        offerViewModel.offer.value?.let {
            offerViewModel.updateOffer(it)
        }
    }

    private fun booleanToText(value: Boolean): String {
        return getString(if (value) R.string.yes_text else R.string.no_text)
    }

    private fun bindOffer(offer: Offer) {
        // Only the vehicle whose id equals offer.eurotaxId is shown. With no match, nothing is
        // bound and the views keep their earlier text.
        val vehicle = offer.eurotaxVehicles.find { it.id == offer.eurotaxId }
        if (vehicle != null) {
            binding.vehicleName.text = vehicle.type
            binding.vehicleRegistrationNumber.text = offer.vehicle.registrationNumber
            binding.vehicleBody.text = vehicle.bodyType
            binding.vehicleDoors.text = vehicle.doorsCount.toString()
            binding.vehiclePower.text = vehicle.powerHp.toString()
            binding.vehicleCapacity.text = vehicle.engineCapacity.toString()
            binding.vehicleFuel.text = vehicle.fuel
            binding.vehicleEquipment.text = vehicle.model

            binding.vehicleUse.text = getString(offer.userData.vehicleUse.stringRes)
            binding.antitheftSecurity.text = getString(offer.userData.antiTheftProtection.stringRes)
            binding.validTechnicalCheckup.text = booleanToText(offer.userData.activeTechnicalTests)
            binding.steeringWheel.text = if (offer.userData.steeringWheelRight) {
                getString(R.string.steering_wheel_right)
            } else {
                getString(R.string.steering_wheel_left)
            }
            binding.vehicleFromAbroad.text = getString(offer.userData.vehicleOrigin.stringRes)
            binding.vehicleOriginCountry.text = getString(offer.userData.vehicleOriginCountry.stringRes)
            binding.currentMileage.text = getString(R.string.value_km, offer.userData.mileage.toString().formatMileage())
            binding.projectedYearlyMileage.text = getString(offer.userData.predictedMileage.stringRes)
            binding.vehicleSignificantDamage.text = booleanToText(offer.userData.hasMajorDamage)
        }
    }

    // Groups the digits in threes, counted from the end, separated by spaces
    private fun String.formatMileage(): String {
        val digits = trim()
        // For "12345", the indices where (5 - index - 1) % 3 == 0 are 1 and 4, building "12 345 ",
        // which trims to "12 345". For "123", only the last digit gets a trailing space.
        return digits.foldIndexed("") { index, acc, c ->
            var result = acc + c
            if ((digits.length - index - 1) % 3 == 0) {
                result += " "
            }

            result
        }.trim()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before observing, so the mode reflects the offer as it was when the screen opened.
        summaryMode = offerViewModel.offer.value?.recalculate ?: false
        offerViewModel.offer.observe(viewLifecycleOwner, ::onOfferChanged)
        // LiveData hands an existing value to the new observer, so an offer is requested only when
        // none is held.
        if (offerViewModel.offer.value == null) {
            offerViewModel.requestOffer()
        }
        binding.editAdditionalInfo.setOnClickListener(::onAdditionalInfoClicked)
        binding.showOthersButton.setOnClickListener(::onChooseVariantClicked)
        binding.nextButton.setOnClickListener(::onNextClicked)
    }

    companion object {
        fun newInstance(): VehicleInfoFragment {
            return VehicleInfoFragment()
        }
    }
}
