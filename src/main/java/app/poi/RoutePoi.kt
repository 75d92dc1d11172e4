package app.poi

import app.events2.Poi

/**
 * Adds expiry and display fields to Poi; only expiry is settable.
 */
interface RoutePoi : Poi {
    fun getExpiry(): Long
    fun setExpiry(expiry: Long)
    fun getCategory(): Int
    fun isActive(): Boolean
    fun getDirection(): Int
    fun getRadius(): Int
    fun getSpeed(): Int
    fun getDescription(): String
}
