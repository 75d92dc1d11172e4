package app.poi

import app.events2.Poi

/**
 * Adds expiry (duration), category (priority), direction (count) and display fields to Poi; only
 * expiry is settable.
 */
interface RoutePoi : Poi {
    val duration: Long
    fun setExpiry(expiry: Long)
    val priority: Int
    val isActive: Boolean
    val count: Int
    val radius: Int
    val speed: Int
    val name: String
}
