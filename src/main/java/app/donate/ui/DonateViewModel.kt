/*
 * Drives the donation screen. On creation it gets a billing controller for the chosen SKUs from
 * the donate feature and starts it, then receives SKU details, subscriptions, purchases and errors
 * through the BillingListener callbacks and exposes them as live data and single events. A
 * purchase takes two server steps: purchaseClick begins a transaction and hands its id to billing,
 * and onPurchasesUpdated sends the purchase token to complete it before success is posted.
 * selectedSku links the two steps for analytics. The controller is destroyed on disconnect and
 * when the ViewModel is cleared.
 */
package app.donate.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.action2.FeaturesProvider
import x.c.e.b.donate.DonateFeature
import app.analytics.builder.EventParamsBuilder
import app.analytics.event.AnalyticsAction
import app.analytics.event.AnalyticsEvent
import app.analytics.payment.CoffeePaymentEvent
import app.billing.BillingController
import app.billing.BillingListener
import app.billing.Purchase2
import app.billing.SkuDetails2
import app.billing.SkuType
import app.billing.SkuType.*
import app.billing.SubscriptionPurchase
import app.events2.EventBus
import app.core.common.features.lookup.get
import app.message.donate.BuyARoundBeginPaymentRequestMessage
import app.message.donate.BuyARoundCompletePaymentRequestMessage
import app.message.donate.BuyARoundCompletePaymentResponseMessage
import app.message.donate.BuyARoundTransactionResponseMessage
import app.network.KotlinNetwork
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.createSingleEvent
import app.util2.postUnit
import app.util2.postValue
import kotlinx.coroutines.launch
import pl.lorletix.features.donate.DonateActivity

