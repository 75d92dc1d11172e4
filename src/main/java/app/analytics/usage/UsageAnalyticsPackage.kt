/*
 * Groups five ScreenAnalytics buckets, serialized under the keys map, report, background, other
 * and car. resetAll and add simply fan out to every bucket, and getTotalTime sums the buckets'
 * sample counts.
 */
package app.analytics.usage

import com.google.gson.annotations.SerializedName

class UsageAnalyticsPackage {
    @SerializedName("map")
    val map: ScreenAnalytics = ScreenAnalytics()

    @SerializedName("report")
    val report: ScreenAnalytics = ScreenAnalytics()

    @SerializedName("background")
    val background: ScreenAnalytics = ScreenAnalytics()

    @SerializedName("other")
    val other: ScreenAnalytics = ScreenAnalytics()

    @SerializedName("car")
    val car: ScreenAnalytics = ScreenAnalytics()

    fun resetAll() {
        map.reset()
        report.reset()
        background.reset()
        other.reset()
        car.reset()
    }

    /**
     * Sums the five buckets' totalTime values, so a sample recorded in one bucket counts once
     * here.
     */
    fun getTotalTime(): Int {
        return map.totalTime + report.totalTime + background.totalTime + other.totalTime + car.totalTime
    }

    /**
     * The parameter named other shadows the property other, so this.other is the bucket being
     * updated and other.other is its counterpart in the argument.
     */
    fun add(other: UsageAnalyticsPackage) {
        this.map.add(other.map)
        this.report.add(other.report)
        this.background.add(other.background)
        this.other.add(other.other)
        this.car.add(other.car)
    }

    override fun toString(): String {
        return "UsageAnalyticsPackage(map=$map, report=$report, background=$background, other=$other, car=$car)"
    }
}
