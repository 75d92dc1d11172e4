package app.poi.model

import app.poi.alerts.AdvertPoiType
import java.io.Serializable

/**
 *  Obiekt dodatkowych danych POI dla różnych typów POI.
 */
class PoiExtraInfo(
        val poiId: Long,
        val advertPoiType: AdvertPoiType,
        var data: String?) : Serializable {

    /**
     * poiExtraInfoStatus is ignored; data always starts as an empty string here.
     */
    constructor(poiId: Long, advertPoiType: AdvertPoiType, poiExtraInfoStatus: PoiDataStatus) :
            this(poiId, advertPoiType, "")
}
