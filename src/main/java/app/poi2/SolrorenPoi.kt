/*
 * Named solroren POI created from its proto by fromProto, which sets id, location and a fixed
 * attraction type on the PoiStatus base after construction.
 */
package app.poi2

import app.events2.NamedEvent
import app.geo.toPelnodexLocation
import app.poi.PoiType
import app.poi.model.ProtoSolrorenPoi
import poi.status.PoiStatus

/**
 * As a data class, its generated equals, hashCode and copy cover only the name.
 */
data class SolrorenPoi(override val name: String) : PoiStatus(), NamedEvent {
    companion object {
        fun fromProto(protoSolrorenPoi: ProtoSolrorenPoi): SolrorenPoi {
            SolrorenPoi(protoSolrorenPoi.name).apply {
                id = protoSolrorenPoi.id
                location = protoSolrorenPoi.coordinates.toPelnodexLocation()
                // Every solroren point gets the attraction type, whatever the proto holds.
                poiType = PoiType.AttractionType
                // Non-local return from the apply block makes the configured instance the result
                // of fromProto.
                return this
            }
        }
    }
}
