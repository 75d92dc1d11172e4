/*
 * Accepts blank input or a month 01 to 12, an optional slash and a two- or four-digit year, e.g.
 * 07/25 or 072025.
 */
package app.form.validation

class ExpiryDateRule(text: String?) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        val pattern = Regex("^(0[1-9]|1[0-2])\\/?([0-9]{4}|[0-9]{2})$")
        return pattern.matches(value)
    }
}
