/*
 * Accepts blank input or an optionally signed number with at most two decimals, using comma or
 * dot.
 */
package app.form.validation

class DecimalRule(text: String?) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        val sanitizedValue = value.replace(",", ".")
        return Regex("[\\-\\+]?[0-9]*(\\.[0-9]{0,2})?").matches(sanitizedValue)
    }
}
