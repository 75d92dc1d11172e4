/*
 * Shows a Material alert dialog with one text input, set up entirely from fragment arguments.
 * create packs the title, the optional message, hints, initial text, button label and style into a
 * Bundle, and the lazy argument delegates read them back when onCreateDialog builds the dialog.
 * Pressing the positive button passes the field's current text to listener. The listener is kept
 * on the instance, not in the arguments, and is a no-op until create or the caller assigns one.
 */
package app.accessibility

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import pl.lorletix.libraries.uicomponents.R
import pl.lorletix.libraries.utils.kotlin.lazyArgument

/**
 * Prosta implementacja MaterialDialog z TextInputLayout/TextInputEditText w środku
 *
 * Konstruktory z sugerowanymi sygnaturami funkcji Kotlinowych z gotowymi wartościami domyślnymi.
 *
 * Factory with all args.
 * create(
 *          title: String,
 *          message: String? = null,
 *          hint: String? = null,
 *          editText: String? = null,
 *          positiveBtnText: String? = null,
 *          topHint: String? = null,
 *          @StyleRes style: Int = 0,
 *          listener: ((String) -> Unit)? = null
 *      ): EditTextDialogFragment
 */
class EditTextDialogFragment : DialogFragment() {
    /**
     * Each value is read from the fragment arguments under the key create used; the optional ones
     * are written there only when they are non-null.
     */
    private val title: String? by lazyArgument(TITLE_KEY)
    private val message: String? by lazyArgument(MESSAGE_KEY)
    private val hint: String? by lazyArgument(HINT_KEY)
    private val topHint: String? by lazyArgument(TOP_HINT_KEY)
    private val editText: String? by lazyArgument(EDITTEXT_KEY)
    private val positiveText: String? by lazyArgument(POSITIVE_TEXT_KEY)
    /**
     * create always stores this, with 0 by default, which lets MaterialAlertDialogBuilder fall
     * back to its default theme.
     */
    private val style: Int by lazyArgument(STYLE_KEY)

    /**
     * Defaults to a no-op, so the positive button does nothing beyond closing the dialog when no
     * listener was set.
     */
    var listener: (String) -> Unit = {}

    /**
     * Uses the fixed TAG so callers can find the shown dialog with findFragmentByTag(TAG).
     */
    fun showIn(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Requires the fragment to be attached, which holds while the framework calls
        // onCreateDialog.
        val context = this.context!!
        val builder = MaterialAlertDialogBuilder(context, style).apply {
            setTitle(title)
            message?.let { setMessage(it) }
        }
        // Inflated with the builder's themed context so the layout picks up the style overlay; the
        // root is null because the dialog supplies the parent once setView is called.
        val dialogLayout = LayoutInflater.from(builder.context).inflate(R.layout.dialog_edittext, null, false)
        // ustawia text pod polem edycji (nie w środku po edycji)
        hint?.let { dialogLayout.findViewById<TextInputLayout>(R.id.textInputLayout).helperText = it }
        // ustawia hint w polu edycji
        topHint?.let { dialogLayout.findViewById<TextInputLayout>(R.id.textInputLayout).hint = it }

        // Plain text with the first letter of each word capitalised by the keyboard.
        dialogLayout.findViewById<TextInputEditText>(R.id.editText).inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        dialogLayout.findViewById<TextInputEditText>(R.id.editText).apply {
            // A missing initial text leaves the field empty.
            setText(editText ?: "")
        }

        builder.setView(dialogLayout)

        // Falls back to the add_text string when no label was given; the field is read when the
        // button is clicked, so the listener gets whatever the user typed.
        builder.setPositiveButton(positiveText ?: builder.context.getString(R.string.add_text)) { _, _ ->
            listener(dialogLayout.findViewById<TextInputEditText>(R.id.editText).text.toString())
        }
        builder.setNegativeButton(R.string.cancel_text) { dialog, _ -> dialog.dismiss() }

        // Together with SOFT_INPUT_STATE_ALWAYS_VISIBLE below, this opens the keyboard on the
        // field as soon as the dialog appears; ADJUST_PAN pans the window instead of resizing it.
        dialogLayout.findViewById<TextInputEditText>(R.id.editText).requestFocus()
        return builder.create().apply {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    companion object {
        /**
         * The keys are prefixed with the class name so they don't clash with other entries in the
         * same Bundle.
         */
        private const val TITLE_KEY = "EditTextDialogFragment.TITLE"
        private const val MESSAGE_KEY = "EditTextDialogFragment.MESSAGE"
        private const val EDITTEXT_KEY = "EditTextDialogFragment.EDITTEXT"
        private const val POSITIVE_TEXT_KEY = "EditTextDialogFragment.POSITIVE_TEXT"
        private const val TOP_HINT_KEY = "EditTextDialogFragment.TOP_HINT"
        private const val HINT_KEY = "EditTextDialogFragment.HINT"
        private const val STYLE_KEY = "EditTextDialogFragment.STYLE"
        const val TAG = "EditTextDialogFragment.TAG"

        /**
         * JvmOverloads generates Java overloads that drop trailing defaulted parameters, and
         * JvmStatic lets Java call EditTextDialogFragment.create directly.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            title: String,
            message: String? = null,
            hint: String? = null,
            editText: String? = null,
            positiveBtnText: String? = null,
            topHint: String? = null,
            @StyleRes style: Int = 0,
            listener: ((String) -> Unit)? = null
        ): EditTextDialogFragment {
            val frag = EditTextDialogFragment()
            Bundle().apply {
                // The title is always stored; the optional values below are skipped when null, so
                // their keys are simply absent.
                putString(TITLE_KEY, title)
                message?.let { putString(MESSAGE_KEY, it) }
                topHint?.let { putString(TOP_HINT_KEY, it) }
                hint?.let { putString(HINT_KEY, it) }
                editText?.let { putString(EDITTEXT_KEY, it) }
                positiveBtnText?.let { putString(POSITIVE_TEXT_KEY, it) }
                putInt(STYLE_KEY, style)
                frag.arguments = this
            }
            // A null listener keeps the no-op default.
            listener?.let { frag.listener = it }
            return frag
        }
    }
}
