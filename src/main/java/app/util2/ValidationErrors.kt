/*
 * Checks form field text against per-field rules, reading it from an untyped view through
 * FieldValidation. Each validator passes null when the text passes or an error string resource
 * when it fails, to FieldValidation.applyError when shouldFocus is true and to updateError
 * otherwise, then returns the result. Phone checks add a digit pattern and a length and prefix
 * rule in isPhoneNumberValid, which can use a separate prefix field's text.
 */
package app.util2

import android.text.TextUtils
import android.util.Patterns
import pl.lorletix.libraries.uicomponents.R

class ValidationErrors {

    companion object Validator {

        /**
         * Error string resources shared by the validators below.
         */
        private val notVisibleErrorRes = R.string.not_visible_to_buyers
        private val nameErrorRes = R.string.invalid_name
        private val priceErrorRes = R.string.invalid_price
        private val phoneErrorRes = R.string.invalid_phone
        private val emailErrorRes = R.string.invalid_email
        private val cityCodeErrorRes = R.string.invalid_city_code
        private val streetErrorRes = R.string.invalid_street

        fun validateNotEmpty(view: Any, shouldFocus: Boolean = true): Boolean {
            // Whitespace-only text counts as empty.
            val isValid = !FieldValidation.getText(view).isBlank()
            val errorRes = if (isValid) {
                null
            }
            else {
                R.string.cannot_be_empty_field
            }
            if (shouldFocus) {
                FieldValidation.applyError(view, errorRes)
            }
            else {
                FieldValidation.updateError(view, errorRes)
            }
            return isValid
        }

        fun validateNameLength(view: Any, shouldFocus: Boolean = true): Boolean {
            // The trimmed length must be at least 3, so "ab " fails and " abc" passes.
            val isValid = FieldValidation.getText(view).trim().length > 2
            val errorRes = if (isValid) {
                null
            }
            else {
                nameErrorRes
            }
            if (shouldFocus) {
                FieldValidation.applyError(view, errorRes)
            }
            else {
                FieldValidation.updateError(view, errorRes)
            }
            return isValid
        }

        fun validateEmailAddress(view: Any, shouldFocus: Boolean = true): Boolean {
            val text = FieldValidation.getText(view)
            // an empty field is accepted and its error is left untouched
            if (text.isEmpty()) {
                return true
            }
            val matches = Patterns.EMAIL_ADDRESS.matcher(text).matches()
            val errorRes = if (matches) {
                null
            }
            else {
                emailErrorRes
            }
            if (shouldFocus) {
                FieldValidation.applyError(view, errorRes)
            }
            else {
                FieldValidation.updateError(view, errorRes)
            }
            return matches
        }

        /**
         * Same check without the empty exemption, so an empty field fails with the email error.
         */
        fun validateEmailFormat(view: Any, shouldFocus: Boolean = true): Boolean {
            val matches = Patterns.EMAIL_ADDRESS.matcher(FieldValidation.getText(view)).matches()
            val errorRes = if (matches) {
                null
            }
            else {
                emailErrorRes
            }
            if (shouldFocus) {
                FieldValidation.applyError(view, errorRes)
            }
            else {
                FieldValidation.updateError(view, errorRes)
            }
            return matches
        }

        fun validateNipLength(view: Any, shouldFocus: Boolean = true): Boolean {
            // Counts characters only, untrimmed, so any 10-character text passes.
            val isValid = FieldValidation.getText(view).length == 10
            val errorRes = if (isValid) {
                null
            }
            else {
                R.string.nip_valid_error
            }
            if (shouldFocus) {
                FieldValidation.applyError(view, errorRes)
            }
            else {
                FieldValidation.updateError(view, errorRes)
            }
            return isValid
        }

        /**
         * Same rule and message as validateNameLength.
         */
        fun validateMinLength(view: Any, shouldFocus: Boolean = true): Boolean {
            val isValid = FieldValidation.getText(view).trim().length > 2
            val errorRes = if (isValid) {
                null
            }
            else {
                nameErrorRes
            }
            if (shouldFocus) {
                FieldValidation.applyError(view, errorRes)
            }
            else {
                FieldValidation.updateError(view, errorRes)
            }
            return isValid
        }

        /**
         * With handleError false, no error method is called and only the result is returned.
         */
        fun validatePhone(view: Any, shouldFocus: Boolean = true, shouldFocusOnlyIfError: Boolean = false, prefixView: Any? = null, handleError: Boolean = true): Boolean {
            // Spaces are dropped first, so "600 700 800" is checked as "600700800".
            val text = FieldValidation.getText(view).replace(" ", "")
            val prefixText = if (prefixView != null) FieldValidation.getText(prefixView) else ""
            // The whole text must be an optional leading plus followed by digits; empty text also
            // matches here but then fails the length check.
            val matches = text.matches(Regex("^\$|\\+{0,1}[0-9]+"))
            val phoneIsValid = matches && isPhoneNumberValid(text, prefixText)

            val errorRes = if (phoneIsValid) {
                null
            }
            else {
                phoneErrorRes
            }
            if (handleError) {
                // focus when asked to, or when asked to focus only on error and there is one
                if (!shouldFocus && (!shouldFocusOnlyIfError || errorRes == null)) {
                    FieldValidation.updateError(view, errorRes)
                }
                else {
                    // Reached when shouldFocus is true, or when shouldFocusOnlyIfError is true and
                    // the number is invalid.
                    FieldValidation.applyError(view, errorRes)
                }
            }
            return phoneIsValid
        }

        fun validatePostalCode(data: Any, shouldFocus: Boolean = true): Boolean {
            // The whole text must be two digits, a hyphen and three digits, e.g. "00-950", with no
            // trimming.
            val matches = FieldValidation.getText(data).matches(Regex("[0-9]{2}-[0-9]{3}"))
            val errorRes = if (matches) null else cityCodeErrorRes
            if (shouldFocus) {
                FieldValidation.applyError(data, errorRes)
            }
            else {
                FieldValidation.updateError(data, errorRes)
            }
            return matches
        }

        fun validatePriceRange(view: Any, shouldFocus: Boolean = true): Boolean {
            val text = FieldValidation.getText(view).replace(" ", "")

            // Fails when the text is blank, not all digits (so signs, decimals and separators
            // fail), too long for a Long, or outside 1..10,000,000; e.g. "10 000 000" passes after
            // space removal, while "0" fails.
            val isValid = !(text.isBlank() || !TextUtils.isDigitsOnly(text) || text.toLongOrNull().let { it == null || it > 10000000 || it <= 0 })
            val errorRes = if (isValid) {
                null
            }
            else {
                priceErrorRes
            }
            if (shouldFocus) {
                FieldValidation.applyError(view, errorRes)
            }
            else {
                FieldValidation.updateError(view, errorRes)
            }
            return isValid
        }

        fun validateStreetLength(view: Any, shouldFocus: Boolean = true): Boolean {
            // Same length rule as names, with the street message.
            val isValid = FieldValidation.getText(view).trim().length > 2
            val errorRes = if (isValid) {
                null
            }
            else {
                streetErrorRes
            }
            if (shouldFocus) {
                FieldValidation.applyError(view, errorRes)
            }
            else {
                FieldValidation.updateError(view, errorRes)
            }
            return isValid
        }

        /**
         * Called only after the digit pattern matched, so a plus in the number can only be its
         * first character.
         */
        private fun isPhoneNumberValid(phoneNumber: String, prefixNumber: String = ""): Boolean {
            // Guards substring(0, 3) below, which needs three characters.
            if (phoneNumber.length < 3) {
                return false
            }
            // With a prefix field, the prefix text is the area code; otherwise it is the number's
            // first three characters.
            val areaCode = if (prefixNumber.isNotBlank()) prefixNumber else phoneNumber.substring(0, 3)
            // No prefix: a 12-character number starting with a plus, e.g. "+48600700800".
            val phoneHasProperPrefixAnd12Digits = prefixNumber.isBlank() && phoneNumber.length == 12 && areaCode.contains("+")
            // No prefix: 11 characters with no plus, e.g. "48600700800".
            val phoneHasProperPrefixAnd9Digits = prefixNumber.isBlank() && phoneNumber.length == 11 && !areaCode.contains("+")
            // With a prefix not containing "+48", e.g. "+380", any number longer than 4
            // characters.
            val phoneHasProperDigitsAnd11DigitsTotal = prefixNumber.isNotBlank() && phoneNumber.length > 4 && !areaCode.contains("+48")
            // With a prefix containing "+48", exactly 9 characters, e.g. "600700800".
            val phoneHasProperDigitsAnd9DigitsTotal = prefixNumber.isNotBlank() && phoneNumber.length == 9 && areaCode.contains("+48")
            // No prefix: 9 characters without a leading plus, e.g. "600700800".
            val phoneShouldStartWithPlus48But9DigitsTotal = prefixNumber.isBlank() && phoneNumber.length > 4 && phoneNumber.substring(0, 1) != "+" && phoneNumber.length == 9

            // Any one of the five cases is enough.
            return phoneHasProperPrefixAnd12Digits || phoneHasProperPrefixAnd9Digits || phoneHasProperDigitsAnd11DigitsTotal || phoneHasProperDigitsAnd9DigitsTotal || phoneShouldStartWithPlus48But9DigitsTotal
        }
    }
}
