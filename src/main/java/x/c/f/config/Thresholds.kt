/*
 * Groups four compile-time numeric constants, reachable by name through one object.
 */
package x.c.f.config

object Thresholds {
    const val NEAR_DISTANCE = 10.0
    const val FAR_DISTANCE = 20.0
    const val MIN_LANES = 3
    const val MAX_POINTS = 100
}
