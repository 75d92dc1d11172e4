/*
 * Shows a dialog that explains a prepayment result as an error message. Its close button notifies
 * the caller's listener and then dismisses the dialog. The status and the listener arrive through
 * the constructor and are read in onViewCreated.
 */
package app.highway.tickets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.talrafen.databinding.PrepaymentStatusDialogBinding
import app.roadservice.model.PrePaymentStatus
import app.util2.fragmentViewBinding
import pl.lorletix.features.talrafen.R

internal class PrepaymentStatusDialog(
  private val prepaymentStatus: PrePaymentStatus,
  private val callback: PrepaymentStatusListener
) : DialogFragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_dialog_prepayment_status, container, false)
  }

  private val binding by fragmentViewBinding(PrepaymentStatusDialogBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This when is used as a value with no else, so it must cover every PrePaymentStatus.
    // PRE_PAYMENT_OK gives an empty message, and ERROR and UNKNOWN share one text.
    binding.errorMessage.text = when (prepaymentStatus) {
      PrePaymentStatus.PRE_PAYMENT_OK -> ""
      PrePaymentStatus.PRE_PAYMENT_WRONG_AUTHORISATION -> getString(R.string.prepayment_wrong_authorisation)
      PrePaymentStatus.PRE_PAYMENT_INCORRECT_DATA -> getString(R.string.prepayment_incorrect_data)
      PrePaymentStatus.PRE_PAYMENT_INCORRECT_DATA_DATE -> getString(R.string.prepayment_incorrect_data_date)
      PrePaymentStatus.PRE_PAYMENT_FREE_INTERVAL -> getString(R.string.prepayment_free_interval)
      PrePaymentStatus.PRE_PAYMENT_NOTCONFIRMED -> getString(R.string.prepayment_notconfirmed)
      PrePaymentStatus.PRE_PAYMENT_ERROR -> getString(R.string.prepayment_error)
      PrePaymentStatus.PRE_PAYMENT_UNKNOWN -> getString(R.string.prepayment_error)
    }

    binding.closeButton.setOnClickListener(::onConfirmClick)
  }

  private fun onConfirmClick(v: View) {
    // The listener runs before dismiss, while the dialog is still showing.
    callback.onConfirmed()
    dismiss()
  }

  fun interface PrepaymentStatusListener {
    fun onConfirmed()
  }

}
