/*
 * Accepts blank input, four space-separated groups of four digits, or 12 to 19 unspaced digits.
 */
package app.form.validation

class CardNumberRule(text: String?) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        // The fourth group is optional, so "1234 5678 9012 " with a trailing space also matches.
        val pattern = Regex("^([0-9]{4}) ([0-9]{4}) ([0-9]{4}) ([0-9]{4})?$")
        val unspacedPattern = Regex("^([0-9]{12,19})$")
        return pattern.matches(value) || unspacedPattern.matches(value)
    }
}
