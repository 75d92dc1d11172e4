/*
 * Gathers intent extra keys as constants, so senders and readers use identical strings.
 */
package app.feature.moto

object IntentKeys {
    const val EXTRA_OFFER_ID = "extra_offer_id"
    const val EXTRA_HASHED_ID = "hashed_id"
    const val EXTRA_REPORT_TYPE = "report_type"
    const val EXTRA_OFFER = "extra_offer"
    const val EXTRA_REBUY_FLAG = "rebuy_flag"
    const val EXTRA_SHOW_HINTS = "show_hints"
}
