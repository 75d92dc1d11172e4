/*
 * Runs the payment flow. It reads the order id, token and amount from the launching intent, starts
 * the transaction on a view model shared with its fragments, and shows one PaymentFragment at a
 * time in a single container. Fragments call showTransactionFragment and showCategories, which
 * replace the container without a back stack, so onBackPressed performs the back navigation
 * itself. Google Pay results that arrive through onActivityResult become transaction data in the
 * same way.
 */
package app.autopay.transaction

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.core.runtime.config.AppConfig
import app.payment.util.SdkLogger
import app.ui.widgets.BaseActivity
import app.util4.setVisibleOrGone
import app.util4.showToast
import com.google.android.gms.wallet.PaymentData
import kotlinx.android.synthetic.main.activity_payment.backButton
import kotlinx.android.synthetic.main.activity_payment.progressView
import kotlinx.android.synthetic.main.fragment_categories.gatewayCategoriesView
import pl.teldator.autopay.sdk.model.APTransactionData
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.payment.PaymentResultActivity
import pl.lorletix.pelnodex.mobi.android.core.R

/**
 * Payment screen that displays payment categories and the transaction view for the selected category.
 * Main elements are [CategoriesFragment] and [TransactionFragment] depending on actual view.
 */
abstract class PaymentActivity : BaseActivity() {

    companion object {
        const val ORDER_ID_EXTRA = "EXTRA_ORDER_ID"
        const val AMOUNT_EXTRA = "EXTRA_AMOUNT"
        const val TOKEN_EXTRA = "EXTRA_TOKEN"
        const val FRAGMENT_TAG = "PaymentFragmentTAG"
    }

    init {
        SdkLogger.setEnabled(AppConfig.pushEnabled)
    }

    val orderId by lazyIntentExtra<String>(ORDER_ID_EXTRA)

    val token by lazyIntentExtra<String>(TOKEN_EXTRA)

    val amount by lazyIntentExtra<Int>(AMOUNT_EXTRA)

    /**
     * amount is treated as minor units. Padding to at least three digits always gives two decimals
     * and a leading digit: 5 becomes "005" and then "0.05", and 1234 becomes "12.34".
     */
    val formattedAmount by lazy { amount.toString().padStart(3, '0').let { it.dropLast(2) + "." + it.takeLast(2) } }

    open val resultActivityClass: Class<out BaseActivity>? = PaymentResultActivity::class.java

    abstract val viewModelClass: Class<out AutopayViewModel>

    /**
     * The view model is scoped to this activity, so PaymentFragment gets the same instance by
     * asking for the same class.
     */
    open val viewModel by lazy { ViewModelProviders.of(this).get(viewModelClass) }

    val currentFragment: PaymentFragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as PaymentFragment?

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google Pay payment data request
        if (requestCode == 9101 && resultCode == Activity.RESULT_OK && data != null) {
            val paymentData = PaymentData.getFromIntent(data)
            if (paymentData != null) {
                val transactionData = viewModel.buildTransactionData {
                    it.withPaymentToken(paymentData.toJson())
                    // The gateway id is read from the Google Pay view in the categories layout.
                    it.withGatewayId(gatewayCategoriesView.googlePayView.gateway.gatewayId.toLong())
                }
                showTransactionFragment(transactionData)
            } else {
                showToast(R.string.error_try_again)
            }
        }
    }

    override fun onBackPressed() {
        val current = currentFragment
        // The order matters. An active BLIK payment is cancelled first, then a transaction screen
        // returns to categories, and only otherwise does the activity close.
        when {
            current != null && current.isBlikInProgress() -> current.cancelBlikPayment()
            current is TransactionFragment -> showCategories()
            else -> super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        lockOrientation = true
        super.onCreate(savedInstanceState)
        viewModel.initTransaction(orderId, token, formattedAmount)

        setContentView(R.layout.activity_payment)
        // The result is set to OK from the start, so any later finish reports OK.
        setResult(Activity.RESULT_OK)
        backButton.setOnClickListener(this::onBackButtonClick)

        viewModel.loading.observe(this) { progressView.setVisibleOrGone(it) }
        // This runs on every onCreate, so a recreated activity also starts again from the
        // categories screen.
        showCategories()
    }

    private fun onBackButtonClick(view: View) {
        // Finishes directly and skips the BLIK and transaction checks in onBackPressed.
        finish()
    }

    open fun showCategories() {
        replaceFragment(CategoriesFragment.newInstance())
    }

    open fun showTransactionFragment(transData: APTransactionData) {
        replaceFragment(TransactionFragment.newInstance(transData))
    }

    fun replaceFragment(fragment: PaymentFragment) {
        // No back-stack entry is added, which is why onBackPressed handles fragment navigation
        // itself.
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragmentContainer, fragment, FRAGMENT_TAG)
                .commit()
    }
}
