/*
 * Tallies how many samples fell into each device condition, plus a separate error counter, for one
 * screen. Counters only grow through recordSample, incrementPoiErrors and add, and return to zero
 * through reset. The setters are private, so outside code can read the counters but cannot set
 * them. The serialized names match the property names.
 */
package app.analytics.usage

import com.google.gson.annotations.SerializedName

class ScreenAnalytics {
    @SerializedName("totalTime")
    var totalTime: Int = 0
        private set

    @SerializedName("noGpsTime")
    var noGpsTime: Int = 0
        private set

    @SerializedName("noInternetTime")
    var noInternetTime: Int = 0
        private set

    @SerializedName("outdatedPoisTime")
    var outdatedPoisTime: Int = 0
        private set

    @SerializedName("naviTime")
    var naviTime: Int = 0
        private set

    @SerializedName("movingTime")
    var movingTime: Int = 0
        private set

    @SerializedName("dvrTime")
    var dvrTime: Int = 0
        private set

    @SerializedName("pelnodexAlertTime")
    var pelnodexAlertTime: Int = 0
        private set

    @SerializedName("mobilePoiErrors")
    var mobilePoiErrors: Int = 0
        private set

    /**
     * recordSample never touches this counter, so this is the only way it grows apart from add.
     */
    fun incrementPoiErrors() {
        mobilePoiErrors++
    }

    /**
     * Each call is one sample: totalTime always rises by one and each flag adds one to its own
     * counter, so within one instance every other time counter stays at or below totalTime. The
     * first three flags count when false. For example, (false, true, true, true, false, false,
     * false) gives totalTime 1, noGpsTime 1, naviTime 1.
     */
    fun recordSample(hasGps: Boolean, hasInternet: Boolean, poisUpToDate: Boolean, isNavi: Boolean, isMoving: Boolean, dvrEnabled: Boolean, pelnodexAlert: Boolean) {
        totalTime++
        if (!hasGps) noGpsTime++
        if (!hasInternet) noInternetTime++
        if (!poisUpToDate) outdatedPoisTime++
        if (isNavi) naviTime++
        if (isMoving) movingTime++
        if (dvrEnabled) dvrTime++
        if (pelnodexAlert) pelnodexAlertTime++
    }

    /**
     * Clears every counter, mobilePoiErrors included.
     */
    fun reset() {
        totalTime = 0
        noGpsTime = 0
        noInternetTime = 0
        outdatedPoisTime = 0
        naviTime = 0
        movingTime = 0
        dvrTime = 0
        pelnodexAlertTime = 0
        mobilePoiErrors = 0
    }

    /**
     * Adds each of the nine counters of other into this one and leaves other unchanged; the sums
     * are plain Int additions.
     */
    fun add(other: ScreenAnalytics) {
        this.totalTime += other.totalTime
        this.noGpsTime += other.noGpsTime
        this.noInternetTime += other.noInternetTime
        this.outdatedPoisTime += other.outdatedPoisTime
        this.naviTime += other.naviTime
        this.movingTime += other.movingTime
        this.dvrTime += other.dvrTime
        this.pelnodexAlertTime += other.pelnodexAlertTime
        this.mobilePoiErrors += other.mobilePoiErrors
    }

    override fun toString(): String {
        return "ScreenAnalytics(totalTime=$totalTime, noGpsTime=$noGpsTime, noInternetTime=$noInternetTime, outdatedPoisTime=$outdatedPoisTime, naviTime=$naviTime, movingTime=$movingTime, dvrTime=$dvrTime, pelnodexAlertTime=$pelnodexAlertTime, mobilePoiErrors=$mobilePoiErrors)"
    }
}
