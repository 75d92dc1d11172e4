/*
 * Accepts blank input or exactly three digits, e.g. "123"; anything else fails.
 */
package app.form.validation

class PostalPrefixRule(text: String?) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        val pattern = Regex("^([0-9]{3})$")
        return pattern.matches(value)
    }
}
