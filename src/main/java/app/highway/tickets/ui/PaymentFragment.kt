/*
 * Shows the total for the current purchases and lets the user pick a payment method in an
 * APGatewayCategoriesView, then passes the chosen gateway and its parameters to
 * sharedViewModel.processPayment. onViewCreated clears three shared LiveData values and then
 * observes them. Payment tokens build an APConfig and fetch gateway categories through
 * PaymentClient. A payment URL either moves status to TICKET_TRANSACTION or, after a BLIK payment,
 * shows the result dialog. Any non-null errorText value is sent to processPayment as a Google Pay
 * token. Prepayment states other than OK open PrepaymentStatusDialog, and this fragment's
 * onConfirmed then returns to the ticket form.
 */
package app.highway.tickets.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.talrafen.TicketScreen
import app.talrafen.databinding.TicketPaymentBinding
import x.c.c.a0.model.PaymentTokens
import app.roadservice.model.PrePaymentStatus
import app.util2.fragmentViewBinding
import pl.teldator.autopay.sdk.model.APConfig
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException
import pl.teldator.autopay.sdk.model.gateway.items.APGateway
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView
import pl.lorletix.features.talrafen.R
import pl.lorletix.libraries.utils.kotlin.nullIfEmpty
import app.payment.callback.GatewayListCallback
import app.payment.model.PaymentError
import app.payment.model.type.Environment2
import app.payment.views.callbacks.CategoriesListener
import app.payments.sdk.client.PaymentClient

class PaymentFragment : BaseSectionFragment(), PrepaymentStatusDialog.PrepaymentStatusListener {
    override fun provideAnalyticsId(): Int = 606

    companion object {
        fun create(): PaymentFragment {
            return PaymentFragment()
        }
    }

    private val binding by fragmentViewBinding { TicketPaymentBinding.bind(it) }
    /**
     * Set when a BLIK gateway is clicked and cleared only in onPaymentStatusChanged, so it carries
     * over from the click to the next non-null payment URL. Bank transfer and card clicks leave it
     * unchanged.
     */
    private var resultPending = false
    /**
     * Built in onGatewayConfigChanged from the first non-null token set. Reading it before then
     * throws UninitializedPropertyAccessException, so loadGateways must only run after that
     * assignment.
     */
    private lateinit var apConfig: APConfig
    /**
     * Assigned from the binding in onViewCreated. loadGateways and onGooglePayTokenReceived both
     * read it, so neither may act before that assignment.
     */
    private lateinit var gatewayCategoriesView: APGatewayCategoriesView

    /**
     * A null url is ignored, because paymentUrl is cleared to null before it is observed. With
     * PRE_PAYMENT_OK, a pending result (set by the BLIK callback) shows the status dialog instead of
     * opening the transaction screen. Any other prepayment state shows a dialog whose onConfirmed
     * returns to TICKET_FORM.
     */
    private fun onPaymentStatusChanged(url: String?) {
        if (url != null) {
            if (sharedViewModel.prePaymentState == PrePaymentStatus.PRE_PAYMENT_OK) {
                if (!resultPending)
                    sharedViewModel.status.value = TicketScreen.TICKET_TRANSACTION
                else {
                    resultPending = false
                    sharedViewModel.isRefreshing = true
                    PaymentStatusDialog(true).show(childFragmentManager, "PaymentStatusDialog")
                }
            } else {
                val dialog = PrepaymentStatusDialog(sharedViewModel.prePaymentState, this)
                dialog.show(childFragmentManager, "PrePaymentStatusDialog")
            }
        }
    }

    private fun onGatewayConfigChanged(paymentTokens: PaymentTokens?) {
        if (paymentTokens != null) {
            apConfig = APConfig(
                paymentTokens.token,
                paymentTokens.orderId,
                paymentTokens.acceptorId,
                Environment2.PROD
            )
            // loading is cleared by the gateway-list callbacks. onError also shows a toast and
            // clears loading.
            sharedViewModel.loading.value = true
            loadGateways()
        }
    }

