/*
 * Accepts blank input or words of letters, digits, hyphens and dots separated by single spaces;
 * words after the first may also contain slashes.
 */
package app.form.validation

class PatternRule(text: String?) : BaseRule(text) {
    private val pattern =
        "^[0-9a-zA-ZąćęłńóśźżąćęłńóśźżĄĆĘŁŃÓŚŹŻ\\-\\.]+(\\s[0-9a-zA-ZąćęłńóśźżąćęłńóśźżĄĆĘŁŃÓŚŹŻ\\-\\.\\/]+)*+$"

    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        return value.matches(pattern.toRegex())
    }
}
