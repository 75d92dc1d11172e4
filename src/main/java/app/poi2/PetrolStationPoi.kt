/*
 * Petrol station POI built from its proto by fromProto, which fills the constructor fields and
 * then sets id, location and a fuel-based poiType on the PoiStatus base. The brand lives in a
 * private field outside the primary constructor and is read and written through note.
 */
package app.poi2

import app.events2.EventInfo
import app.geo.toPelnodexLocation
import app.gps.model.Polygon2
import app.poi.PoiType
import app.poi.alerts.FuelType2 as PetrolType
import app.poi.model.ProtoPetrolStationPoi
import app.poi.model.PromotionType
import poi.status.PoiStatus

data class PetrolStationPoi(
        val polygon: Polygon2,
        override val name: String,
        override val description: String,
        val recommendation: PromotionType,
        override val isActive: Boolean
) : PoiStatus(), EventInfo {
    companion object {
        fun fromProto(protoPetrolStationPoi: ProtoPetrolStationPoi): PetrolStationPoi {
            // isActive is taken from the proto's uokikApproved flag.
            PetrolStationPoi(protoPetrolStationPoi.polygon,
                    protoPetrolStationPoi.name,
                    protoPetrolStationPoi.description,
                    protoPetrolStationPoi.recommendation,
                    protoPetrolStationPoi.uokikApproved
            ).apply {
                id = protoPetrolStationPoi.id
                location = protoPetrolStationPoi.coordinates.toPelnodexLocation()
                // Maps the proto fuel kind to a POI category; any value not listed falls back to
                // OtherFuel, the same category as OTHER.
                poiType = when (protoPetrolStationPoi.petrolType) {
                    PetrolType.EVLANOR -> PoiType.FuelType.EvlanorCategory
                    PetrolType.OTHER -> PoiType.FuelType.OtherFuel
                    PetrolType.ELECTRO -> PoiType.FuelType.ElectroCategory
                    PetrolType.ELECTRO_PETROL -> PoiType.FuelType.ElectroPetrolCategory
                    else -> PoiType.FuelType.OtherFuel
                }
                // Returns from fromProto itself, not only from the apply lambda, handing back the
                // configured instance.
                return this
            }
        }
    }

    /**
     * Outside the primary constructor, so the generated equals, hashCode, toString and copy ignore
     * it, and a copy starts with a null brand.
     */
    private var brand: String? = null
    override var note: String?
        get() {
            return brand
        }
        set(brand) {
            this.brand = brand
        }
}
