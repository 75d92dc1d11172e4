/*
 * Cleans up and checks vehicle identification strings: normalize uppercases, drops dashes and
 * spaces and maps I, O and Q to digits, while isValid applies structural checks to a 17-character
 * string.
 */
package app.validation

import java.util.Locale

object VinValidator {
    private const val VIN_LENGTH = 17

    fun normalize(vin: String): String {
        return vin.uppercase(Locale.ROOT)
            .replace("-", "")
            .replace(" ", "")
            .replace("I", "1")
            .replace("O", "0")
            .replace("Q", "0")
    }

    fun isLettersOnly(text: String?): Boolean {
        return text != null && text != "" && text.matches("^[a-zA-Z]*$".toRegex())
    }

    fun isAlphanumeric(text: String?): Boolean {
        return text != null && text != "" && text.matches("^[a-zA-Z0-9]*$".toRegex())
    }

    fun isDigitsOnly(digitsOnly: String?): Boolean {
        return digitsOnly != null && digitsOnly != "" && digitsOnly.matches("^[0-9]*$".toRegex())
    }

    /**
     * No normalization happens here, so a lowercase q passes; the last four must be digits, and
     * all-letter or all-digit strings fail.
     */
    fun isValid(vin: String): Boolean {
        return vin.length == VIN_LENGTH
                && !vin.contains("Q")
                && !isLettersOnly(vin)
                && !isDigitsOnly(vin)
                && isDigitsOnly(vin.takeLast(4))
                && isAlphanumeric(vin)
    }
}
