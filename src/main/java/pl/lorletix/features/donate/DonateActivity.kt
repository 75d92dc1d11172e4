/*
 * Donation screen offering three amounts plus an optional subscription checkbox. Option clicks
 * store selectedIndex and repaint the highlights. The buy button maps the choice to a product id,
 * then to a SkuType, and starts the purchase through DonateViewModel. The ViewModel's LiveData
 * drives the rest: it triggers login, forwards to the subscription screen when a best subscription
 * exists, opens the thanks screen after success, toggles progress and fills in prices. When the
 * thanks screen returns OK, this activity passes that result on and closes.
 */
package pl.lorletix.features.donate

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.billing.SkuType
import app.donate.databinding.DonateActivityBinding
import app.donate.ui.DonateState
import app.donate.ui.DonateViewModel
import app.events2.EventBus
import app.message.donate.DonateProduct
import app.ui.widgets.BaseActivity
import x.c.e.b.donate.DonateFeature.DonateSource
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import pl.lorletix.features.donate.thanks.DonateThanksActivity
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtra
import pl.lorletix.libraries.utils.kotlin.lazyIntentExtraOrDefault

class DonateActivity : BaseActivity() {
    /**
     * Public flag set through updateBackPending. onResume posts a single back analytics event
     * while it is true, then clears it.
     */
    var backPending = false
    /**
     * Lazy without locking, since it is only touched on the main thread. It is first built in
     * onCreate before setContentView.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DonateActivityBinding.inflate(layoutInflater)
    }
    /**
     * The order small, medium, large matches indices 0 to 2 used by selectOption and onBuyClick.
     */
    private val linearLayouts by lazy {
        listOf(binding.smallButton, binding.mediumButton, binding.largeButton)
    }
    private val relativeLayouts by lazy {
        listOf(binding.smallTickContainer, binding.mediumTickContainer, binding.largeTickContainer)
    }
    /**
     * The default is the third option. selectOption is not called in onCreate, so no highlight is
     * applied by code until the first click.
     */
    private var selectedIndex = 2
    private val source by lazyIntentExtra<DonateSource>("EXTRA_SOURCE")
    /**
     * -1L means the screen was not opened from a notification; startPurchase turns it into null.
     */
    private val notificationId by lazyIntentExtraOrDefault("EXTRA_NOTIFICATION_ID", -1L)
    /**
     * The custom factory passes this activity, the source and the intent action, using an empty
     * string when the action is null. ViewModelProvider returns the existing instance for this
     * owner if there is one.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return DonateViewModel(this@DonateActivity, source, intent.action ?: "") as T
            }
        }).get(DonateViewModel::class.java)
    }

    override fun provideAnalyticsId(): Int = -1

    private fun onOptionOneClick(view: View) {
        selectOption(0)
    }

    private fun onOptionTwoClick(view: View) {
        selectOption(1)
    }

    private fun onOptionThreeClick(view: View) {
        selectOption(2)
    }

    private fun onBuyClick(view: View) {
        val selectedIndex = this.selectedIndex
        EventBus.postEvent(AnalyticsEvent(
            EventParamsBuilder(AnalyticsAction.COFFEE_DONATE_CLICK_BUY.actionId),
            AnalyticsAction.COFFEE_DONATE
        ))
        // Product ids are 1 to 3 for one-off donations and 11 to 13 for subscriptions. For
        // example, the medium option (index 1) gives 2, or 12 with the checkbox ticked. An unknown
        // product or SKU makes the click a no-op beyond the analytics event.
        var index = selectedIndex + 1
        if (binding.subscriptionCheckbox.isChecked) {
            index += 10
        }
        DonateProduct.findByProductId(index)?.let { donateProduct ->
            SkuType.findByServerProductId(donateProduct)?.let { startPurchase(it) }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onToggleChecked(view: View) {
        binding.subscriptionCheckbox.isChecked = !binding.subscriptionCheckbox.isChecked
    }

    fun updateBackPending(pending: Boolean) {
        backPending = pending
    }

    private fun onAccountError(state: DonateState) {
        if (state.isBlocking) {
            finish()
        }
    }

    private fun startPurchase(skuItemType: SkuType) {
        viewModel.purchaseClick(this, skuItemType, if (notificationId != -1L) notificationId else null)
    }

    /**
     * Stores i even if it is outside 0 to 2, in which case every option is drawn unselected.
     */
    private fun selectOption(i: Int) {
        this.selectedIndex = i
        linearLayouts.forEachIndexed { index, linearLayout ->
            if (index == i) {
                linearLayout.setBackgroundResource(R.drawable.bg_coffee_selected)
            } else {
                linearLayout.setBackgroundResource(R.drawable.rectangle_radius_16dp)
            }
        }
        relativeLayouts.forEachIndexed { index, relativeLayout ->
            if (index == i) {
                relativeLayout.backgroundTintList = AppCompatResources.getColorStateList(this, R.color.selected_coffee_stroke)
            } else {
                relativeLayout.backgroundTintList = AppCompatResources.getColorStateList(this, R.color.cb_gray)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The ViewModel sees every result first, including its own billing or login flows.
        viewModel.onActivityResult2(requestCode, resultCode, data)
        // 4321 is the request code used for the thanks screen, and -1 is RESULT_OK. The success is
        // passed on to the caller and this screen closes.
        if (requestCode == 4321 && resultCode == -1) {
            setResult(-1)
            finish()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        EventBus.postEvent(AnalyticsEvent(
            EventParamsBuilder(AnalyticsAction.COFFEE_DONATE_START.actionId),
            AnalyticsAction.COFFEE_DONATE
        ))
        // Only LOGIN_REQUIRED is acted on; every other state is ignored here.
        viewModel.state.observe(this) {
            when (it) {
                DonateState.LOGIN_REQUIRED -> viewModel.login(this)
                else -> {
                }
            }
        }
        // A non-null best subscription skips this screen entirely: the subscription screen is
        // opened with the same source, and this one finishes.
        viewModel.bestSubscription.observe(this) {
            if (it != null) {
                val donateSubscriptionIntent = Intent(this, DonateSubscriptionActivity::class.java)
                donateSubscriptionIntent.putExtra("EXTRA_SOURCE", source)
                startActivity(donateSubscriptionIntent)
                finish()
            }
        }
        viewModel.successEvent.observe(this) {
            startActivityForResult(Intent(this, DonateThanksActivity::class.java), 4321)
        }
        viewModel.loading.observe(this) {
            showProgress(it)
        }
        binding.smallButton.setOnClickListener(::onOptionOneClick)
        binding.mediumButton.setOnClickListener(::onOptionTwoClick)
        binding.largeButton.setOnClickListener(::onOptionThreeClick)
        // Prices are filled in only when at least three SKUs arrived, in small, medium, large
        // order; a shorter list leaves the labels unchanged.
        viewModel.skuDetails.observe(this) {
            if (it.size >= 3) {
                binding.smallPrice.text = it[0].price
                binding.mediumPrice.text = it[1].price
                binding.largePrice.text = it[2].price
            }
        }
        binding.buyButton.setOnClickListener(::onBuyClick)
        binding.closeButton.setOnClickListener(::onBackClick)
        binding.checkboxContainer.setOnClickListener(::onToggleChecked)
    }

    override fun onResume() {
        super.onResume()
        if (backPending) {
            EventBus.postEvent(AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.COFFEE_DONATE_BACK.actionId),
                AnalyticsAction.COFFEE_DONATE
            ))
        }
        // Clears the flag so the next resume does not post the back event again.
        updateBackPending(false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so data is reloaded after returning from login, billing or other
        // screens.
        viewModel.refresh()
    }
}
