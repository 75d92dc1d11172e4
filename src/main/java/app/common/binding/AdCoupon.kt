/*
 * Holds an optional coupon URL, which is null unless one is given.
 */
package app.common.binding

data class AdCoupon(val url: String? = null)
