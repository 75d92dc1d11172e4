/*
 * Describes a highway point of interest with settable location, type and expiry, plus read-only
 * id, radius, speed, category, direction and description.
 */
package app.poi

import pl.lorletix.libraries.events.model.ILocation

interface HighwayPoi {
    fun getLocation(): ILocation
    fun setLocation(location: ILocation)
    fun getType(): PoiType
    fun setType(type: PoiType)
    fun getExpiry(): Long
    fun setExpiry(expiry: Long)
    fun setDuration(duration: Long)
    fun getId(): Long
    fun getRadius(): Int
    fun getSpeed(): Int
    fun getCategory(): Int
    fun isActive(): Boolean
    fun getDirection(): Int
    fun getDescription(): String
}
