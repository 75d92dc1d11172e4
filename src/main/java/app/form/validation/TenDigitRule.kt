/*
 * Accepts blank input or exactly ten digits with no separators, e.g. "1234567890".
 */
package app.form.validation

class TenDigitRule(text: String?) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        val sanitizedValue = value.replace(",", ".")
        return Regex("^[0-9]{10}$").matches(sanitizedValue)
    }
}
