package app.spinner

import android.view.View
import android.widget.AutoCompleteTextView
import app.util2.KeyboardUtil

/** Returns the currently selected/typed item from this AutoCompleteTextView if it is backed by [SpinnerAdapter2], otherwise null. */
fun <T> AutoCompleteTextView.selectedItem(): T? = spinnerAdapter<T>()?.selectedItem

@Suppress("UNCHECKED_CAST")
fun <T> AutoCompleteTextView.spinnerAdapter(): SpinnerAdapter2<T>? {
    // as? yields null for any other adapter. T is not checked at runtime, so a mismatched T shows
    // up later as a ClassCastException where an item is used.
    return adapter as? SpinnerAdapter2<T>
}

/** Hooks focus changes to hide the soft keyboard on this AutoCompleteTextView when it receives focus. */
fun AutoCompleteTextView.hideKeyboardOnFocus() {
    // Replaces any focus listener already set on this view.
    onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            KeyboardUtil.hideEditTextKeyboard(this)
        }
    }
}

/** Returns whether the current text is one of the attached adapter items. */
@Suppress("unused")
fun AutoCompleteTextView.hasValidSelection(): Boolean {
    // Throws NullPointerException when no SpinnerAdapter2 is attached.
    return spinnerAdapter<Any>()!!.hasValidSelection()
}

@Suppress("unused")
fun <T> AutoCompleteTextView.setOnItemSelected(
    listener: (T) -> Unit
) {
    // Throws NullPointerException when no SpinnerAdapter2 is attached.
    val adapter: SpinnerAdapter2<T> = spinnerAdapter()!!
    adapter.onItemSelected = listener
}

@Suppress("unused")
fun <T> AutoCompleteTextView.setItems(
    items: List<T>,
    initialValue: T? = null,
    listener: (T) -> Unit = {},
) {
    // The constructor attaches the adapter to this view, so it need not be stored.
    val adapter = SpinnerAdapter2(context, items, this, initialValue = initialValue)
    adapter.onItemSelected = listener
}

@Suppress("unused")
fun AutoCompleteTextView.showValidationError(errorText: String): Boolean {
    val adapter = spinnerAdapter<Any>()
    return adapter?.validateSelection(this, errorText) ?: false
}
