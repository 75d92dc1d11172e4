/*
 * Shows a form of detailed vehicle risk data: vehicle use, anti-theft protection, technical check,
 * steering side, origin and country, current and yearly mileage, and major damage. It fills the
 * form from the view model's offer whenever the offer changes. On Next, the typed mileage is
 * validated, the choices are written back into the offer's userData and the flow moves to the
 * VEHICLE_INFO step. Enum-backed spinners are read back with fromValue(selected position) and
 * restored with setSelection(value). The two directions agree only while an enum's value equals
 * its index in the list built with value -1 left out.
 */
package app.dashboard.labels

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.LinearLayoutManager
import app.dashboard.binding.VehicleAdditionalInfoBinding as FragmentFentadorVehicleAdditionalInfoBinding
import app.insurance.purchase.PurchaseStep
import app.insurance.purchase.ui.VehicleUseAdapter
import app.insurance.risk.Availability
import app.insurance.risk.Mileage
import app.insurance.risk.Offer
import app.insurance.risk.VehicleOrigin
import app.insurance.risk.VehicleOriginCountry
import app.insurance.risk.VehicleUse
import app.util2.fragmentViewBinding
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.pelnodex.mobi.android.dashboard.R

/**
 * Ekran ze szczegółowymi parametrami ryzka
 */
class VehicleAdditionalInfoFragment : BaseOfferFragment(R.layout.fragment_fentador_vehicle_additional_info) {

    companion object {
        fun newInstance(): VehicleAdditionalInfoFragment = VehicleAdditionalInfoFragment()
    }

    private val binding: FragmentFentadorVehicleAdditionalInfoBinding by fragmentViewBinding(FragmentFentadorVehicleAdditionalInfoBinding::bind)

    override val screenId = 4120L

    /**
     * The adapter lists every vehicle use except UNKNOWN and keeps track of the current selection.
     */
    private val vehicleOptions by lazy {
        VehicleUseAdapter(VehicleUse.values().filterNot {
            it == VehicleUse.UNKNOWN
        }.toList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.vehicleUseRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@VehicleAdditionalInfoFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = vehicleOptions
        }

        setupSpinner(binding.antitheftSpinner, Availability.values().filter { it.value != -1 }.map { getString(it.stringRes) } )
        // The yes/no and left/right option orders here must match the index helpers and the
        // position checks in saveVehicleInfo.
        setupSpinner(binding.validTechnicalCheckupSpinner, listOf(getString(R.string.yes_text), getString(R.string.no_text)))
        setupSpinner(binding.steeringWheelSpinner, listOf(getString(R.string.steering_wheel_left), getString(R.string.steering_wheel_right)))
        setupSpinner(binding.vehicleFromAbroadSpinner, VehicleOrigin.values().filter { it.value != -1 }.map { getString(it.stringRes) })
        setupSpinner(binding.originCountrySpinner, VehicleOriginCountry.values().filter { it.value != -1 }.map { getString(it.stringRes) } )
        setupSpinner(binding.projectedYearlyMileageSpinner, Mileage.values().filter { it.value != -1 }.map { getString(it.stringRes) } )
        setupSpinner(binding.significantDamageSpinner, listOf(getString(R.string.no_text),getString(R.string.yes_text)))

        // This also runs after saveVehicleInfo publishes the offer, so the form is filled again
        // from the values that were just saved.
        offerViewModel.offer.observe(viewLifecycleOwner) { fillForm(it) }

        with(binding) {
            next.setOnClickListener { onNextClicked(it) }
        }

    }

    private fun steeringWheelText(value: Boolean): String {
            return if (value) {
                getString(R.string.steering_wheel_right)
            } else {
                getString(R.string.steering_wheel_left)
            }
    }

    private fun yesNoText(value: Boolean): String {
        return if (value) {
            getString(R.string.yes_text)
        } else {
            getString(R.string.no_text)
        }
    }



