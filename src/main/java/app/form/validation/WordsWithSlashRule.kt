/*
 * Accepts blank input or single-space-separated words: the first has three or more letters,
 * digits, hyphens or dots, and later words may also contain slashes.
 */
package app.form.validation

class WordsWithSlashRule(text: String?) : BaseRule(text) {
    private val pattern =
        "^([0-9a-zA-ZąćęłńóśźżąćęłńóśźżĄĆĘŁŃÓŚŹŻ\\-\\.]{3,})+(\\s[0-9a-zA-ZąćęłńóśźżąćęłńóśźżĄĆĘŁŃÓŚŹŻ\\-\\.\\/]+)*+$"

    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        val sanitized = value.split(" ").filter { it.trim().isNotBlank() }
        return value.matches(pattern.toRegex())
    }
}
