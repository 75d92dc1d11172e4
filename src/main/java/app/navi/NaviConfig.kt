/*
 * Process-wide navigation settings, where maxCount, dispatcher and isEnabled are mutable and
 * NaviConfigUpdater writes two of them.
 */
package app.navi

import kotlinx.coroutines.Dispatchers

object NaviConfig {
    const val NEAR_DISTANCE = 10.0
    const val MID_DISTANCE = 20.0
    const val DEFAULT_LIMIT = 50
    var maxCount = 80
    var dispatcher = Dispatchers.Default
    var isEnabled = true
}
