/*
 * Validates and title-cases full names: at least two single-space-separated words of Polish or
 * Latin letters and hyphens, the first at least three characters, later ones three to twenty.
 */
package app.form.validation

class FullNameRule(text: String?) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        val polishLetters =
            "a-zA-ZąćęłńóśźżąćęłńóśźżĄĆĘŁŃÓŚŹŻ\\-"
        val pattern = Regex("([$polishLetters]{3,20})+(\\s[$polishLetters]{3,20}+)+")
        return pattern.matches(value)
    }

    /**
     * Capitalises the first character of each space-separated word, leaving the rest as typed,
     * e.g. "jan kowalski" becomes "Jan Kowalski".
     */
    override fun format(value: String, action: FormAction): String {
        return value.split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { it.uppercaseChar() }
        }
    }
}
