/*
 * Makes an AutoCompleteTextView act like a spinner: the adapter fills it from a fixed item list,
 * tracks the chosen position in selectedIndex and forwards user clicks to onItemSelected.
 * Constructing an instance preselects initialValue, attaches the adapter to the view and installs
 * the click listener, so no further wiring call is needed. A selection counts only when the
 * visible text equals some item's toString() and a position has been recorded.
 */
package app.spinner

import android.content.Context
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.view.View
import app.log2.AppLogger
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.libraries.uicomponents.R

/**
 * Modern, type-safe adapter for AutoCompleteTextView (spinner-like behavior).
 * Integrates well with TextInputLayout by providing selection result and error handling helpers.
 */
class SpinnerAdapter2<T>(
    context: Context,
    val mainItems: List<T>,
    val spinner: AutoCompleteTextView,
    layoutRes: Int = R.layout.item_spinner,
    dropDownRes: Int = R.layout.item_spinner_dropdown,
    val initialValue: T?,
) : ArrayAdapter<T>(context, layoutRes, mainItems) {

    /**
     * Position of the chosen item; -1 means none, which is also what indexOf stores when
     * initialValue is not in the list.
     */
    private var selectedIndex: Int = -1

    /**
     * Default does nothing; it runs only when a click changes the selected position.
     */
    var onItemSelected: (T) -> Unit = { _ -> }

    constructor(
        context: Context,
        mainItems: Array<T>,
        spinner: AutoCompleteTextView,
        layoutRes: Int = R.layout.item_spinner,
        dropDownRes: Int = R.layout.item_spinner_dropdown,
        initialValue: T?
    ) : this(context, mainItems.asList(), spinner, layoutRes, dropDownRes, initialValue)

    init {
        if (initialValue != null) {
            val index = mainItems.indexOf(initialValue)
            selectedIndex = index
            AppLogger.logDebug("SpinnerAdapter selectedIndex: $selectedIndex initalValue: $initialValue")
            // Text is set only for a known item, so an unknown initialValue leaves the field empty
            // and selectedIndex at -1.
            if (index >= 0) {
                spinner.setText(initialValue.toString())
            }
        }
        setDropDownViewResource(dropDownRes)
        spinner.setAdapter(this)
        spinner.hideKeyboardOnFocus()
        spinner.setOnItemClickListener { parent, view, position, id ->
            handleItemClick(this, parent, view, position, id)
        }
    }

    val selectedItem: T?
        get() = if (hasValidSelection()) getItem(selectedIndex) else null


    /**
     * Both checks must pass, but the text is not compared with the item at selectedIndex, so
     * typing another item's text after a click still passes.
     */
    fun hasValidSelection(): Boolean = mainItems.map { it.toString() }.contains(spinner.text.toString()) && selectedIndex >= 0


    /**
     * If the current selection in autocomplete text view is not valid sets error text on the TextInputLayout.
     * @return true if there is valid selection
     */
    fun validateSelection(textView: AutoCompleteTextView, errorText: String): Boolean {
        // Looks two parents up for a TextInputLayout; if absent, no error is shown but the result
        // is still returned, and this method never clears an error.
        val textInputLayout = textView.parent.parent
        val isValid = hasValidSelection()
        if (textInputLayout is TextInputLayout && !isValid) {
            textInputLayout.error = errorText
        }
        return isValid
    }


    companion object {
        private fun <T> handleItemClick(
            adapter: SpinnerAdapter2<T>,
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long,
        ) {
            val textInputLayout = adapter.spinner.parent.parent
            if (textInputLayout is TextInputLayout) {
                textInputLayout.error = null
            }
            // Re-clicking the current item clears the error but does not fire onItemSelected
            // again.
            if (adapter.selectedIndex == position) return
            adapter.selectedIndex = position
            adapter.getItem(position)?.let { item ->
                adapter.onItemSelected(item) // Callback for selection
            }
        }
    }
}
