package app.highway.tickets.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.talrafen.databinding.TicketPaymentTransactionBinding
import app.util2.fragmentViewBinding
import pl.teldator.autopay.sdk.model.APConfig
import pl.lorletix.features.talrafen.R
import app.payment.callback.d_2
import app.payment.model.b_2
import app.payment.model.c_2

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
     * Only callback e reacts: it marks the view model for refreshing and shows the status dialog.
     * Callbacks b and c do nothing.
     */
    private fun startTransaction(transactionURL: String) {
        x.b.a.a.a_2.i(object : d_2 {
            override fun e(result: c_2?) {
                sharedViewModel.refreshing = true
                PaymentStatusDialog().show(childFragmentManager, "PaymentStatusDialog")
            }

            override fun b(error: x.b.a.a.c.a_2?) {
            }

            override fun c(event: b_2?) {
            }
        }, transactionURL, binding.transactionView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ticket_payment_transaction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val paymentTokens = sharedViewModel.paymentInfo.value

        if (paymentTokens != null) {
            apConfig = APConfig(
                paymentTokens.token,
                paymentTokens.orderId,
                paymentTokens.acceptorId,
                x.b.a.a.c.e.a_2.PROD
            )
        }

        // Throws NullPointerException if paymentUrl is null. PaymentFragment switches to
        // TICKET_TRANSACTION when it receives a non-null paymentUrl.
        val transactionURL = sharedViewModel.paymentUrl.value!!
        startTransaction(transactionURL)
    }

    override fun resetSection() {}
}
