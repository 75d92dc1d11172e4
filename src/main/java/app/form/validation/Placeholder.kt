package app.form.validation

/**
 * Extra parameter that can be passed to a rule's validation.
 */
interface Placeholder {
    /**
     * Passed as param to validate; FormValidator forwards it to every rule.
     */
    fun getValue(): String
}
