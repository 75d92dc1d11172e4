/*
 * Opens the payment page for the URL held in paymentUrlLiveData inside binding.transactionView
 * through PaymentClient.showTransaction. When a result arrives, it flags the shared view model for
 * refresh and shows PaymentStatusDialog. onViewCreated first builds an APConfig from the current
 * payment tokens, if there are any, and then starts the transaction.
 */
package app.highway.tickets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talrafen.databinding.TicketPaymentTransactionBinding
import app.util2.fragmentViewBinding
import pl.teldator.autopay.sdk.model.APConfig
import pl.lorletix.features.talrafen.R
import app.payment.callback.ResultCallback
import app.payment.model.PageEventMessage
import app.payment.model.PaymentError
import app.payment.model.TransactionResult
import app.payment.model.type.Environment2
import app.payments.sdk.client.PaymentClient

class TransactionFragment : BaseSectionFragment() {
    override fun provideAnalyticsId(): Int = 607

    companion object {
        fun create(): TransactionFragment {
            return TransactionFragment()
        }
    }

    private val binding by fragmentViewBinding { TicketPaymentTransactionBinding.bind(it) }

    private var apConfig: APConfig? = null

    /**
     * Only onResult reacts: it marks the view model for refreshing and shows the status dialog.
     * onError and onPageEvent do nothing.
     */
    private fun startTransaction(transactionURL: String) {
        // The page is drawn into binding.transactionView, so this must run after the view exists,
        // as it does from onViewCreated.
        PaymentClient.showTransaction(object : ResultCallback {
            override fun onResult(result: TransactionResult?) {
                sharedViewModel.isRefreshing = true
                // Shown for any result, including null, and uses the no-argument
                // PaymentStatusDialog, unlike the BLIK path in PaymentFragment.
                // childFragmentManager ties the dialog to this fragment.
                PaymentStatusDialog().show(childFragmentManager, "PaymentStatusDialog")
            }

            override fun onError(error: PaymentError?) {
            }

            override fun onPageEvent(event: PageEventMessage?) {
            }
        }, transactionURL, binding.transactionView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ticket_payment_transaction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val paymentTokens = sharedViewModel.paymentTokens.value

        if (paymentTokens != null) {
            apConfig = APConfig(
                paymentTokens.token,
                paymentTokens.orderId,
                paymentTokens.acceptorId,
                Environment2.PROD
            )
        }

        // The !! relies on PaymentFragment switching here only after a non-null URL. Opening this
        // screen while the value is null throws NullPointerException.
        val transactionURL = sharedViewModel.paymentUrlLiveData.value!!
        startTransaction(transactionURL)
    }

    override fun resetSection() {}
}
