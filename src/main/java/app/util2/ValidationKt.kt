package app.util2

/**
 * Validate receiving field. Can handle custom min / max signs limit.
 * [view] can be EditText, String
 * [isIntField] - set to true when receiver view contain digits
 * [limitSigns] - limits of characters accepted for validation
 */
fun validate(view: Any, errorText: Int,
             isIntField: Boolean = false, limitSigns: Int? = null, minSigns: Int? = null, maxSigns: Int? = null,
             shouldFocus: Boolean = true): Boolean {
    // At least two characters must remain after trimming, so "a" or " a " fails here.
    var isValid = FieldValidation.getText(view).run {
        trim().length > 1 && !isBlank()
    }

    if (isIntField && isValid)
        // Spaces are stripped before parsing, so "1 000" reads as 1000. Text with other
        // non-digits, or above Int.MAX_VALUE, is invalid.
        isValid = (FieldValidation.getText(view).replace(" ", "").toIntOrNull() ?: 0) > 0

    /** Check if Input have limitSigns **/
    if (!isIntField && limitSigns != null && limitSigns > 2 && isValid)
        isValid = FieldValidation.getText(view).trim().length == limitSigns

    /** Check if Input have limitSigns **/
    if (isIntField && limitSigns != null && limitSigns > 2 && isValid)
        isValid = FieldValidation.getText(view).trim().length == limitSigns

    /** Check if Input have minSigns **/
    if (!isIntField && minSigns != null && minSigns > 2 && isValid)
        isValid = FieldValidation.getText(view).trim().length >= minSigns

    /** Check if Input have maxSigns **/
    if (maxSigns != null && maxSigns > 2 && isValid)
        isValid = FieldValidation.getText(view).trim().length <= maxSigns

    // shouldFocus chooses applyError, which also requests focus and hides the keyboard when the
    // field is valid.
    when (if (isValid) null else errorText) {
        null -> when {
            shouldFocus -> FieldValidation.applyError(view, null)
            else -> FieldValidation.updateError(view, null)
        }
        else -> when {
            shouldFocus -> FieldValidation.applyError(view, errorText)
            else -> FieldValidation.updateError(view, errorText)
        }
    }
    return isValid
}
