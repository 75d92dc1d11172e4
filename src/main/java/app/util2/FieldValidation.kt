/*
 * Validates text taken from an EditText or a plain String and shows the result on the field. Each
 * validator reads the text through getText and decides validity. It then passes either null or an
 * error resource to applyError, which also hides the keyboard on success and requests focus, or to
 * updateError, which changes only the error. Errors go to an enclosing TextInputLayout when the
 * EditText's grandparent is one, and to the EditText itself otherwise. For a String, only the
 * boolean result matters, because both error methods ignore anything that is not an EditText.
 */
package app.util2

import android.widget.EditText
import app.validation.VinValidator
import com.google.android.material.textfield.TextInputLayout
import kotlin.jvm.JvmStatic
import pl.lorletix.libraries.uicomponents.R

class FieldValidation {
    companion object {
        private val invalidFieldRes = R.string.invalid_field

        /**
         * Any other type reads as an empty string and so fails every blank check.
         */
        @JvmStatic
        fun getText(data: Any) =
                when (data) {
                    is EditText -> data.text.toString()
                    is String -> data
                    else -> ""
                }

        fun getErrorResId() = invalidFieldRes

        /**
         * Validate receiving field. Can handle custom field meaning.
         * [data] must be EditText, String
         */
        fun validateNotBlank(data: Any) =
                (!getText(data).isBlank()).also { isValid ->
                    applyError(data, if (isValid) null else getErrorResId())
                }

        /**
         * Validate receiving field. Can handle custom field limits.
         * [view] can be EditText, String
         * [isIntField] - set to true when receiver view contain digits
         * [limitSigns] - limits of characters accepted for validation
         */
        fun validateField(view: Any, errorText: Int,
                          isIntField: Boolean = false, limitSigns: Int? = null, shouldFocus: Boolean = true): Boolean {
            // Whitespace-only text such as "   " counts as blank and is invalid.
            var isValid = !getText(view).isBlank()

            if (isIntField && isValid)
                // Spaces are removed before parsing, so "1 500" gives 1500 and is valid. "0",
                // "-3", "abc" or a value above Int.MAX_VALUE fall back to 0 and fail.
                isValid = (getText(view).replace(" ", "").toIntOrNull() ?: 0) > 0

            /** Check if Input have limitSigns **/
            if (!isIntField && limitSigns != null && limitSigns > 2)
                // Only limits above 2 apply, and this replaces the blank result. With limit 5, "
                // ab12c " trims to 5 characters and passes, while "ab1" fails.
                isValid = getText(view).trim().length == limitSigns

            // Both branches differ only in the error value passed, and shouldFocus picks
            // applyError or updateError.
            when (if (isValid) null else errorText) {
                null -> when {
                    shouldFocus -> applyError(view, null)
                    else -> updateError(view, null)
                }
                else -> when {
                    shouldFocus -> applyError(view, errorText)
                    else -> updateError(view, errorText)
                }
            }
            return isValid
        }

        /**
         * Validate receiving field with [VinValidator].
         * [view] can be EditText, String
         */
        fun validateWithRule(view: Any, errorText: Int, shouldFocus: Boolean = true): Boolean {
            // Validity rests on VinValidator alone, with no separate blank check.
            val isValid = VinValidator.isValid(getText(view))

            when (if (isValid) null else errorText) {
                null -> when {
                    shouldFocus -> applyError(view, null)
                    else -> updateError(view, null)
                }
                else -> when {
                    shouldFocus -> applyError(view, errorText)
                    else -> updateError(view, errorText)
                }
            }

            return isValid
        }

        @JvmStatic
        fun applyError(view: Any, error: Int?) {
            when (view) {
                is EditText -> {
                    view.apply {
                        // Material's TextInputLayout holds its EditText inside an inner frame, so
                        // the layout is the grandparent rather than the parent.
                        val hasTIL = parent.parent is TextInputLayout

                        when {
                            hasTIL ->
                                (parent.parent as TextInputLayout).apply {
                                    when {
                                        error != null -> this.error = view.context?.getString(error)
                                        else -> {
                                            // On success the keyboard is hidden, and the layout
                                            // error is cleared only if one is shown.
                                            KeyboardUtil.hideEditTextKeyboard(view)
                                            if (this.error != null) {
                                                this.error = null
                                            }
                                        }
                                    }
                                }
                            error != null -> this.setError(context?.getString(error))
                            else -> {
                                this.error = null
                                KeyboardUtil.hideEditTextKeyboard(this)
                            }
                        }

                        // Focus is requested in every EditText case, both valid and invalid.
                        requestFocus()
                    }
                }
            }
        }

        @JvmStatic
        fun updateError(data: Any, error: Int?) {
            when (data) {
                is EditText -> {
                    data.apply {
                        val hasTIL = parent.parent is TextInputLayout

                        when {
                            hasTIL ->
                                (parent.parent as TextInputLayout).apply {
                                    when {
                                        error != null -> this.error = data.context?.getString(error)
                                        // Unlike applyError, this path neither hides the keyboard
                                        // nor requests focus.
                                        this.error != null -> this.error = null
                                    }
                                }
                            error != null -> this.setError(context?.getString(error))
                            else -> this.error = null
                        }
                    }
                }
            }
        }
    }
}
