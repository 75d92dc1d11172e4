/*
 * Shows a confirmation dialog for cancelling a payment: the proceed button runs the caller's
 * action and then closes the dialog, while the close button only dismisses it.
 */
package app.highway.tickets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.talrafen.databinding.PaymentCancelDialogBinding
import app.util2.fragmentViewBinding
import pl.lorletix.features.talrafen.R

/**
 * The action is a constructor argument, so only this instance holds it.
 */
class PaymentCancelDialog(
    val action: () -> Unit
) : DialogFragment() {

    private val binding by fragmentViewBinding(PaymentCancelDialogBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_dialog_payment_cancel, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.proceedButton.setOnClickListener {
            // The action runs before dismiss, so it still executes while the dialog is attached.
            action.invoke()
            dismiss()
        }

        binding.closeButton.setOnClickListener { dismiss() }
    }
}
