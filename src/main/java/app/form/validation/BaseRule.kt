/*
 * Default FormField rule that keeps the message text, accepts every value and returns values
 * unformatted, so subclasses override only the parts they need.
 */
package app.form.validation

open class BaseRule(private var text: String?) : FormField {
    override fun setText(text: String?) {
        this.text = text
    }

    override fun getText(): String? = text

    override fun validate(value: String?, param: Placeholder?): Boolean = true

    override fun format(value: String, action: FormAction): String = value
}
