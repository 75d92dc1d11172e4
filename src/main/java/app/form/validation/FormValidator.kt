package app.form.validation

/**
 * Holds a collection of FormField rules used to validate and format a String value,
 * together with an associated tag and error.
 */
class FormValidator {

    // CLASS PROPERTIES ***********************************************************************************************/

    private var tag: Any? = null
    /**
     * Tag and error are opaque here; this class never sets or reads them itself.
     */
    private var error: Any? = null

    // Stores the format and validation rules
    private val rules = ArrayList<FormField>()

    /**
     * Add a format or validation rule
     */
    fun addRule(rule: FormField): FormValidator {
        // Insertion order decides which failure is reported and the formatting chain.
        rules.add(rule)
        // Returns this so addRule calls can be chained.
        return this
    }

    // PUBLIC METHODS  ********************************************************************************************/

    /**
     * Error associated with the FormValidator object.
     */
    fun getError(): Any? = error

    /**
     * Tag to associate with the FormValidator object.
     */
    fun getTag(): Any? = tag

    /**
     * Finds the first validation rule that fails. If all rules pass returns null.
     */
    fun findFailingRule(value: String?, param: Placeholder? = null): FormField? {
        // Stops at the first failure, so add the rule whose message should win first.
        for (rule in rules) {
            if (!rule.validate(value, param)) return rule
        }
        // Also null when no rules were added.
        return null
    }

    fun setError(value: Any?) {
        error = value
    }

    fun setTag(value: Any?) {
        tag = value
    }

    /**
     * Applies all the rules in the collection iteratively, passing in the given action.
     */
    fun applyRules(value: String, action: FormAction): String {
        var result = value
        for (rule in rules) {
            // Each rule formats the previous rule's output, so reordering changes the result.
            result = rule.format(result, action)
        }
        return result
    }
}
