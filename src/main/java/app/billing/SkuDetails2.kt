/*
 * Pairs a SKU type with its price string.
 */
package app.billing

class SkuDetails2(val skuType: SkuType, val price: String)
