/*
 * Keeps an EditText and its TextInputLayout error in step with a FormValidator. bindValidation
 * builds a TextWatcher that shows the first failing rule on every edit and rewrites the text
 * through applyRules. It stores the watcher in the validator and the validator in the view tag.
 * isValid reads that tag back, so it checks only fields bound this way.
 */
package app.form.validation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

fun EditText.bindValidation(
    validation: FormValidator, layout: TextInputLayout? = null
): EditText {
    validation.setError(layout)
    validation.setTag(object : TextWatcher {

        // setText in afterTextChanged fires this watcher again; the flag makes those nested calls
        // return at once.
        var updating = false
        var selectionEnd = 0
        var lastAction: FormAction = FormAction.UNKNOWN

        override fun afterTextChanged(s: Editable?) {
            if (updating) {
                return
            }
            val text = this@bindValidation.text.toString()
            val rendered = validation.applyRules(text, lastAction)
            // Stopping when the rules leave the text unchanged keeps setText from looping.
            if (text == rendered) {
                return
            }
            updating = true
            this@bindValidation.setText(rendered)
            // The cursor moves to the end, because the rewritten text may differ in length from
            // what was typed.
            this@bindValidation.text?.length?.let { this@bindValidation.setSelection(it) }
            updating = false
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            selectionEnd = this@bindValidation.selectionEnd
            // A backspace has count 1 and after 0, so it counts as DELETE. A replacement of equal
            // length counts as ADD.
            lastAction = if (count > after) FormAction.DELETE else FormAction.ADD
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (updating) {
                return
            }
            val text = this@bindValidation.text.toString()
            validation.findFailingRule(text).let {
                if (it == null) {
                    layout?.isErrorEnabled = false
                    layout?.error = null
                } else {
                    layout?.isErrorEnabled = true
                    layout?.error = it.getText()
                }
            }
        }
    })
    // The view tag holds the FormValidator so that isValid() can find it. Any earlier tag is overwritten.
    tag = validation
    addTextChangedListener(validation.getTag() as TextWatcher)
    return this
}

/**
 * Runs the attached validation and shows its error; true when valid or when no validation is attached.
 */
fun EditText.isValid(): Boolean {
    var isValid = true
    if (tag is FormValidator) {
        val validation = tag as FormValidator
        // Anything that is not a TextInputLayout, including null, leaves the error display
        // untouched while the result is still computed.
        val layout = validation.getError() as? TextInputLayout
        val text = this.text.toString()
        validation.findFailingRule(text).let {
            if (it == null) {
                layout?.isErrorEnabled = false
                layout?.error = null
            } else {
                isValid = false
                layout?.isErrorEnabled = true
                layout?.error = it.getText()
            }
        }
    }
    return isValid
}

/**
 * The same two calls for callers that pass the field as an argument.
 */
object EditTextValidation {
    fun bindValidation(editText: EditText, validation: FormValidator, layout: TextInputLayout? = null) =
        editText.bindValidation(validation, layout)

    fun isValid(editText: EditText) = editText.isValid()
}
