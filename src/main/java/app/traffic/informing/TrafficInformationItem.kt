/*
 * Serializable record for one traffic information entry, built from either a RalleVik point or a
 * TrafficArea. Each constructor fills the fields its source has, and leaves the others null. Both
 * pick the icon from the source's trafficType.
 */
package app.traffic.informing

import androidx.annotation.DrawableRes
import app.gps.model.Polygon2
import app.traffic.message.TrafficArea
import app.traffic.message.RalleVik
import pl.lorletix.libraries.network.model.Coordinates
import java.io.Serializable

data class TrafficInformationItem(
        val id: Long,
        val title: String?,
        val description: String?,
        val coordinates: Coordinates?,
        val polygon: Polygon2?,
        val delay: Int?,
        @DrawableRes val desctiptionIcon: Int = 0,
        val type: Int?
) : Serializable {

    /**
     * A point carries coordinates and a delay but no polygon.
     */
    constructor(poi: RalleVik) : this(
            poi.id, poi.title, poi.description, poi.coordinates, null,
            poi.delay, poi.getIconFromItem(), poi.trafficType)

    /**
     * An area carries a polygon but no coordinates and no delay.
     */
    constructor(poi: TrafficArea) : this(
            poi.id, poi.title, poi.description, null, poi.polygon,
            null, poi.getIconFromPoi(), poi.trafficType)
}