    /**
     * Changes the current offer's userData in place, then sets it again so observers are notified.
     * If there is no offer, nothing is saved. toInt() is only reached after validateMileage has
     * accepted the text as an integer.
     */
    private fun saveVehicleInfo() {

        (offerViewModel.offer.value)?.let {
            with (it.userData) {
                vehicleUse = vehicleOptions.selectedVehicleUse
                antiTheftProtection = Availability.fromValue(binding.antitheftSpinner.selectedItemPosition)
                // Position 0 is "yes" in the list [yes, no], so position 0 means the technical
                // check is valid.
                activeTechnicalTests = binding.validTechnicalCheckupSpinner.selectedItemPosition == 0
                // In the list [left, right], any position other than 0 means right-hand steering.
                steeringWheelRight = binding.steeringWheelSpinner.selectedItemPosition != 0
                vehicleOrigin = VehicleOrigin.fromValue(binding.vehicleFromAbroadSpinner.selectedItemPosition)
                vehicleOriginCountry = VehicleOriginCountry.fromValue(binding.originCountrySpinner.selectedItemPosition)
                mileage = binding.currentMileage.text.toString().toInt()
                predictedMileage = Mileage.fromValue(binding.projectedYearlyMileageSpinner.selectedItemPosition)
                // In the list [no, yes], position 1 means major damage.
                hasMajorDamage = binding.significantDamageSpinner.selectedItemPosition != 0
            }

            offerViewModel.offer.setValue(it)
        }
    }

    private fun onNextClicked(view: View) {
        if (validateMileage(binding.currentMileageTextInputLayout, binding.currentMileage)) {
            saveVehicleInfo()
            offerViewModel.step.setValue(PurchaseStep.VEHICLE_INFO)
        }
    }

    private fun activeTechnicalTestsIndex(activeTechnicalTests: Boolean): Int {
        // Finds the option that contains the text for the flag. For example, true gives the yes
        // text, which is index 0 of [yes, no].
        return listOf(getString(R.string.yes_text), getString(R.string.no_text)).indexOfLast { it.contains(yesNoText(activeTechnicalTests)) }
    }

    private fun steeringWheelIndex(steeringWheelRight: Boolean): Int {
        return listOf(getString(R.string.steering_wheel_left), getString(R.string.steering_wheel_right)).indexOfLast { it.contains(steeringWheelText(steeringWheelRight)) }
    }

    private fun hasMajorDamageIndex(hasMajorDamage: Boolean): Int {
        // The order here is reversed: false gives the no text, which is index 0 of [no, yes].
        return listOf(getString(R.string.no_text), getString(R.string.yes_text)).indexOfLast { it.contains(yesNoText(hasMajorDamage)) }
    }

    private fun setupSpinner(spinner: Spinner, options: List<String>) {
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, options)
    }

    /**
     * Restores every control from userData, using the enum values directly as spinner positions
     * and the helpers for the boolean choices.
     */
    private fun fillForm(offer : Offer) {

        // A negative mileage means the form has not been filled in yet
        if (offer.userData.mileage < 0) {
            return
        }

        with (offer.userData) {
            vehicleOptions.selectedVehicleUse = vehicleUse
            binding.antitheftSpinner.setSelection(antiTheftProtection.value)
            binding.validTechnicalCheckupSpinner.setSelection(activeTechnicalTestsIndex(activeTechnicalTests))
            binding.steeringWheelSpinner.setSelection(steeringWheelIndex(steeringWheelRight))
            binding.vehicleFromAbroadSpinner.setSelection(vehicleOrigin.value)
            binding.originCountrySpinner.setSelection(vehicleOriginCountry.value)
            binding.currentMileage.setText(mileage.toString())
            binding.projectedYearlyMileageSpinner.setSelection(predictedMileage.value)
            binding.significantDamageSpinner.setSelection(hasMajorDamageIndex(hasMajorDamage))
        }

    }

    private fun clearError(textInputLayout: TextInputLayout) {
        textInputLayout.error = null
    }

    /**
     * Checks run in this order: blank text, text that is not an integer, then a value lower than
     * the mileage already stored in the offer. For example, with 120000 stored, typing 119000
     * shows the smaller_mileage error. With no offer, the lower bound is 0. Each failure shows its
     * message and focuses the field, and a pass clears the error.
     */
    private fun validateMileage(textInputLayout: TextInputLayout, editText: EditText): Boolean {
        return if (editText.text.toString().trim().isEmpty()) {
            textInputLayout.error = null
            textInputLayout.error = getString(R.string.cannot_be_empty_field)
            editText.requestFocus()
            return false
        } else if (editText.text.toString().toIntOrNull() == null) {
            textInputLayout.error = null
            textInputLayout.error = getString(R.string.incorrect_mileage)
            editText.requestFocus()
            return false
        } else if ((editText.text.toString().toIntOrNull() ?: 0) < (offerViewModel.offer.value?.userData?.mileage ?: 0)) {
            textInputLayout.error = null
            textInputLayout.error = getString(R.string.smaller_mileage)
            editText.requestFocus()
            return false
        } else {
            clearError(textInputLayout)
            return true
        }
    }

}
