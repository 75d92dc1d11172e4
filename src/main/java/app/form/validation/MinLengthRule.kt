/*
 * Requires minLength characters after trimming; null counts as length zero.
 */
package app.form.validation

class MinLengthRule(val minLength: Int, text: String?) : BaseRule(text) {
    override fun validate(value: String?, param: Placeholder?): Boolean =
        (value?.trim()?.length ?: 0) >= minLength
}
