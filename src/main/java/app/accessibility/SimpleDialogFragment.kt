/*
 * Shows a Material alert dialog built through a Builder, with a title, either a message or a
 * custom layout, a positive button and an optional negative button. Builder.build passes the
 * texts, style and cancelable flag through newInstance into the fragment arguments. The click and
 * dismiss actions and customLayoutRes are set as plain fields on the new instance. onCreateDialog
 * reads the arguments lazily and wires the buttons to those actions, and onDismiss runs the
 * dismiss action. Because the fields do not survive recreation, onCreate closes any instance
 * restored from saved state.
 */
package app.accessibility

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Instances must come from newInstance, through Builder or build, because the argument reads use
 * arguments!! and throw when no arguments were set.
 */
class SimpleDialogFragment : DialogFragment() {
    companion object {
        const val TAG = "SimpleDialogFragment.TAG"

        private const val TITLE_KEY = "SimpleDialogFragment.TITLE"
        private const val MESSAGE_KEY = "SimpleDialogFragment.MESSAGE"
        private const val POSITIVE_BTN_KEY = "SimpleDialogFragment.POSITIVE_BTN"
        private const val NEGATIVE_BTN_KEY = "SimpleDialogFragment.NEGATIVE_BTN"
        private const val STYLE_KEY = "SimpleDialogFragment.STYLE"
        private const val IS_CANCELABLE_KEY = "SimpleDialogFragment.IS_CANCELABLE"


        /**
         * Stores each value in the arguments Bundle so it survives recreation; a null negative
         * text is stored as null and later hides the negative button.
         */
        private fun newInstance(
            title: String?,
            message: String?,
            positiveBtnText: String?,
            negativeBtnText: String? = null,
            @StyleRes style: Int = 0,
            isCancelable: Boolean
        ): SimpleDialogFragment =
            SimpleDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(MESSAGE_KEY, message)
                    putString(POSITIVE_BTN_KEY, positiveBtnText)
                    putString(NEGATIVE_BTN_KEY, negativeBtnText)
                    putInt(STYLE_KEY, style)
                    putBoolean(IS_CANCELABLE_KEY, isCancelable)
                }
            }

        /**
         * Configures a dialog fragment with the provided [builder] lambda.
         */
        fun build(context: Context, builder: Builder.() -> Unit): SimpleDialogFragment {
            // Runs the caller's lambda on a fresh Builder to set its properties, then builds the
            // fragment from them.
            return Builder(context)
                .apply(builder)
                .build()
        }
    }

    /**
     * Set only by Builder.build; they are not in the arguments, so a recreated fragment has them
     * as null.
     */
    private var positiveAction: ((DialogFragment) -> Unit)? = null
    private var negativeAction: ((DialogFragment) -> Unit)? = null
    private var dismissAction: ((DialogFragment) -> Unit)? = null

    /**
     * Read lazily on first use in onCreateDialog, after newInstance has set the arguments.
     */
    private val titleArg by lazy { arguments!!.getString(TITLE_KEY) }
    private val messageArg by lazy { arguments!!.getString(MESSAGE_KEY) }
    private val positiveBtnArg by lazy { arguments!!.getString(POSITIVE_BTN_KEY) }
    private val negativeBtnArg by lazy { arguments!!.getString(NEGATIVE_BTN_KEY) }
    private val styleArg by lazy { arguments!!.getInt(STYLE_KEY) }

    /**
     * Layout inflated in place of the message when non-null; set by Builder.build and, like the
     * actions, not kept across recreation.
     */
    @LayoutRes
    var customLayoutRes: Int? = null


    /**
     * Reads the flag from the arguments rather than from the DialogFragment setter, so it follows
     * what the Builder set; onCreateDialog also uses it for touches outside the dialog.
     */
    override fun isCancelable(): Boolean = arguments!!.getBoolean(IS_CANCELABLE_KEY)

    fun showIn(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The actions and customLayoutRes are plain fields that a recreated fragment no longer
        // has, so it closes instead of showing buttons that do nothing.
        if (savedInstanceState != null) {
            // Turning off showsDialog before dismiss keeps the restored fragment from building a
            // dialog through onCreateDialog.
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(context!!)
            .setTitle(titleArg)
            .also {
                if (customLayoutRes != null) {
                    //Provide custom layout instead of message
                    //Dont provide any parent
                    val layoutInflater = LayoutInflater.from(it.context)
                    val customLayout = layoutInflater.inflate(customLayoutRes!!, null)
                    // The cast throws ClassCastException if the layout's root view is not a
                    // ViewGroup.
                    it.setView(customLayout as ViewGroup)
                } else {
                    //Use default message dialog
                    it.setMessage(messageArg)
                }
            }
            .setPositiveButton(positiveBtnArg) { _, _ ->
                positiveAction?.invoke(this)
            }
            .apply {
                // The negative button appears only for non-null, non-empty text, so a Builder that
                // never set negative text gives a dialog without it.
                if (!negativeBtnArg.isNullOrEmpty())
                    setNegativeButton(negativeBtnArg) { _, _ ->
                        negativeAction?.invoke(this@SimpleDialogFragment)
                    }
            }.create()
            .apply {
                // Applied to the created Dialog; touching outside closes it only when the
                // arguments mark it cancelable.
                setCanceledOnTouchOutside(isCancelable)
            }
    }

    /**
     * Runs after any dismissal, including the one that follows a button click, so the dismiss
     * action runs after the positive or negative action.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissAction?.invoke(this)
    }

    /**
     * Collects the dialog's settings; the StringRes setters resolve text through context at call
     * time, and the plain properties may also be set directly with strings.
     */
    class Builder(val context: Context) {
        /**
         * Defaults: empty title, message and positive text, no negative button, no custom layout,
         * style 0 and cancelable.
         */
        var title = ""
        var message = ""
        var positiveBtnText = ""
        var negativeBtnText: String? = null
        @LayoutRes
        var customLayoutRes: Int? = null
        @StyleRes
        var style: Int = 0
        var isCancelable: Boolean = true
            set(value) {
                field = value
            }
        private var positiveAction: ((DialogFragment) -> Unit)? = null
        private var negativeAction: ((DialogFragment) -> Unit)? = null
        private var dismissAction: ((DialogFragment) -> Unit)? = null

        fun build(): SimpleDialogFragment {

            // Texts, style and the cancelable flag go into the arguments; the actions and custom
            // layout are copied onto the new instance as fields.
            return newInstance(
                title,
                message,
                positiveBtnText,
                negativeBtnText,
                style,
                isCancelable
            ).also {
                it.positiveAction = positiveAction
                it.negativeAction = negativeAction
                it.dismissAction = dismissAction
                it.customLayoutRes = customLayoutRes
            }
        }

        fun setDismissAction(dismissAction: (DialogFragment) -> Unit) {
            this.dismissAction = dismissAction
        }

        fun setMessage(@StringRes message: Int) {
            this.message = context.getString(message)
        }

        fun setNegativeBtnText(@StringRes text: Int) {
            this.negativeBtnText = context.getString(text)
        }

        /**
         * Sets both the resolved text and the action; the text alone decides whether the button is
         * shown, and the action only decides what a click does.
         */
        fun setNegativeButton(@StringRes text: Int, clickAction: (DialogFragment) -> Unit) {
            setNegativeBtnText(text)
            setNegativeAction(clickAction)
        }

        fun setNegativeAction(clickAction: (DialogFragment) -> Unit) {
            this.negativeAction = clickAction
        }

        fun setPositiveBtnText(@StringRes text: Int) {
            this.positiveBtnText = context.getString(text)
        }

        /**
         * onCreateDialog always adds the positive button; without an action, a click only closes
         * the dialog.
         */
        fun setPositiveButton(@StringRes text: Int, clickAction: (DialogFragment) -> Unit) {
            setPositiveBtnText(text)
            setPositiveAction(clickAction)
        }

        fun setPositiveAction(clickAction: (DialogFragment) -> Unit) {
            this.positiveAction = clickAction
        }

        fun setTitle(@StringRes title: Int) {
            this.title = context.getString(title)
        }
    }
}
