/*
 * Builds a StatusFilter over AbstractPoi whose acceptedTypes gets five POI classes at
 * construction; StatusFilter decides how they are matched.
 */
package app.pager.types

import app.poi.model.types.PoiInformStatus
import app.poi.model.types.PolygonPoi
import app.poi.model.types.RoadPoiInform
import app.poi.model.types.SectionPoi
import app.poi.model.types.UserPoi
import app.poi.model2.AbstractPoi

class ItemTypeRegistry : StatusFilter<AbstractPoi>() {

    init {
        acceptedTypes.add(UserPoi::class.java)
        acceptedTypes.add(SectionPoi::class.java)
        acceptedTypes.add(PolygonPoi::class.java)
        acceptedTypes.add(RoadPoiInform::class.java)
        acceptedTypes.add(PoiInformStatus::class.java)
    }
}
