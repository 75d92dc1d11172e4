/*
 * Validates form input given as an EditText or a String and shows the result on screen. getText
 * pulls out the text. setError puts a string-resource error on the TextInputLayout two levels
 * above an EditText, or on the EditText itself, and a null error clears it and hides the keyboard.
 * The isValid methods combine the two.
 */
package pl.lorletix.pelnodex.mobi.android.common.validate

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.pelnodex.mobi.android.resources.R
import pl.lorletix.pelnodex.mobi.android.common.AppContext
import app.util4.KeyboardUtils

class Validator {
    companion object {
        protected val VALIDATION_MSG = R.string.invalid_field

        @JvmStatic
        fun getText(data: Any): String {
            var text = ""
            if (data is EditText) {
                text = data.text.toString()
            } else if (data is String) {
                text = data
            }
            return text
        }

        @JvmStatic
        fun setError(data: Any, error: Int?) {
            // Only an EditText can show an error; a String is checked without any visible message.
            if (data is EditText) {
                if (data.parent.parent is TextInputLayout) {
                    val textInputLayout = data.parent.parent as TextInputLayout
                    if (error != null) {
                        textInputLayout.error = AppContext.getContext().getString(error)
                    } else {
                        KeyboardUtils.hideKeyboardFromEditText(data)
                        textInputLayout.error = null
                    }
                } else {
                    if (error != null) {
                        data.error = AppContext.getContext().getString(error)
                    } else {
                        data.error = null
                        KeyboardUtils.hideKeyboardFromEditText(data)
                    }
                }
                // Focus moves to the field whether the error was set or cleared.
                data.requestFocus()
            }
        }

        fun isValidField(data: Any): Boolean {
            val text = getText(data)
            val isValid = text.isNotBlank()
            setError(data, if (isValid) null else VALIDATION_MSG)
            return isValid
        }

        fun isValidCommentField(data: Any): Boolean {
            val text = getText(data)
            // Whitespace-only text fails while empty text passes: "" and "ok" are valid, "  " is
            // not.
            val isValid = text.isNotBlank() || text == ""
            setError(data, if (isValid) null else VALIDATION_MSG)
            return isValid
        }
    }
}
