/*
 * Copies nine ScreenAnalytics counters into a new Settings2, one per field; only this mapping
 * records which counter lands in which generically named field.
 */
package app.message

import app.analytics.usage.ScreenAnalytics
import app.proto.messages2.Messages11

fun ScreenAnalytics.toProto(): Messages11.Settings2 {
    val build = Messages11.Settings2()
    build.width=totalTime
    build.height=noGpsTime
    build.depth=noInternetTime
    build.left=outdatedPoisTime
    build.top=naviTime
    build.right=movingTime
    build.bottom=mobilePoiErrors
    build.margin=dvrTime
    build.value = pelnodexAlertTime
    return build
}
