/*
 * Accepts blank input or nine digits, optionally preceded by +48 and one space when allowPrefix is
 * true.
 */
package app.form.validation

class PhoneRule(text: String?, val allowPrefix: Boolean = true) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        // Spaces removed, first nine characters kept; nine starting with 0 fail, e.g. "012 345
        // 678".
        val trimmedValue = value.replace(" ", "").take(9)
        if (trimmedValue.length == 9) {
            if (trimmedValue.first().toString() == "0") return false
        }
        val pattern = if (allowPrefix) Regex("^((\\+48[ ]?)?[0-9]{9})$") else Regex("^([0-9]{9})$")
        // Matched against the unmodified value, so spaces inside the digits fail here.
        return pattern.matches(value)
    }
}
