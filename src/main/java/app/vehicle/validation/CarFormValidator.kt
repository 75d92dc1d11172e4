/*
 * Runs every field-level FieldValidator check plus the two cross-field rules from CarFormRules
 * over the soft registration document binding, and reports whether all of them passed. All checks
 * are built as arguments to a single list before any result is read. So every field is validated
 * and has its error state updated even after an earlier one fails. Each FieldValidator result is
 * an iterable of booleans. The rule results are wrapped in one-element lists so that flatten can
 * merge everything into one list.
 */
package app.vehicle.validation

import addcar.ui.binding.ActivitySoftRegistrationDocumentBinding
import app.form.validation2.FieldType
import app.form.validation2.FieldValidator

/**
 * Top-level soft registration document form validator
 */
class CarFormValidator {
    /**
     * Both collaborators are created once per CarFormValidator and reused on every isFormValid
     * call.
     */
    private val fieldValidator = FieldValidator()
    private val formRules = CarFormRules()

    fun isFormValid(binding: ActivitySoftRegistrationDocumentBinding): Boolean {
        // The production-year layout is checked here by itself and is read again by the
        // register-date rule. A non-numeric year can therefore produce an error on both fields.
        val checks = arrayListOf(
            fieldValidator.validate(binding.brandInputLayout, FieldType.CAR_BRAND),
            fieldValidator.validate(binding.modelInputLayout, FieldType.CAR_MODEL),
            fieldValidator.validate(binding.registrationNumberInputLayout, FieldType.CAR_REG_NUMBER),
            fieldValidator.validate(binding.fuelTypeInputLayout, FieldType.CAR_FUEL_TYPE),
            fieldValidator.validate(binding.engineCapacityInputLayout, FieldType.CAR_ENGINE_CAPACITY),
            fieldValidator.validate(binding.weightInputLayout, FieldType.CAR_WEIGHT),
            fieldValidator.validate(binding.totalWeightInputLayout, FieldType.CAR_TOTAL_WEIGHT),
            fieldValidator.validate(binding.vinNumberInputLayout, FieldType.CAR_VIN),
            fieldValidator.validate(binding.nameInputLayout, FieldType.PERSON_NAME),
            fieldValidator.validate(binding.surnameInputLayout, FieldType.PERSON_SURNAME),
            fieldValidator.validate(binding.postCodeInputLayout, FieldType.ADDRESS_POSTAL_CODE),
            fieldValidator.validate(binding.cityInputLayout, FieldType.ADDRESS_CITY),
            fieldValidator.validate(binding.streetPrefixInputLayout, FieldType.ADDRESS_STREET_PREFIX),
            fieldValidator.validate(binding.inputStreet, FieldType.ADDRESS_STREET),
            fieldValidator.validate(binding.houseNumberInputLayout, FieldType.ADDRESS_HOUSE_NUM),
            fieldValidator.validate(binding.apartmentNumberInputLayout, FieldType.ADDRESS_APARTMENT_NUM),
            fieldValidator.validate(binding.productionYearInputLayout, FieldType.CAR_PROD_YEAR),
            fieldValidator.validate(binding.numberOfSeatsInputLayout, FieldType.CAR_NUM_SEATS),
            fieldValidator.validate(binding.enginePowerInputLayout, FieldType.CAR_ENGINE_POWER),
            fieldValidator.validate(binding.peselInputLayout, FieldType.PERSON_PESEL),
            arrayListOf(formRules.isRegisterDateValid(binding.registerDateInputLayout, binding.productionYearInputLayout)),
            arrayListOf(formRules.isWeightValid(binding.weightInputLayout, binding.totalWeightInputLayout))
        ).flatten()
        // The result is true when the flattened list holds no false entry. A validator that
        // returns an empty result adds nothing and cannot fail the form.
        return checks.none { !it }
    }
}
