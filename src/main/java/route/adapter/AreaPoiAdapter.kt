/*
 * Wraps PoiData as an Incident, copying its values once at construction; originalId is exposed as
 * timestamp, and the geometry ids are exposed as level and count.
 */
package route.adapter

import app.navigation.model.Incident
import app.route.model.PoiData

class AreaPoiAdapter(areaPoiData: PoiData): Incident {
    private val originalId: Long = areaPoiData.originalId

    override val timestamp: Long
        get() = originalId

    override val type: Int = areaPoiData.type

    override val level: Int = areaPoiData.endGeometryId

    override val count: Int = areaPoiData.startGeometryId

    override val description: String = areaPoiData.description

}
