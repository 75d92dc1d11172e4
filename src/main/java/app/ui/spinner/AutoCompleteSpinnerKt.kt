package app.ui.spinner

import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

/**
 * Shows the items as the field's drop-down list (by their toString), with selected shown and
 * remembered as the selected item; picking an item remembers it and hands it to onItemSelected.
 */
fun <T> AutoCompleteTextView.setItems(items: List<T>, selected: T, onItemSelected: ((T) -> Unit)? = null) {
    val adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items)
    setAdapter(adapter)
    setText(selected.toString(), false)
    tag = selected
    setOnItemClickListener { _, _, position, _ ->
        val item = adapter.getItem(position) as T
        tag = item
        onItemSelected?.invoke(item)
    }
}

/**
 * The item last selected through setItems, or null when there is none of type T.
 */
inline fun <reified T> AutoCompleteTextView.selectedItem(): T? = tag as? T
