/*
 * Accepts blank input or any run of Polish or Latin letters, hyphens and spaces; digits fail.
 */
package app.form.validation

class NameRule(text: String?) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        val polishLetters =
            "a-zA-ZąćęłńóśźżąćęłńóśźżĄĆĘŁŃÓŚŹŻ\\-\\ "
        val patternName = Regex("[$polishLetters]+")
        return patternName.matches(value)
    }
}
