package app.poi.motile

import app.poi.HighwayPoi
import app.poi.PoiType
import app.poi.RoutePoi
import pl.lorletix.libraries.events.model.ILocation

data class MapMotilePoi constructor(
    override val idStr: String,
    override val speed: Int,
    override val highwayPoiType: Int,
    override var updateTime: Long,
    override val poiCoarse: Int,
    override val radius: Int,
    override val isWorking: Boolean,
    override var id: Long,
    override var location: ILocation,
    override var poiType: PoiType
) : HighwayPoi {

    /**
     * Maps by position: name→idStr, priority→highwayPoiType, duration→updateTime, count→poiCoarse,
     * isActive→isWorking, poiId→id.
     */
    constructor(iMotilePoi: RoutePoi) : this(
        iMotilePoi.name,
        iMotilePoi.speed,
        iMotilePoi.priority,
        iMotilePoi.duration,
        iMotilePoi.count,
        iMotilePoi.radius,
        iMotilePoi.isActive,
        iMotilePoi.poiId,
        iMotilePoi.location,
        iMotilePoi.poiType
    )

}
