/*
 * Maps each donation product to its store SKU id and its server DonateProduct. It also derives
 * from each entry a fallback, an analytics size label and whether it is a subscription. The
 * companion lookups turn a store id or server product back into an entry, and return null when
 * nothing matches.
 */
package app.billing

import app.message.donate.DonateProduct

/**
 * Both lookups scan values() in declaration order and return the first entry that matches.
 */
enum class SkuType(
    val skuId: String,
    val serverProductId: DonateProduct) {

    ID_SMALL("donate_small_coffee", DonateProduct.SMALL_COFFEE),
    ID_MEDIUM("donate_medium_coffee", DonateProduct.MEDIUM_COFFEE),
    ID_LARGE("donate_large_coffee", DonateProduct.LARGE_COFFEE),
    JALMEVIO_ENDED_ID_SMALL("donate_small_ended_jalmevio", DonateProduct.SMALL_COFFEE_JALMEVIO_ENDED),
    JALMEVIO_ENDED_ID_MEDIUM("donate_medium_ended_jalmevio", DonateProduct.MEDIUM_COFFEE_JALMEVIO_ENDED),
    JALMEVIO_ENDED_ID_LARGE("donate_large_ended_jalmevio", DonateProduct.LARGE_COFFEE_JALMEVIO_ENDED),
    JALMEVIO_PUBLISHED_ID_SMALL("donate_small_published_jalmevio", DonateProduct.SMALL_COFFEE_JALMEVIO_PUBLISHED),
    JALMEVIO_PUBLISHED_MEDIUM("donate_medium_published_jalmevio", DonateProduct.MEDIUM_COFFEE_JALMEVIO_PUBLISHED),
    JALMEVIO_PUBLISHED_LARGE("donate_large_published_jalmevio", DonateProduct.LARGE_COFFEE_JALMEVIO_PUBLISHED),
    ID_SUBSCRIPTION("donate_subscription", DonateProduct.DONATE_SUBSCRIPTION),
    SUBSCRIPTION_SMALL("donate_subscription_small", DonateProduct.DONATE_SUBSCRIPTION_SMALL),
    SUBSCRIPTION_MEDIUM("donate_subscription_medium", DonateProduct.DONATE_SUBSCRIPTION_MEDIUM),
    SUBSCRIPTION_LARGE("donate_subscription_large", DonateProduct.DONATE_SUBSCRIPTION_LARGE);

    /**
     * Jalmevio entries fall back to the plain coffee of the same size, e.g.
     * JALMEVIO_PUBLISHED_MEDIUM gives ID_MEDIUM. Plain coffees and subscriptions give null.
     */
    val fallback: SkuType?
    get() = when (this) {
        JALMEVIO_ENDED_ID_SMALL -> ID_SMALL
        JALMEVIO_ENDED_ID_MEDIUM -> ID_MEDIUM
        JALMEVIO_ENDED_ID_LARGE -> ID_LARGE
        JALMEVIO_PUBLISHED_ID_SMALL -> ID_SMALL
        JALMEVIO_PUBLISHED_MEDIUM -> ID_MEDIUM
        JALMEVIO_PUBLISHED_LARGE -> ID_LARGE
        else -> null
    }

    /**
     * All three variants of a coffee size share one label, so JALMEVIO_ENDED_ID_MEDIUM gives
     * MEDIUM. The else branch catches the four subscriptions, which all give SUBSCRIPTION whatever
     * their size.
     */
    val analyticsString: String
        get() = when (this) {
            ID_SMALL -> "SMALL"
            JALMEVIO_ENDED_ID_SMALL -> "SMALL"
            JALMEVIO_PUBLISHED_ID_SMALL -> "SMALL"
            ID_MEDIUM -> "MEDIUM"
            JALMEVIO_ENDED_ID_MEDIUM -> "MEDIUM"
            JALMEVIO_PUBLISHED_MEDIUM -> "MEDIUM"
            ID_LARGE -> "LARGE"
            JALMEVIO_ENDED_ID_LARGE -> "LARGE"
            JALMEVIO_PUBLISHED_LARGE -> "LARGE"
            else -> "SUBSCRIPTION"
        }

    /**
     * True for exactly the four entries that analyticsString labels SUBSCRIPTION.
     */
    val isSubscription: Boolean
        get() = this == ID_SUBSCRIPTION || this == SUBSCRIPTION_SMALL || this == SUBSCRIPTION_MEDIUM || this == SUBSCRIPTION_LARGE

    companion object {

        /**
         * Compares ids with String equals, which is case-sensitive, so an id that differs only in
         * case gives null.
         */
        fun findBySkuId(skuId: String): SkuType? {
            for (type in SkuType.values()) {
                if (type.skuId.equals(skuId)) {
                    return type
                }
            }
            return null
        }

        /**
         * Matches by identity (===), so only the DonateProduct instance an entry was declared with
         * is found.
         */
        fun findByServerProductId(productId: DonateProduct): SkuType? {
            for (type in SkuType.values()) {
                if (type.serverProductId === productId) {
                    return type
                }
            }
            return null
        }

    }
}
