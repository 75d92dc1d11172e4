/*
 * Holds a petrol station point with its outline polygon, promotion, fuel type, approval state and
 * price list. It can be built from a Messages6.Document2 message. The secondary constructor
 * converts the numeric codes with PromotionType.fromValue and FuelType2.fromValue, and converts
 * each price entry with toPetrolPriceWithSource.
 */
package app.poi.model

import app.gps.model.Polygon2
import app.poi.alerts.FuelType2
import app.proto.messages2.Messages6
import pl.lorletix.libraries.network.model.Coordinates

data class ProtoPetrolStationPoi2(
    val id: Long,
    val coordinates: Coordinates,
    val polygon: Polygon2,
    val name: String,
    val description: String,
    val recommendation: PromotionType,
    val petrolType: FuelType2,
    val uokikApproved: Boolean,
    val uokikDate: Long?,
    val petrolPrices: List<PetrolPriceWithSource>,
    val jsonInfo: String?
) {

    /**
     * Optional message fields are checked with their has-methods first. A missing revision gives a
     * null uokikDate, while a missing comment gives an empty jsonInfo string, so jsonInfo is never
     * null when built here.
     */
    constructor(petrolStationPoi: Messages6.Document2) : this(
        id = petrolStationPoi.timestamp,
        coordinates = Coordinates(petrolStationPoi.header),
        polygon = Polygon2(petrolStationPoi.detail),
        name = petrolStationPoi.title,
        description = petrolStationPoi.author,
        recommendation = PromotionType.fromValue(petrolStationPoi.priority),
        petrolType = FuelType2.fromValue(petrolStationPoi.category),
        uokikApproved = petrolStationPoi.getEnabled(),
        uokikDate = if (petrolStationPoi.hasRevision()) petrolStationPoi.getRevision() else null,
        petrolPrices = petrolStationPoi.entries.map { petrolPriceWithSource ->
            petrolPriceWithSource.toPetrolPriceWithSource() },
        jsonInfo = if (petrolStationPoi.hasComment()) petrolStationPoi.getComment() else ""
    )

}
