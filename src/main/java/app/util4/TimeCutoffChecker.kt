/*
 * Reports whether the server clock has reached a fixed cutoff instant.
 */
package app.util4

import app.device.Clock2

object TimeCutoffChecker {

    fun isAfterCutoffDate(): Boolean {
        // 2020-04-01 00:00 (UTC+2)
        return Clock2.getServerTime() >= 1585692000000L
    }
}
