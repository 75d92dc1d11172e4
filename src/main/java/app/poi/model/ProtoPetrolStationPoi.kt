/*
 * Models one petrol station point of interest as an immutable data class, built from a
 * Messages6.Notice proto message. Plain fields are copied across, and integer-coded fields become
 * enum values through fromValue lookups.
 */
package app.poi.model

import app.gps.model.Polygon2
import app.poi.alerts.FuelType2
import app.proto.messages2.Messages6
import pl.lorletix.libraries.network.model.Coordinates

data class ProtoPetrolStationPoi(
    val id: Long,
    val coordinates: Coordinates,
    val polygon: Polygon2,
    val name: String,
    val description: String,
    val recommendation: PromotionType,
    val petrolType: FuelType2,
    val uokikApproved: Boolean
) {

    /**
     * The id comes from the message's timestamp field and the description from its author field.
     * Coordinates and polygon are built from the header and detail fields.
     */
    constructor(petrolStationPoi: Messages6.Notice) : this(
        id = petrolStationPoi.timestamp,
        coordinates = Coordinates(petrolStationPoi.header),
        polygon = Polygon2(petrolStationPoi.detail),
        name = petrolStationPoi.title,
        description = petrolStationPoi.author,
        recommendation = PromotionType.fromValue(petrolStationPoi.priority),
        petrolType = FuelType2.fromValue(petrolStationPoi.category),
        uokikApproved = petrolStationPoi.enabled
    )
}