    private fun loadGateways() {
        try {
            // A new client is built for each token set. An APConfigurationException thrown
            // anywhere in this block is handled by the catch below rather than reaching the
            // caller.
            val client = PaymentClient(apConfig)
            client.getGatewayCategories(
                object : GatewayListCallback {
                    // The returned list is not read here; this callback only ends the loading
                    // state.
                    override fun onGateways(gatewayList: List<APGateway>?) {
                        sharedViewModel.loading.value = false
                    }

                    override fun onError(error: PaymentError) {
                        sharedViewModel.loading.value = false
                        Toast.makeText(context, error.description, Toast.LENGTH_LONG).show()
                    }
                },
                gatewayCategoriesView
            )
        } catch (e: APConfigurationException) {
            // An APConfigurationException is logged and clears loading. The user sees no message.
            sharedViewModel.loading.value = false
            Log.e("Ticket Payment Fragment", "Problem while getting gateway list: ", e)
        }
    }

    private fun onGooglePayTokenReceived(token: String?) {
        // A null value, such as the one set in onViewCreated before observing, starts no payment.
        // A non-null value becomes the third processPayment argument, with the gateway id taken
        // from the Google Pay view.
        if (token != null)
            sharedViewModel.processPayment(
                gatewayCategoriesView.googlePayView.gateway.gatewayId,
                null,
                token,
                null
            )
    }

    override fun onConfirmed() {
        sharedViewModel.status.value = TicketScreen.TICKET_FORM
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_ticket_payment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared before observing, so the observer's first delivery is null and no value left in
        // the shared view model starts a payment.
        sharedViewModel.errorText.value = null
        sharedViewModel.errorText.observe(viewLifecycleOwner, { onGooglePayTokenReceived(it) })

        sharedViewModel.purchases.value?.let { items ->
            // Amounts are in hundredths; a whole amount is shown without decimals
            val sum = (items.map { it.vehicleClass ?: 0 }.sum() / 100f).let {
                String.format("%.2f", it).replace(".", ",").let { text ->
                    if (text.takeLast(2) == "00") text.dropLast(3)
                    else text
                }
            }
            binding.paymentAmount.text = getString(R.string.payment_amount, sum)
        }

        gatewayCategoriesView = binding.gatewayCategoriesView

        gatewayCategoriesView.setCallback(object : CategoriesListener {
            override fun onBlikFinished() {
            }

            override fun onPaymentMethodSelected(gatewayTypeEnum: APGateway.GatewayType?) {
                // Do nothing
            }

            override fun onBankTransferGatewayClicked(
                gateway: APGateway?,
                params: MutableMap<String, String>?
            ) {
                // The bank transfer, card and BLIK callbacks differ only in arguments: bank transfer sends
                // the wallet type, card adds PaymentToken, and BLIK adds AuthorizationCode.
                gateway?.let {
                    sharedViewModel.processPayment(
                        gateway.gatewayId,
                        null,
                        null,
                        params?.get("WalletType").nullIfEmpty()
                    )
                }
            }

            override fun onCardGatewayClicked(gateway: APGateway?, params: MutableMap<String, String>?) {
                gateway?.let {
                    sharedViewModel.processPayment(
                        gateway.gatewayId,
                        null,
                        params?.get("PaymentToken").nullIfEmpty(),
                        params?.get("WalletType").nullIfEmpty()
                    )
                }
            }

            override fun onBlikGatewayClicked(gateway: APGateway?, params: MutableMap<String, String>?) {
                resultPending = true
                gateway?.let {
                    sharedViewModel.processPayment(
                        gateway.gatewayId,
                        params?.get("AuthorizationCode").nullIfEmpty(),
                        null,
                        params?.get("WalletType").nullIfEmpty()
                    )
                }
            }
        })

        // Both values are cleared before observing, so a URL or token set left from an earlier
        // visit is not acted on again. Each observer ignores null.
        sharedViewModel.paymentUrlLiveData.value = null
        sharedViewModel.paymentUrlLiveData.observe(viewLifecycleOwner, { onPaymentStatusChanged(it) })
        sharedViewModel.paymentTokens.value = null
        sharedViewModel.paymentTokens.observe(viewLifecycleOwner, { onGatewayConfigChanged(it) })
        sharedViewModel.loadMonthlySummary()
    }

    override fun resetSection() {}
}
