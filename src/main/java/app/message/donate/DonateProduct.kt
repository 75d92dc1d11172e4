/*
 * Maps each donation product to a distinct numeric id from 1 to 13, which the payment requests
 * send.
 */
package app.message.donate

enum class DonateProduct constructor(val productId: Int) {
    SMALL_COFFEE(1),
    MEDIUM_COFFEE(2),
    LARGE_COFFEE(3),
    SMALL_COFFEE_JALMEVIO_ENDED(4),
    SMALL_COFFEE_JALMEVIO_PUBLISHED(5),
    MEDIUM_COFFEE_JALMEVIO_ENDED(6),
    MEDIUM_COFFEE_JALMEVIO_PUBLISHED(7),
    LARGE_COFFEE_JALMEVIO_ENDED(8),
    LARGE_COFFEE_JALMEVIO_PUBLISHED(9),
    DONATE_SUBSCRIPTION(10),
    DONATE_SUBSCRIPTION_SMALL(11),
    DONATE_SUBSCRIPTION_MEDIUM(12),
    DONATE_SUBSCRIPTION_LARGE(13);

    companion object {
        /**
         * Scans all constants in order; an unknown id such as 0 or 14 gives null.
         */
        fun findByProductId(productId: Int): DonateProduct? = values().find { it.productId == productId }
    }
}
