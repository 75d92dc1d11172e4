package app.form.validation2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.Locale

/**
 * Rewrites what the user types into a field's expected shape, keeping the cursor at the end.
 */
class InputFormatter {

    fun attachCapitalize(editText: EditText) = attach(editText) { text ->
        text.replaceFirstChar { it.titlecase(Locale.getDefault()) }
    }

    fun attachUppercase(editText: EditText) = attach(editText) { it.uppercase(Locale.getDefault()) }

    fun attachLeadingZeroClear(editText: EditText) = attach(editText) { it.trimStart('0') }

    /**
     * "12345" becomes "12-345".
     */
    fun attachPostalCodeDash(editText: EditText) = attach(editText) { text ->
        val digits = text.filter { it.isDigit() }.take(5)
        if (digits.length > 2) digits.substring(0, 2) + "-" + digits.substring(2) else digits
    }

    /**
     * "01022020" becomes "01/02/2020".
     */
    fun attachDateSlashes(editText: EditText) = attach(editText) { text ->
        val digits = text.filter { it.isDigit() }.take(8)
        buildString {
            digits.forEachIndexed { index, c ->
                if (index == 2 || index == 4) append('/')
                append(c)
            }
        }
    }

    private fun attach(editText: EditText, format: (String) -> String) {
        editText.addTextChangedListener(object : TextWatcher {
            private var updating = false

            override fun afterTextChanged(s: Editable?) {
                if (updating || s == null) return
                val formatted = format(s.toString())
                if (formatted != s.toString()) {
                    updating = true
                    editText.setText(formatted)
                    editText.setSelection(formatted.length)
                    updating = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }
}
