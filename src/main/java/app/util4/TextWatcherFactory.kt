/*
 * Adapts a two-argument lambda to Android's TextWatcher. Only onTextChanged reaches the callback,
 * passing the new text and the number of characters it replaced; the before and after hooks do
 * nothing.
 */
package app.util4

import android.text.Editable
import android.text.TextWatcher

class TextWatcherFactory {

    fun create(onTextChanged: TextWatcherCallback): TextWatcher = CallbackTextWatcher(onTextChanged)

    class CallbackTextWatcher(private val callback: TextWatcherCallback) : TextWatcher {
        override fun afterTextChanged(text: Editable?) = Unit
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = callback(text, before)
    }
}

typealias TextWatcherCallback = (CharSequence?, beforeCount: Int) -> Unit
