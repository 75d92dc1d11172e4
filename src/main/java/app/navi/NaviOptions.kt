/*
 * Arrival thresholds read by NaviTracker; copyFrom overwrites all three with another instance's
 * values.
 */
package app.navi

class NaviOptions {

    var matchRadius: Int = 4

    var requiredMatches: Int = 4

    var progressLimit: Int = 70

    fun copyFrom(other: NaviOptions) {
        matchRadius = other.matchRadius
        requiredMatches = other.requiredMatches
        progressLimit = other.progressLimit
    }
}
