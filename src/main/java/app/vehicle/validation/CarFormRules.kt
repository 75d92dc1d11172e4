/*
 * Applies cross-field checks to the registration date and the two weight inputs, reading text from
 * Material TextInputLayout fields and writing string-resource error messages back onto them. The
 * date path is split in two: a pure helper returns a string resource id, or null on success, and a
 * public wrapper turns that id into the field's error text. The weight check sets its errors
 * directly. Both public methods return true only when their rule passes.
 */
package app.vehicle.validation

import app.validation2.DateFormatValidator
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.libraries.uicomponents.R
import pl.lorletix.libraries.utils.kotlin.year
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds cross-field / business-specific validation rules for the soft registration document form
 */
class CarFormRules {
    /**
     * The checks run in order: emptiness, then parsing with strict format and not-in-future
     * checks, then comparison with the production year. Any exception is mapped to
     * register_date_fail, including a non-numeric prodYear thrown by toInt.
     */
    private fun validateRegistrationDate(registrationDate: String, prodYear: String): Int? {
        val dateFormatValidator = DateFormatValidator("dd/MM/yyyy")
        val emptyTextLicensing = registrationDate.isEmpty()
        if (emptyTextLicensing) {
            return pl.lorletix.libraries.uicomponents.R.string.cannot_be_empty_field
        }
        try {
            val date = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(registrationDate)
            // SimpleDateFormat is lenient and can parse a leading part of the text, so the
            // length-10 test and the DateFormatValidator call narrow input to exact dd/MM/yyyy.
            // The !Date().before(date) test accepts today and any past date.
            if (date != null && registrationDate.length == 10 && dateFormatValidator.isValidDate(
                    registrationDate
                ) && !Date().before(
                    date
                )
            ) {
                val calendar = Calendar.getInstance()
                calendar.time = date
                // For example, prodYear "2021" with date 15/06/2020 gives 2021 > 2020, so the
                // production-year message is returned. An empty prodYear skips this comparison.
                if (prodYear.isNotEmpty() && prodYear.toInt() > calendar.year) {
                    return pl.lorletix.libraries.uicomponents.R.string.register_date_prod_year_fail
                }
                return null
            } else {
                return pl.lorletix.libraries.uicomponents.R.string.register_date_fail
            }
        } catch (e: Exception) {
            return pl.lorletix.libraries.uicomponents.R.string.register_date_fail
        }
    }

    fun isRegisterDateValid(
        registerDate: TextInputLayout,
        productionYear: TextInputLayout
    ): Boolean {
        // If editText is null, toString on the null text yields "null". That string is not empty
        // and fails parsing, so the result is register_date_fail.
        val registrationDate = registerDate.editText?.text.toString()
        val prodYear = productionYear.editText?.text.toString()
        val stringRes = validateRegistrationDate(registrationDate, prodYear)
        // On success the error is cleared so that a message from an earlier attempt disappears.
        return if (stringRes == null) {
            registerDate.error = null
            true
        } else {
            registerDate.error = registerDate.context.getString(stringRes)
            false
        }
    }

    /**
     * The first failing rule returns: weight over 3500, then total weight over 3500, then total
     * weight must be strictly greater than weight. For example, weight 1500 and total 1500 puts
     * weight_fail on the weight field. If either value is blank or not an integer, the method
     * returns false without changing any errors.
     */
    fun isWeightValid(weightInputLayout: TextInputLayout, totalWeightInputLayout: TextInputLayout): Boolean {
        val weightText = weightInputLayout.editText?.text.toString().toIntOrNull()
        val totalWeightText = totalWeightInputLayout.editText?.text.toString().toIntOrNull()

        if (weightText != null && weightText > 3500) {
            weightInputLayout.error = weightInputLayout.context.getString(R.string.weight_max_fail)
            return false
        } else if (totalWeightText != null && totalWeightText > 3500) {
            totalWeightInputLayout.error = weightInputLayout.context.getString(R.string.weight_max_fail)
            return false
        } else if (weightText != null && totalWeightText != null) {
            return if (totalWeightText > weightText) {
                weightInputLayout.error = null
                totalWeightInputLayout.error = null
                true
            } else {
                weightInputLayout.error = weightInputLayout.context.getString(R.string.weight_fail)
                false
            }
        }
        return false
    }

}
