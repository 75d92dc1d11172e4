/*
 * Extends Purchase2 with auto-renewal status and expiration time, passing the base fields up
 * unchanged.
 */
package app.billing

class SubscriptionPurchase(
        purchaseTime: Long,
        sku: SkuType,
        purchaseToken: String,
        price: String,
        val isAutoRenewing: Boolean,
        val expirationTime: Long
) : Purchase2(purchaseTime, sku, purchaseToken, price)
