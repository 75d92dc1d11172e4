/*
 * Immutable point of interest for geofencing: its type, centre, radius and minimum visit time.
 */
package app.gps.model

import app.poi.model.PoiType
import pl.lorletix.libraries.network.model.Coordinates

data class GeofencingPoi(
        val id: Long,
        val poiType: PoiType,
        val position: Coordinates,
        val radius: Int,
        val minVisitTime: Long
)
