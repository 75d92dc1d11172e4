/*
 * Shows the user's current donation subscription and lets them change or cancel it. The activity
 * builds a DonateViewModel from the launch extra and intent action, then observes its state,
 * loading and bestSubscription data, and calls refresh on every start. Tapping the cancel button
 * marks a pending purchase and starts a purchase for the current SKU. If bestSubscription later
 * turns null while that flag is set, the user is sent on to DonateActivity with the same source.
 */
package pl.lorletix.features.donate

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.billing.SkuType
import x.c.e.b.donate.DonateFeature
import app.prefs.AppPreferencesHolder
import app.prefs.PreferenceKey2
import app.ui.widgets.BaseActivity
import app.device.DateFormats
import app.donate.ui.DonateState
import app.donate.ui.DonateViewModel
import app.donate.databinding.DonateSubscriptionActivityBinding
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra

class DonateSubscriptionActivity : BaseActivity() {

    /**
     * Read lazily from the launching intent under EXTRA_SOURCE, and passed both to the view model
     * and on to DonateActivity.
     */
    private val source by lazyIntentExtra<DonateFeature.DonateSource>("EXTRA_SOURCE")

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DonateSubscriptionActivityBinding.inflate(layoutInflater)
    }

    /**
     * ViewModelProvider reuses an existing DonateViewModel across configuration changes, so the
     * factory runs only when none exists yet.
     */
    private val viewModel: DonateViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DonateViewModel(this@DonateSubscriptionActivity, source,
                    intent.action ?: "") as T
            }
        }).get(DonateViewModel::class.java)
    }

    /**
     * Set only by the cancel button and cleared when the redirect fires, so a null subscription
     * alone never opens DonateActivity; it is not saved across recreation.
     */
    private var pendingPurchase = false

    private fun startPurchase(skuItemType: SkuType) {
        viewModel.purchaseClick(this, skuItemType)
    }

    /**
     * SKUs other than the three subscription sizes leave the icon unchanged.
     */
    private fun updateSubscriptionIcon(sku: SkuType) = when (sku) {
        SkuType.SUBSCRIPTION_SMALL ->
            binding.coffeeIcon.setImageResource(R.drawable.ic_coffee_small)
        SkuType.SUBSCRIPTION_MEDIUM ->
            binding.coffeeIcon.setImageResource(R.drawable.ic_coffee_medium)
        SkuType.SUBSCRIPTION_LARGE ->
            binding.coffeeIcon.setImageResource(R.drawable.ic_coffee_large)
        else -> Unit
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.state.observe(this) {
            when (it) {
                // Any state other than LOGIN_REQUIRED is shown as a payment error toast.
                DonateState.LOGIN_REQUIRED -> viewModel.login(this)
                else -> Toast.makeText(this, R.string.status_error_payment, Toast.LENGTH_LONG).show()
            }
        }
        viewModel.loading.observe(this) { showProgress(it) }
        viewModel.bestSubscription.observe(this) {
            if (it == null) {
                // Without an active subscription, a pending purchase continues on the donate screen.
                if (pendingPurchase) {
                    pendingPurchase = false
                    startActivity(Intent(this, DonateActivity::class.java).apply {
                        putExtra("EXTRA_SOURCE", source)
                    })
                }
                return@observe
            }
            binding.price.text = it.price
            binding.chosenSubscription.text = getString(R.string.recurring_payment_with_amount, it.price)
            binding.nextPaymentDate.text =
                getString(R.string.next_billing_time, DateFormats.dotDateFormat.format(it.expirationTime))
            updateSubscriptionIcon(it.sku)
        }

        binding.cancelSubButton.setOnClickListener {
            pendingPurchase = true
            // With no subscription loaded nothing is purchased, though pendingPurchase is still
            // set.
            viewModel.bestSubscription.value?.sku?.let(::startPurchase)
        }
        binding.closeButton.setOnClickListener { onBackPressed() }
        AppPreferencesHolder.appPreferences.putBooleanPref(PreferenceKey2.DEVELOPER_COFFEE_SHOWED, true)
    }

    override fun onStart() {
        super.onStart()
        // Reloads the subscription each time the screen comes back to the foreground, which feeds
        // the bestSubscription observer.
        viewModel.refresh()
    }

    override fun provideAnalyticsId(): Int = -1
}
