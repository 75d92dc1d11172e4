/*
 * Accepts blank input or text that parses as an Int once trimmed; out-of-range numbers fail.
 */
package app.form.validation

class IntegerRule(text: String?) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        return value.trim().toIntOrNull() != null
    }
}
