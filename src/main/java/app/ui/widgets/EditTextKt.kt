/*
 * Adds input behaviour to EditText fields: post-code and price formatting through text watchers,
 * digit grouping, and focus listeners that move the cursor, run validation or hide the keyboard.
 * Both formatters rewrite the field from inside onTextChanged with setText, which calls the same
 * watcher again, so each relies on a guard to stop repeating. The two focus helpers set the view's
 * single focus change listener, so whichever is called last replaces the other.
 */
package app.ui.widgets

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.log2.AppLogger
import app.util2.KeyboardUtil
import com.google.android.material.textfield.TextInputEditText

/**
 * Formats the input as a post code by inserting a dash after the first two characters.
 */

fun EditText.addPostCodeFormatter() {
    this.addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            AppLogger.logDebug("PostCodeWatcher - after: $s")
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            AppLogger.logDebug("PostCodeWatcher - before: $s $start $count $after")
        }

        override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
            AppLogger.logDebug("PostCodeWatcher - changed: $input $start $before $count")
            // input!! throws if the text is null. Typing "123" becomes "12-3"; on the nested call
            // from setText, the text already has its dash, so formatting again gives the same
            // string.
            if (input!!.length > 2 && input.length != before) {
                val extracted = input.filterNot { it.equals('-', ignoreCase = true) }

                val p1 = extracted.subSequence(0, 2)
                val p2 = if (extracted.length > 2) {
                    extracted.subSequence(2, extracted.length)
                }
                else {
                    ""
                }

                val output = "$p1-$p2"

                this@addPostCodeFormatter.setText(output)
                // Keeps the cursor at the end after the whole text is replaced.
                this@addPostCodeFormatter.setSelection(this@addPostCodeFormatter.text.length)
            }
        }
    })
}

fun EditText.addPriceFormatter() {

    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(current: CharSequence?, start: Int, before: Int, count: Int) {
            val input = current.toString().replace(" ", "")

            // desired is only logged; for 7 digits it is 7 + 6 / 3 = 9, the length of "1 234 567".
            val desired = input.length + ((input.length - 1) / 3)
            AppLogger.logDebug("Price watcher desired: $desired current: ${current!!.length}")

            val output = input.formatWithSpaces()

            AppLogger.logDebug("Price watcher input: $current outPut: $output")

            // Only differing text is written back, which ends the nested call made by setText once
            // the text is already grouped.
            if (output != current.toString()) {
                this@addPriceFormatter.setText(output)
                val text = this@addPriceFormatter.text
                this@addPriceFormatter.setSelection(text!!.length)
            }
        }
    })

}

/**
 * Groups from the right: "1234567" becomes "1 234 567". Existing spaces are removed first, so
 * reformatting gives the same result. Empty input gives "".
 */
fun String.formatWithSpaces(): String {
    val input = replace(" ", "").trim()
    var output = ""
    var count = 0

    input.forEach {
        count += 1
        output += it
        // For "1234567" a space follows the 1st and 4th digits, where 6 and 3 digits remain; the
        // last digit is excluded.
        if ((input.length - count) % 3 == 0 && count != input.length) {
            output += " "
        }
    }

    return output.trim()
}

fun EditText.addFocusSelectionListener() {
    setOnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            setSelection(text.length)
        }
        else if (!hasFocus && view is TextInputEditText) {
            KeyboardUtil.hideTextInputKeyboard(view)
        }
    }
}

fun EditText.addFocusValidator(hideKeyBoard: Boolean = false, validator: () -> Boolean) {
    setOnFocusChangeListener { view, hasFocus ->
        if (!hasFocus && view is TextInputEditText) {
            validator.invoke()
            if (hideKeyBoard) {
                KeyboardUtil.hideTextInputKeyboard(view)
            }
        }
    }
}
