/*
 * Shows the available payment gateways and turns a gateway click into the next step. Card and
 * bank-transfer clicks build transaction data on the shared view model and ask the hosting
 * activity to show the transaction screen. A BLIK click starts the payment in place, inside the
 * embedded gateway view. The blikInProgress flag is raised when a method is selected and lowered
 * when BLIK finishes or is cancelled, and the activity reads it to decide what the back key does.
 */
package app.autopay.transaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.payment.status.RecurringAction
import app.payment.views.callbacks.CategoriesListener
import app.util4.showToast
import kotlinx.android.synthetic.main.fragment_categories.gatewayCategoriesView
import pl.teldator.autopay.sdk.model.gateway.items.APGateway
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * Fragment responsible for displaying navigation screen with available payment methods and google pay payment button
 */
class CategoriesFragment : PaymentFragment() {

    companion object {
        fun newInstance(): CategoriesFragment {
            return CategoriesFragment()
        }
    }

    private val gatewayCallback = object : CategoriesListener {

        // A null parameter map only shows a toast. For auto-payment cards, the request is also
        // marked to set up recurring payments starting with this payment.
        override fun onCardGatewayClicked(gateway: APGateway, params: MutableMap<String, String>?) {
            when (params) {
                null -> showErrorToast()
                else -> {
                    val data = viewModel.buildTransactionData {
                        it.putAllParameters(params)
                        if (gateway.getGatewayType() == APGateway.GatewayType.AUTO_PAYMENT_CARD) {
                            it.withRecurringAction(RecurringAction.INIT_WITH_PAYMENT)
                        }
                    }

                    paymentActivity.showTransactionFragment(data)
                }
            }
        }

        override fun onBlikGatewayClicked(gateway: APGateway, params: MutableMap<String, String>?) {
            when (params) {
                null -> showErrorToast()
                else -> {
                    val data = viewModel.buildTransactionData { it.putAllParameters(params) }
                    // BLIK runs inside the embedded view instead of opening the transaction
                    // screen. A null result from runAutopay means the start failed, so the view is
                    // reset and the user is asked to retry.
                    val result = viewModel.runAutopay { it.startBlikTransaction(viewModel.listener, data, gatewayCategoriesView.blikView) }
                    if (result == null) {
                        gatewayCategoriesView.blikView.reset()
                        paymentActivity.showToast(R.string.error_try_again)
                    }
                }
            }
        }

        override fun onBlikFinished() {
            blikInProgress = false
        }

        override fun onBankTransferGatewayClicked(gateway: APGateway, params: MutableMap<String, String>?) {
            when (params) {
                null -> showErrorToast()
                else -> {
                    val data = viewModel.buildTransactionData { it.putAllParameters(params) }
                    paymentActivity.showTransactionFragment(data)
                }
            }
        }

        override fun onPaymentMethodSelected(gatewayTypeEnum: APGateway.GatewayType) {
            // This flag is raised for every gateway type, not only BLIK. Until onBlikFinished or
            // cancelBlikPayment clears it, the back key cancels the payment instead of leaving the
            // screen.
            blikInProgress = true
        }

        private fun showErrorToast() {
            // context is null once the fragment is detached, and then no toast is shown.
            context?.let { it.showToast(R.string.error_try_again_later) }
        }
    }

    private var blikInProgress = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_categories, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is turned on before the gateways are requested and turned off in
        // PaymentFragment.onEvent when PAGE_LOADED arrives. The callback is set before loading so
        // that clicks on the loaded gateways reach it.
        viewModel.loading.value = true
        gatewayCategoriesView.setCallback(gatewayCallback)
        viewModel.loadGateways(gatewayCategoriesView)
    }

    override fun isBlikInProgress() = blikInProgress

    override fun cancelBlikPayment() {
        // Cancels by clicking the back button. The flag is cleared without waiting for onBlikFinished.
        gatewayCategoriesView.backButton.performClick()
        blikInProgress = false
    }
}
