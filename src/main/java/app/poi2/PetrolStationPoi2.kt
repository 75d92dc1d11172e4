/*
 * Builds a petrol-station point of interest from its protobuf message. fromProto turns each price
 * entry into a FuelPrice and passes the message fields to the constructor in order. It then sets
 * id, location and poiType on the new object through members inherited from PoiStatus. The
 * category comes from the message's petrol type.
 */
package app.poi2

import app.gps.model.Polygon2
import app.charging.model.FuelPrice
import app.poi.model.PromotionType
import app.poi.model.ProtoPetrolStationPoi2
import app.poi.alerts.FuelType2 as PetrolType
import app.events2.EventInfo
import app.poi.PoiType
import poi.status.PoiStatus
import app.geo.toPelnodexLocation

data class PetrolStationPoi2(
        val polygon: Polygon2,
        override val name: String,
        override val description: String,
        val recommendation: PromotionType,
        override val isActive: Boolean,
        val uokikDate: Long?,
        val petrolPrices: List<FuelPrice>,
        val jsonInfo: String?
) : PoiStatus(), EventInfo {

    /**
     * Overrides an inherited note; it starts as null, and fromProto leaves it unset.
     */
    override var note: String? = null

    companion object {
        fun fromProto(protoPetrolStationPoi: ProtoPetrolStationPoi2): PetrolStationPoi2 {
            val petrolPrices =
                    protoPetrolStationPoi.petrolPrices.map {
                        // Each proto price entry becomes one FuelPrice, keeping list order, built
                        // from its fuelType, prize and source fields passed by position.
                        FuelPrice(it.fuelType, it.prize, it.source)
                    }
            // Arguments are positional, so uokikApproved fills isActive. Reordering constructor
            // parameters could silently swap same-typed values such as name and description.
            val poi =
                    PetrolStationPoi2(
                            protoPetrolStationPoi.polygon,
                            protoPetrolStationPoi.name,
                            protoPetrolStationPoi.description,
                            protoPetrolStationPoi.recommendation,
                            protoPetrolStationPoi.uokikApproved,
                            protoPetrolStationPoi.uokikDate,
                            petrolPrices,
                            protoPetrolStationPoi.jsonInfo
                    )

            // Id and location are not constructor parameters, so they are applied after
            // construction and before the object is returned.
            poi.setId(protoPetrolStationPoi.id)
            poi.setLocation(protoPetrolStationPoi.coordinates.toPelnodexLocation())

            // Unmapped petrol types fall back to the generic fuel category
            val category: PoiType =
                    when (protoPetrolStationPoi.petrolType) {
                        PetrolType.ELECTRO -> PoiType.FuelType.ElectroCategory
                        PetrolType.OTHER -> PoiType.FuelType.OtherFuel
                        PetrolType.EVLANOR -> PoiType.FuelType.EvlanorCategory
                        PetrolType.ELECTRO_PETROL ->
                                PoiType.FuelType.ElectroPetrolCategory
                        else -> PoiType.FuelType.OtherFuel
                    }
            // OTHER and every unlisted type both give OtherFuel, while ELECTRO_PETROL, for
            // example, becomes ElectroPetrolCategory.
            poi.poiType = category
            return poi
        }
    }
}
