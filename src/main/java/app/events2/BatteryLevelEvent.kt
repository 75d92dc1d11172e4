/*
 * Data class carrying current and previous battery percentage plus charging state.
 */
package app.events2

data class BatteryLevelEvent(
    val batteryPct: Float,
    val previousBatteryPct: Float,
    val isCharging: Boolean
)
