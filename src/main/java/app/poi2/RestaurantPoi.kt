/*
 * Builds a restaurant point of interest from its protobuf message and reports whether it carries a
 * promotion. fromProto passes the message fields by position and sets id and location afterwards.
 * It picks poiType from the same recommendation value that drives isOnline, so the two agree.
 */
package app.poi2

import app.gps.model.Polygon2
import app.poi.model.PromotionType
import app.poi.model.ProtoRestaurantPoi
import app.events2.Measurement
import app.poi.PoiType
import poi.status.PoiStatus
import app.geo.toPelnodexLocation

data class RestaurantPoi(
    val polygon: Polygon2,
    override val name: String,
    override val rating: Double,
    val recommendation: PromotionType,
    override val userCommented: Boolean,
    val ratingsCount: Int
) : PoiStatus(), Measurement {

    /**
     * True for every promotion value except NONE. It is computed from recommendation on each read,
     * so it cannot drift from the category chosen in fromProto.
     */
    override val isOnline: Boolean
        get() = recommendation != PromotionType.NONE

    companion object {
        fun fromProto(protoRestaurantPoi: ProtoRestaurantPoi): RestaurantPoi {
            // The message's commentsCount fills ratingsCount, and rating and userCommented are
            // copied unchanged.
            val poi =
                RestaurantPoi(
                    protoRestaurantPoi.polygon,
                    protoRestaurantPoi.name,
                    protoRestaurantPoi.rating,
                    protoRestaurantPoi.recommendation,
                    protoRestaurantPoi.userCommented,
                    protoRestaurantPoi.commentsCount
                )

            poi.setId(protoRestaurantPoi.id)
            poi.setLocation(protoRestaurantPoi.coordinates.toPelnodexLocation())

            // Any kind of recommendation marks the restaurant as recommended
            val category: PoiType =
                when (poi.recommendation) {
                    // Example: recommendation NONE gives this category and makes isOnline false,
                    // while PROMOTED gives the recommended category and true.
                    PromotionType.NONE ->
                        PoiType.RestaurantType.NoRecommendationRestaurantCategory
                    else -> PoiType.RestaurantType.RecommendedRestaurantCategory
                }
            poi.poiType = category
            return poi
        }
    }
}
