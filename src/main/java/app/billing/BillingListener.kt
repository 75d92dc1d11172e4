/*
 * Callbacks that report loaded subscriptions and SKU details, purchase updates keyed by request
 * code, and connection events.
 */
package app.billing

interface BillingListener {
    fun onSubscriptionsLoaded(subs: List<SubscriptionPurchase>)
    fun onSkuDetailsLoaded(skuDetailsList: List<SkuDetails2>)
    fun onPurchasesUpdated(requestCode: Long, purchases: List<Purchase2>?)
    fun onBillingError()
    fun onBillingSetupFinished()
    fun onBillingDisconnected()
}
