/*
 * Validates postal codes of the form two digits, hyphen, three digits, and formats them while
 * typing by inserting the hyphen after the second character and dropping it on deletion.
 */
package app.form.validation

class PostalCodeRule(text: String?) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        val sanitizedValue = value.replace(",", ".")
        return Regex("^[0-9]{2}-[0-9]{3}$").matches(sanitizedValue)
    }

    override fun format(value: String, action: FormAction): String {
        return when (action) {
            FormAction.ADD -> {
                // Fewer than two characters: remove any hyphen typed before the digits.
                if (value.length < 2) {
                    value.filter { it != '-' }
                } else if (value.length == 2) {
                    "$value-"
                } else if (value.length > 2 && value[2] != '-') {
                    // Third character is not a hyphen, e.g. "123" becomes "12-3".
                    StringBuilder(value).insert(2, "-").toString()
                } else {
                    value
                }
            }
            FormAction.DELETE -> {
                // Deleting from "12-3" leaves "12-"; the dangling hyphen is dropped, giving "12".
                if (value.length == 3 && value.endsWith("-")) {
                    value.dropLast(1)
                } else {
                    value
                }
            }
            else -> value
        }
    }
}
