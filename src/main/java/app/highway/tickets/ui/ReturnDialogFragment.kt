/*
 * Shows a return dialog in one of three forms, setting the message text and one or two buttons in
 * onViewCreated. Confirm and retry call onReturnRequested, the success close calls
 * onReturnFinished, and cancel and the error close only dismiss. Every button dismisses the dialog
 * after any callback call. The callback resolves on each use: the one passed in if there is one,
 * otherwise the parent fragment if it implements the interface.
 */
package app.highway.tickets.ui

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talrafen.databinding.TicketReturnDialogBinding
import app.util2.fragmentViewBinding
import androidx.fragment.app.DialogFragment
import pl.lorletix.features.talrafen.R

/**
 * A dialog whose message and buttons depend on dialogType. The type is kept in the arguments, so
 * the framework can rebuild the dialog; a rebuilt dialog reports to its parent fragment.
 */
class ReturnDialogFragment() : DialogFragment() {

    /**
     * Only the type goes into arguments. The framework recreates fragments through the no-argument
     * constructor, which leaves passedCallback null.
     */
    constructor(dialogType: ReturnDialogType, callback: ReturnDialogCallback) : this() {
        arguments = Bundle().apply { putSerializable(DIALOG_TYPE_KEY, dialogType) }
        this.passedCallback = callback
    }

    /**
     * Read lazily on first use in onViewCreated. requireArguments throws if no arguments were set,
     * as with the bare constructor, and the cast fails when no type is stored under the key.
     */
    private val dialogType by lazy { requireArguments().getSerializable(DIALOG_TYPE_KEY) as ReturnDialogType }

    private var passedCallback: ReturnDialogCallback? = null

    /**
     * Evaluated on every access. If neither source exists, the ?. calls skip the callback and the
     * dialog still dismisses.
     */
    private val callback: ReturnDialogCallback?
        get() = passedCallback ?: parentFragment as? ReturnDialogCallback

    enum class ReturnDialogType {
        CONFIRMATION, SUCCESS, ERROR
    }

    interface ReturnDialogCallback {
        fun onReturnRequested()
        fun onReturnFinished()
    }

    private val binding by fragmentViewBinding { TicketReturnDialogBinding.bind(it) }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onRetryClick(view: View) {
        callback?.onReturnRequested()
        dismiss()
    }

    private fun onConfirmationCancelClick(view: View) {
        dismiss()
    }

    private fun onConfirmationConfirmClick(view: View) {
        callback?.onReturnRequested()
        dismiss()
    }

    private fun onSuccessCloseClick(view: View) {
        callback?.onReturnFinished()
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_dialog_ticket_return, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (dialogType) {
            ReturnDialogType.CONFIRMATION -> {
                binding.message.text = getString(R.string.return_confirmation)
                binding.leftButton.text = getString(R.string.cancel_text)
                binding.leftButton.setOnClickListener { onConfirmationCancelClick(it) }
                binding.rightButton.text = getString(R.string.return_text)
                binding.rightButton.setOnClickListener { onConfirmationConfirmClick(it) }

            }
            // Only the right button is configured here. The left button keeps whatever the layout
            // gives it.
            ReturnDialogType.SUCCESS -> {
                binding.message.text = getString(R.string.return_success)
                binding.rightButton.text = getString(R.string.close_text)
                binding.rightButton.setOnClickListener { onSuccessCloseClick(it) }
            }
            ReturnDialogType.ERROR -> {
                binding.message.text = getString(R.string.return_error)
                // The plain text set just above is replaced at once by the HTML-parsed version.
                // FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices use the deprecated
                // one-argument overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.message.text = Html.fromHtml(getString(R.string.return_error), Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    binding.message.text = Html.fromHtml(getString(R.string.return_error))
                }
                // Makes links in the parsed error text respond to taps.
                binding.message.movementMethod = LinkMovementMethod.getInstance()
                binding.leftButton.text = getString(R.string.close_text)
                binding.leftButton.setOnClickListener { onCloseClick(it) }
                binding.rightButton.text = getString(R.string.retry)
                binding.rightButton.setOnClickListener { onRetryClick(it) }
            }
        }
    }

    private companion object {
        const val DIALOG_TYPE_KEY = "dialog_type"
    }
}
