/*
 * Accepts blank input or one unbroken run of at least three letters, digits, hyphens or dots; any
 * space makes it fail.
 */
package app.form.validation

class WordsRule(text: String?) : BaseRule(text) {
    private val pattern = "^([0-9a-zA-ZąćęłńóśźżąćęłńóśźżĄĆĘŁŃÓŚŹŻ\\-\\.]{3,})+$"

    override fun validate(value: String?, param: Placeholder?): Boolean {
        if (value.isNullOrBlank()) return true
        val sanitized = value.split(" ").filter { it.trim().isNotBlank() }
        return value.matches(pattern.toRegex())
    }
}
