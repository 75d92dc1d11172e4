/*
 * Models one restaurant point of interest as an immutable data class, built from a
 * Messages6.Summary2 proto message. The promotion code is turned into a PromotionType.
 */
package app.poi.model

import app.gps.model.Polygon2
import app.proto.messages2.Messages6
import pl.lorletix.libraries.network.model.Coordinates

data class ProtoRestaurantPoi(
    val id: Long,
    val coordinates: Coordinates,
    val polygon: Polygon2,
    val name: String,
    val rating: Double,
    val recommendation: PromotionType,
    val userCommented: Boolean,
    val commentsCount: Int
) {

    /**
     * The rating is copied from ratio and userCommented from enabled. commentsCount is taken from
     * the weight field.
     */
    constructor(restaurantPoi: Messages6.Summary2) : this(
        id = restaurantPoi.timestamp,
        coordinates = Coordinates(restaurantPoi.target),
        polygon = Polygon2(restaurantPoi.source),
        name = restaurantPoi.label,
        rating = restaurantPoi.ratio,
        recommendation = PromotionType.fromValue(restaurantPoi.kind),
        userCommented = restaurantPoi.enabled,
        commentsCount = restaurantPoi.weight
    )
}
