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
        override val uokikApproved: Boolean
) : PoiStatus(), EventInfo {
    companion object {
        fun fromProto(protoPetrolStationPoi: ProtoPetrolStationPoi): PetrolStationPoi {
            PetrolStationPoi(protoPetrolStationPoi.polygon,
                    protoPetrolStationPoi.name,
                    protoPetrolStationPoi.description,
                    protoPetrolStationPoi.recommendation,
                    protoPetrolStationPoi.uokikApproved
            ).apply {
                id = protoPetrolStationPoi.poiId
                location = protoPetrolStationPoi.coordinates.toPelnodexLocation()
                // Any value not listed here maps to the same category as OTHER.
                poiType = when (protoPetrolStationPoi.petrolType) {
                    PetrolType.EVLANOR -> PoiType.FuelType2.EvlanorCategory.instance
                    PetrolType.OTHER -> PoiType.FuelType2.OtherFuel.instance
                    PetrolType.ELECTRO -> PoiType.FuelType2.ElectroCategory.instance
                    PetrolType.ELECTRO_PETROL -> PoiType.FuelType2.ElectroPetrolCategory.instance
                    else -> PoiType.FuelType2.OtherFuel.instance
                }
                return this
            }
        }
    }

    /**
     * This field is kept outside the constructor, so copy() drops it and the generated equality
     * ignores it.
     */
    private var brand: String? = null
    override fun getNote(): String? {
        return brand
    }

    override fun setNote(brand: String?) {
        this.brand = brand
    }
}
