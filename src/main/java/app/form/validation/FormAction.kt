package app.form.validation

/**
 * Kind of edit applied to a form value, passed to the formatting rules.
 */
enum class FormAction {
    /**
     * PostalCodeRule alone branches on this; UNKNOWN leaves its value unchanged.
     */
    UNKNOWN, ADD, DELETE
}
