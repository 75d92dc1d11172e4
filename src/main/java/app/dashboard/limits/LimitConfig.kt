/*
 * Holds two fixed integers: a count of 10 and a limit of 10000.
 */
package app.dashboard.limits

class LimitConfig {

    val count: Int = 10

    val limit: Int = 10000

}
