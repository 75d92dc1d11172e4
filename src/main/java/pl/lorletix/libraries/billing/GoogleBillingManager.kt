/*
 * Connects the app's billing interface to the Play Billing client. create() opens the connection,
 * and on success a coroutine loads product details into skuList, consumes in-app purchases and
 * reports subscriptions. beginBilling records a request code and launches the purchase flow; the
 * client then calls onPurchasesUpdated, which reports results under that code and resets it. The
 * purchase converters look up prices in skuList, so details must be fetched before any purchase is
 * converted. destroy() ends the connection.
 */
package pl.lorletix.libraries.billing

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.action2.AppIntents
import x.c.e.b.donate.BillingCreator
import app.billing.BillingController
import app.billing.BillingListener
import app.billing.Purchase2
import app.billing.SkuDetails2
import app.billing.SkuType
import app.billing.SubscriptionPurchase
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.time.weeks
import kotlin.coroutines.resume

@Keep
class GoogleBillingManager(
    private val context: Context,
    skuIds: Array<String>,
    private val callbacks: BillingListener
) : BillingController, PurchasesUpdatedListener {

    /**
     * Lifecycle owned by this controller; create() launches its coroutine in the scope tied to it.
     */
    override val lifecycle = LifecycleRegistry(this)
    
    /**
     * Ids that SkuType does not recognise are dropped here, so they are never queried.
     */
    private val skuTypes = skuIds.mapNotNull { skuId ->
        SkuType.findBySkuId(skuId)
    }
    
    /**
     * Filled only by fetchSkuDetails, which appends without clearing, so a refresh can add
     * repeated entries and lookups take the first match.
     */
    private val skuList: MutableList<SkuDetails> = arrayListOf()
    /**
     * Built on first use with this object as the purchase listener, so every purchase update
     * arrives in onPurchasesUpdated.
     */
    private val billingClient by lazy {
        BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }
    
    /**
     * Set to -1 when no purchase flow started by beginBilling is pending, and onPurchasesUpdated
     * ignores updates while it holds that value.
     */
    private var billingRequestCode: Long = -1
    
    companion object : BillingCreator {
        /**
         * Casts callbacks to BillingListener, so any other type throws ClassCastException here.
         */
        override fun queryProducts(context: Context, skuIds: Array<String>, callbacks: Any): Any {
            return GoogleBillingManager(
                context, skuIds, callbacks as BillingListener
            )
        }
    }
    
    override fun openSubscriptionManager(activity: Activity, skuItemType: SkuType?) {
        // With a SkuType, the link also carries the package name and that sku; with null, the
        // general subscriptions page is used.
        val url = skuItemType?.let { skuType ->
            "http://play.google.com/store/account/subscriptions?package=${context.packageName}&sku=${skuType.skuId}"
        } ?: "http://play.google.com/store/account/subscriptions"
        AppIntents.openExternalUrl(url, activity)
    }
    
    /**
     * Reads the client's cached subscriptions synchronously and keeps only those in PURCHASED
     * state. If the list is null it returns without calling back.
     */
    fun checkActiveSubs() {
        val subPurchases = billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList
                ?.filter { it.isPurchased() }
                ?: return
        
        // Acknowledgement is fire-and-forget with an empty callback, and it does not hold back the
        // report below.
        subPurchases
                .filter { !it.isAcknowledged }
                .forEach { purchase ->
                    AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                            .also {
                                billingClient.acknowledgePurchase(it) {}
                            }
                }
        
        // Reports all purchased subscriptions, including those whose acknowledgement was only just
        // sent.
        callbacks.onSubscriptionsLoaded(subPurchases
                .map { it.toYSub() })
    }
    
    /**
     * Consumes every purchased in-app item so that it can be bought again, and ignores each
     * result.
     */
    fun consumeAllSilently() {
        val inAppPurchases = billingClient.queryPurchases(BillingClient.SkuType.INAPP).purchasesList
                ?.filter { it.isPurchased() }
                ?: return
        
        inAppPurchases.forEach { purchase ->
            ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()
                    .also {
                        billingClient.consumeAsync(it) { _, _ ->
                            
                        }
                    }
        }
    }
    
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingRequestCode == -1L) {
            return
        }
        
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Null when the client passed no list; pending purchases are filtered out before
                // conversion.
                val results = purchases?.filter { it.isPurchased() }?.map { it.toYPurchase() }
                callbacks.onPurchasesUpdated(billingRequestCode, results)
                // The caller gets the results first; subscriptions and in-app items are reconciled
                // afterwards.
                checkActiveSubs()
                consumeAllSilently()
            }
            
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Cancelled by the user; nothing to report.
            }
            
            // The item is already owned, so local state is re-synced and no purchase list is
            // reported.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                checkActiveSubs()
                consumeAllSilently()
                callbacks.onBillingSetupFinished()
            }
            
            else -> {
                callbacks.onBillingSetupFinished()
            }
        }
        
        // Reached for every response code, including a user cancel, so a request code is reported
        // at most once.
        billingRequestCode = -1
    }
    
    override fun loginRequired(activity: Activity) {
        return
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    
    }
    
    private fun Purchase.isPurchased(): Boolean {
        return this.purchaseState == Purchase.PurchaseState.PURCHASED
    }
    
    /**
     * Uses only the first sku of the purchase; the !! and first() throw if SkuType or skuList has
     * no match.
     */
    private fun Purchase.toYPurchase(): Purchase2 {
        return Purchase2(
                purchaseTime = this.purchaseTime,
                sku = SkuType.findBySkuId(this.skus[0])!!,
                purchaseToken = this.purchaseToken,
                price = skuList.first { this.skus[0] == it.sku }.price
        )
    }
    
    private fun Purchase.toYSub(): SubscriptionPurchase {
        return SubscriptionPurchase(
                purchaseTime = this.purchaseTime,
                sku = SkuType.findBySkuId(this.skus[0])!!,
                purchaseToken = this.purchaseToken,
                price = skuList.first { this.skus[0] == it.sku }.price,
                // Subscriptions are treated as expiring four weeks after purchase.
                expirationTime = this.purchaseTime + 4.weeks().milliseconds,
                isAutoRenewing = this.isAutoRenewing
        )
    }
    
    /**
     * Splits the configured skus into in-app and subscription ids and builds query params only for
     * a group that is not empty. Each group is queried in turn and the combined details are stored
     * and reported.
     */
    suspend fun fetchSkuDetails() {
        val (inAppSkuIds: List<String>, subsSkuIds: List<String>) = skuTypes.partition {
            !it.isSubscription
        }.let { (inApp, subs) -> inApp.map { it.skuId } to subs.map { it.skuId } }

        val iniApp = SkuDetailsParams.newBuilder()
                .setSkusList(inAppSkuIds)
                .setType(BillingClient.SkuType.INAPP)
                .build().takeIf { inAppSkuIds.isNotEmpty() }
        val subs = SkuDetailsParams.newBuilder()
                .setSkusList(subsSkuIds)
                .setType(BillingClient.SkuType.SUBS)
                .build().takeIf { subsSkuIds.isNotEmpty() }

        val paramsList = arrayOf(iniApp, subs).filterNotNull()


        // With only in-app ids, a single query runs. If it returns an empty list, the outer list
        // is still non-empty, so onSkuDetailsLoaded receives an empty list.
        paramsList.map { params ->
            billingClient.querySkuDetails(params)
        }.filterNotNull().takeIf { it.isNotEmpty() }?.flatten()?.also {
            skuList.addAll(it)
            callbacks.onSkuDetailsLoaded(it.map { s -> s.toYSku() })
        }.let {
            // Null when there were no params or every query returned null; both cases are reported
            // as a disconnect.
            if(it == null){
                callbacks.onBillingDisconnected()
            }
        }
    }
    
    override fun beginBilling(activity: Activity, requestCode: Long, detail: SkuDetails2) {
        // Stored before the lookup, so if the sku is missing from skuList no flow is launched, yet
        // the code stays set.
        billingRequestCode = requestCode
        skuList.firstOrNull { skuType -> skuType.sku == detail.skuType.skuId }?.also { sku ->
            BillingFlowParams.newBuilder()
                    .setSkuDetails(sku)
                    .build()
                    .also {
                        billingClient.launchBillingFlow(activity, it)
                    }
        }
    }
    
    override suspend fun refresh() {
        fetchSkuDetails()
        checkActiveSubs()
        consumeAllSilently()
    }
    
    /**
     * Suspends until querySkuDetailsAsync calls back, then resumes with the list only; the
     * BillingResult is discarded.
     */
    private suspend fun BillingClient.querySkuDetails(
        params: SkuDetailsParams
    ): List<SkuDetails>? {
        return suspendCancellableCoroutine { continuation ->
            querySkuDetailsAsync(params) { _, list ->
                continuation.resume(list)
            }
        }
    }
    
    override fun create() {
        super.create()
        // Only an OK setup starts loading; other setup codes produce no callback.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                val responseCode = billingResult.responseCode
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    lifecycleScope.launch {
                        // Details are fetched first so the conversions in checkActiveSubs can find
                        // prices in skuList.
                        fetchSkuDetails()
                        consumeAllSilently()
                        checkActiveSubs()
                    }
                }
            }
    
            override fun onBillingServiceDisconnected() {
                callbacks.onBillingDisconnected()
            }
        })
    }
    
    override fun destroy() {
        super.destroy()
        // Ends the connection after the lifecycle has run its own destroy handling.
        billingClient.endConnection()
    }
    
    private fun SkuDetails.toYSku(): SkuDetails2 {
        return SkuDetails2(
                skuType = SkuType.findBySkuId(this.sku)!!,
                price = this.price.replace('\u00A0', ' ')
        )
    }
}