class DonateViewModel(
    context: Context,
    private val entrySource: DonateFeature.DonateSource,
    private val intentAction: String
) :
    ViewModel(), BillingListener {

    /**
     * The published action picks the JALMEVIO_PUBLISHED types and the ended action the
     * JALMEVIO_ENDED types, while any other action picks the plain ID types. The three
     * subscription types are always appended, giving six entries.
     */
    private val skuList: List<SkuType> by lazy {
        listOf(
                if (intentAction == "action.common.donate.jalmevio.published") {
                    JALMEVIO_PUBLISHED_ID_SMALL
                } else if (intentAction == "action.common.donate.jalmevio.ended") {
                    JALMEVIO_ENDED_ID_SMALL
                } else {
                    ID_SMALL
                },
                if (intentAction == "action.common.donate.jalmevio.published") {
                    JALMEVIO_PUBLISHED_MEDIUM
                } else if (intentAction == "action.common.donate.jalmevio.ended") {
                    JALMEVIO_ENDED_ID_MEDIUM
                } else {
                    ID_MEDIUM
                },
                if (intentAction == "action.common.donate.jalmevio.published") {
                    JALMEVIO_PUBLISHED_LARGE
                } else if (intentAction == "action.common.donate.jalmevio.ended") {
                    JALMEVIO_ENDED_ID_LARGE
                } else {
                    ID_LARGE
                },
                SUBSCRIPTION_SMALL,
                SUBSCRIPTION_MEDIUM,
                SUBSCRIPTION_LARGE
        )
    }

    /**
     * Passes this ViewModel as the listener, so every callback below comes from this controller.
     * It also passes the application context, so the controller does not keep the activity alive.
     */
    private val billingClient: BillingController by lazy {
        FeaturesProvider.get<DonateFeature>().queryProducts(context.applicationContext, skuList.map(SkuType::skuId).toTypedArray(), this) as BillingController
    }
    val loading = StateLiveData(false)
    val state = SingleEvent<DonateState>()
    val successEvent = createSingleEvent()
    val skuDetails = StateLiveData<List<SkuDetails2>>(emptyList())
    val bestSubscription = StateLiveData<SubscriptionPurchase?>(null)

    /**
     * SKU that user selected manually and currently waits for payment
     */
    private var selectedSku: SkuDetails2? = null

    /**
     * Setting loading before create() makes refresh() a no-op until SKU details arrive or billing
     * reports an error or disconnect.
     */
    init {
        loading.value = true
        billingClient.create()
    }

    /**
     * Does nothing when selectedSku is null, which happens when no purchaseClick in this ViewModel
     * reached billing.
     */
    private fun trackPurchaseResult(paymentSuccess: Boolean) {
        selectedSku?.apply {
            EventBus.postEvent(
                AnalyticsEvent(
                    CoffeePaymentEvent(
                        entrySource.sourceString,
                        skuType.analyticsString,
                        price,
                        paymentSuccess
                    ),
                    AnalyticsAction.COFFEE_DONATE
                )
            )
        }
    }

    /**
     * The loading guard stops a refresh from overlapping the initial load or another refresh.
     */
    fun refresh() {
        if (loading.value) {
            return
        }
        viewModelScope.launch {
            loading.value = true
            billingClient.refresh()
            loading.value = false
        }
    }

    override fun onSkuDetailsLoaded(skuDetailsList: List<SkuDetails2>) {
        loading.value = false
        // SkuComparator orders the list by SkuType declaration order.
        skuDetails.value = skuDetailsList.sortedWith(SkuComparator())
    }

    /**
     * This callback is treated as a failure: it logs COFFEE_DONATE_ERROR and posts the
     * non-blocking ERROR state, leaving loading unchanged.
     */
    override fun onBillingSetupFinished() {
        EventBus.postEvent(
            AnalyticsEvent(
                EventParamsBuilder(AnalyticsAction.COFFEE_DONATE_ERROR.actionId),
                AnalyticsAction.COFFEE_DONATE
            )
        )
        state.postValue(DonateState.ERROR)
    }

    override fun onBillingError() {
        loading.value = false
        // Any billing error is reported as LOGIN_REQUIRED, which DonateState marks as not an
        // error.
        state.postValue(DonateState.LOGIN_REQUIRED)
    }

    override fun onSubscriptionsLoaded(subs: List<SubscriptionPurchase>) {
        // Takes the subscription with the latest expiration and keeps it only if it auto-renews.
        // For example, subscriptions expiring at 100 (auto-renewing) and 200 (not auto-renewing)
        // give null, and an empty list also gives null.
        bestSubscription.value = subs.maxByOrNull { it.expirationTime }?.takeIf { it.isAutoRenewing }
    }

    override fun onBillingDisconnected() {
        loading.value = false
        // FATAL_ERROR is the only blocking state.
        state.postValue(DonateState.FATAL_ERROR)
        billingClient.destroy()
    }

    override fun onPurchasesUpdated(requestCode: Long, purchases: List<Purchase2>?) {
        // Only the newest purchase is reported, and a null or empty list does nothing. Thanks are
        // shown only once the server has confirmed the purchase.
        purchases?.maxByOrNull { it.purchaseTime }?.let { purchase ->
            viewModelScope.launch {
                // A null response body counts as failure, and the user sees ERROR instead of
                // thanks.
                val response = KotlinNetwork.createReceiver(BuyARoundCompletePaymentRequestMessage(requestCode, purchase.sku.serverProductId, purchase.purchaseToken))
                    .send(BuyARoundCompletePaymentResponseMessage::class.java)
                if (response.response != null) {
                    successEvent.postUnit()
                    trackPurchaseResult(true)
                } else {
                    state.postValue(DonateState.ERROR)
                    trackPurchaseResult(false)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        billingClient.destroy()
    }

    fun login(activity: Activity) {
        billingClient.loginRequired(activity)
    }

    /**
     * Forwards activity results so the billing controller can finish the login or purchase flows
     * it started.
     */
    fun onActivityResult2(requestCode: Int, resultCode: Int, data: Intent?) {
        billingClient.onActivityResult(requestCode, resultCode, data)
    }

    fun purchaseClick(activity: Activity, type: SkuType, notificationId: Long? = null) {
        // When an auto-renewing subscription is active, a subscription type opens the manager
        // instead of starting a second purchase.
        if (type.isSubscription && bestSubscription.value != null) {
            // User already has subscription. Launch SubscriptionManager
            billingClient.openSubscriptionManager(activity, type)
            return
        }
        loading.value = true
        // Tries the details for type, then for type.fallback. If neither is loaded, it posts
        // ERROR, clears loading and returns before any server call.
        val sku = skuDetails.value.firstOrNull { it.skuType == type } ?: skuDetails.value.firstOrNull { it.skuType == type.fallback } ?: run {
            state.postValue(DonateState.ERROR)
            loading.value = false
            return
        }
        // Keep only digits and the decimal comma, then convert the price to hundredths
        val priceString = sku.price.filter { it.isDigit() || it == ',' }.replace(",", ".").toFloat()
        // For example, "10,50 zł" filters to "10,50", becomes 10.5 and is sent as 1050.
        val priceLong = (priceString * 100).toInt()
        // When notificationId is given, it becomes the request's transactionId.
        viewModelScope.launch {
            val response = KotlinNetwork.createReceiver(
                BuyARoundBeginPaymentRequestMessage(type.serverProductId, priceLong, type.isSubscription).apply { transactionId = notificationId }
            ).send(BuyARoundTransactionResponseMessage::class.java)
            response.response?.let {
                // selectedSku is set only after the server accepts, so the later purchase result
                // is tracked against this SKU.
                selectedSku = sku
                (activity as DonateActivity).updateBackPending(true)
                billingClient.beginBilling(activity, it.transactionId, sku)
            }
            if (response.response == null) {
                state.postValue(DonateState.ERROR)
            }
            // Loading is cleared whether or not billing was started.
            loading.value = false
        }
    }

    private class SkuComparator : Comparator<SkuDetails2> {
        override fun compare(o1: SkuDetails2, o2: SkuDetails2): Int {
            // Enum compareTo follows declaration order, so the list order depends on the order of
            // the SkuType constants.
            return o1.skuType.compareTo(o2.skuType)
        }
    }

}
