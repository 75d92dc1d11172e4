/*
 * Holds one purchase's time, SKU, token and price; open so subscriptions can extend it.
 */
package app.billing

open class Purchase2(val purchaseTime: Long, val sku: SkuType, val purchaseToken: String, val price: String)
