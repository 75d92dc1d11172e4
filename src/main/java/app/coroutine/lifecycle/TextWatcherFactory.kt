/*
 * Adapts a two-argument lambda to Android's TextWatcher: the watcher forwards only onTextChanged,
 * with the new text and the replaced length, and ignores the other callbacks.
 */
package app.coroutine.lifecycle

import android.text.Editable
import android.text.TextWatcher

class TextWatcherFactory {

    fun createTextWatcher(
        onTextChanged: (text: CharSequence?, before: Int) -> Unit
    ): TextWatcher {
        return TextChangeWatcher(onTextChanged)
    }

    class TextChangeWatcher(
        private val onTextChanged: (text: CharSequence?, before: Int) -> Unit
    ) : TextWatcher {

        override fun onTextChanged(current: CharSequence?, start: Int, before: Int, count: Int) {
            // before is the length of the replaced span; start and count are dropped.
            onTextChanged.invoke(current, before)
        }

        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    }
}
