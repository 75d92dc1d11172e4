/*
 * Attaches InputFormatter text behaviours to the soft registration form's edit texts, taken from
 * the inflated binding. Names, brand, model and city are capitalised, and the registration number
 * and VIN are upper-cased. Numeric fields get leading-zero clearing, and the postcode and
 * registration date get separator insertion.
 */
package app.vehicle.validation

import addcar.ui.binding.ActivitySoftRegistrationDocumentBinding
import app.form.validation2.InputFormatter

/**
 * Attaches text filters to soft-registration form inputs
 */
class FormInputFilters {
    private val inputFormatter = InputFormatter()

    /**
     * with(inputFormatter) runs every attach call on the one shared formatter. The function
     * returns whatever the final attachDateSlashes call returns.
     */
    fun applyInputFilters(binding: ActivitySoftRegistrationDocumentBinding) = with(inputFormatter) {
        attachCapitalize(binding.brandEditText)
        attachCapitalize(binding.modelEditText)
        attachCapitalize(binding.nameEditText)
        attachCapitalize(binding.surnameEditText)
        attachUppercase(binding.registrationNumberEditText)
        attachUppercase(binding.vinNumberEditText)
        attachLeadingZeroClear(binding.productionYearEditText)
        attachLeadingZeroClear(binding.engineCapacityEditText)
        attachLeadingZeroClear(binding.enginePowerEditText)
        attachLeadingZeroClear(binding.weightEditText)
        attachLeadingZeroClear(binding.totalWeightEditText)
        attachLeadingZeroClear(binding.houseNumberEditText)
        attachLeadingZeroClear(binding.apartmentNumberEditText)
        attachPostalCodeDash(binding.postcodeEditText)
        attachCapitalize(binding.cityEditText)
        // CarFormRules parses this field as dd/MM/yyyy and requires exactly 10 characters.
        attachDateSlashes(binding.registerDateEditText)
    }
}
