/*
 * Top-level helpers that each build an AnalyticsEvent from a numeric event id, add a coupon or
 * banner id and, where used, a millisecond wall-clock timestamp from Date().time, then send it at
 * once. They share no state and can be called in any order; both offers fragments call
 * trackOffersOpened from onCreate.
 */
package dashboard.offers

import app.addcar.AnalyticsEvent
import java.util.Date

fun trackCouponClicked(couponId: Long) {
    AnalyticsEvent.newBuilder(5105)
            .addLong("coupon_id", couponId)
            .addLong("coupon_timestamp", Date().time)
            .send()
}

fun trackCouponViewed(couponId: Long) {
    AnalyticsEvent.newBuilder(5104)
            .addLong("coupon_id", couponId)
            .addLong("coupon_timestamp", Date().time)
            .send()
}

fun trackCouponUsed(couponId: Long) {
    AnalyticsEvent.newBuilder(5102)
            .addLong("coupon_id", couponId)
            .addLong("coupon_timestamp", Date().time)
            .send()
    // A second event with the same payload follows; each builder reads Date() on its own, so the
    // two timestamps can differ by a few milliseconds.
    AnalyticsEvent.newBuilder(1)
            .addLong("coupon_id", couponId)
            .addLong("coupon_timestamp", Date().time)
            .send()
}

fun trackCouponShared(couponId: Long) {
    AnalyticsEvent.newBuilder(5103)
            .addLong("coupon_id", couponId)
            .addLong("coupon_timestamp", Date().time)
            .send()
}

fun trackBannerClicked(source: String, bannerId: Long) {
    AnalyticsEvent.newBuilder(5303)
            .addString("source", source)
            .addLong("id", bannerId)
            .addLong("timestamp", Date().time)
            .send()
}

fun trackOffersOpened() {
    // Unlike the other events, this one carries no fields, only its id.
    AnalyticsEvent.newBuilder(5301)
            .send()
}

fun trackBannerViewed(bannerId: Long) {
    AnalyticsEvent.newBuilder(5304)
            .addLong("id", bannerId)
            .addLong("timestamp", Date().time)
            .send()
}

fun trackOffersTabSelected(tabType: String) {
    AnalyticsEvent.newBuilder(5302)
            .addString("tab_type", tabType)
            .addLong("timestamp", Date().time)
            .send()
}
