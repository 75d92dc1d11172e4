package app.form.validation

/**
 * Rule contract: validate gates input and format rewrites it; FormValidator runs every rule in
 * insertion order.
 */
interface FormField {
    /**
     * Sets the message associated with this rule.
     */
    fun setText(text: String?)

    /**
     * Returns the message associated with this rule.
     */
    fun getText(): String?

    /**
     * Validates the given value, returning true if valid otherwise false.
     */
    fun validate(value: String?, param: Placeholder?): Boolean

    /**
     * Returns a string with any changes required to format the value for view.
     */
    fun format(value: String, action: FormAction): String
}
