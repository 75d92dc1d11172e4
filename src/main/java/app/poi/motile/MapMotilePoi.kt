/*
 * Adapts a RoutePoi to the HighwayPoi interface by copying its values into a data class and
 * serving them through getter and setter overrides. Only location, updateTime and poiType can
 * change after construction, through the setters. Some fields serve more than one meaning, so a
 * value written under one name is read back under another.
 */
package app.poi.motile

import app.poi.HighwayPoi
import app.poi.PoiType
import app.poi.RoutePoi
import pl.lorletix.libraries.events.model.ILocation

data class MapMotilePoi constructor(
    val idStr: String,
    private val speed: Int,
    val highwayPoiType: Int,
    var updateTime: Long,
    val poiCoarse: Int,
    private val radius: Int,
    val isWorking: Boolean,
    private val id: Long,
    private var location: ILocation,
    var poiType: PoiType
) : HighwayPoi {

    /**
     * Maps by position: name→idStr, priority→highwayPoiType, duration→updateTime, count→poiCoarse,
     * isActive→isWorking; HighwayPoi reads them back as expiry, category, direction and description.
     */
    constructor(iMotilePoi: RoutePoi) : this(
        iMotilePoi.name,
        iMotilePoi.speed,
        iMotilePoi.priority,
        iMotilePoi.duration,
        iMotilePoi.count,
        iMotilePoi.radius,
        iMotilePoi.isActive,
        iMotilePoi.id,
        iMotilePoi.location,
        iMotilePoi.poiType
    )

    override fun getLocation() = location
    override fun setLocation(location: ILocation) { this.location = location }
    override fun getType() = poiType
    override fun setType(type: PoiType) { poiType = type }
    override fun getExpiry() = updateTime
    override fun setExpiry(expiry: Long) { updateTime = expiry }
    /**
     * Writes the same field as setExpiry, so whichever of the two runs last decides what getExpiry
     * returns.
     */
    override fun setDuration(duration: Long) { updateTime = duration }
    override fun getId() = id
    override fun getRadius() = radius
    override fun getSpeed() = speed
    override fun getCategory() = highwayPoiType
    override fun isActive() = isWorking
    override fun getDirection() = poiCoarse
    override fun getDescription() = idStr

}
