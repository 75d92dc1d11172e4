/*
 * Fails null, empty or whitespace-only values and passes everything else.
 */
package app.form.validation

class NotBlankRule(text: String?) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean =
        !value.isNullOrBlank()
}
