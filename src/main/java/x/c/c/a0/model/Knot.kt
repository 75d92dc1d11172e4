/*
 * Named point of interest whose poiType is set to PoiType.TollType when constructed.
 */
package x.c.c.a0.model

import app.poi.PoiType
import poi.status.PoiStatus

class Knot(val name: String) : PoiStatus() {

    init {
        poiType = PoiType.TollType
    }

}
