/*
 * Format-only rule with no message: capitalises the first character of each space-separated word
 * and accepts every value.
 */
package app.form.validation

class TitleCaseRule : BaseRule(null) {
    override fun format(value: String, action: FormAction): String {
        return value.split(" ").joinToString(" ") { word ->
            word.replaceFirstChar { it.uppercaseChar() }
        }
    }

    override fun validate(value: String?, param: Placeholder?): Boolean {
        return true
    }
}
