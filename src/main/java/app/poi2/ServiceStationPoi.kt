/*
 * Builds a service-station point of interest from its protobuf message and ranks its attributes
 * into one map category. fromProto passes the message fields by position and sets id and location.
 * It then runs an if-else chain in fixed priority order, where the first matching test decides
 * poiType.
 */
package app.poi2

import app.gps.model.Polygon2
import app.poi.model.PromotionType
import app.poi.model.ProtoServiceStationPoi
import app.poi.model.ServiceType
import app.poi.alerts.DetailLevel
import app.poi.PoiType
import poi.status.PoiStatus
import app.geo.toPelnodexLocation

data class ServiceStationPoi(
        val polygon: Polygon2,
        val name: String,
        val rating: Double,
        val tags: List<ServiceType>,
        val recommendationList: List<PromotionType>,
        val ratingsCount: Int,
        val technicalControlType: DetailLevel,
        val discount: Int
) : PoiStatus() {

    companion object {
        fun fromProto(protoServiceStationPoi: ProtoServiceStationPoi): ServiceStationPoi {
            // commentsCount fills ratingsCount and recommendationTypeList fills
            // recommendationList. The list may hold duplicates, but only membership is checked
            // below.
            val poi =
                    ServiceStationPoi(
                            protoServiceStationPoi.polygon,
                            protoServiceStationPoi.name,
                            protoServiceStationPoi.rating,
                            protoServiceStationPoi.tags,
                            protoServiceStationPoi.recommendationTypeList,
                            protoServiceStationPoi.commentsCount,
                            protoServiceStationPoi.technicalControlType,
                            protoServiceStationPoi.discount
                    )

            poi.setId(protoServiceStationPoi.id)
            poi.setLocation(protoServiceStationPoi.coordinates.toPelnodexLocation())

            // A technical control type takes precedence over any promotion
            val category: PoiType =
                    if (poi.technicalControlType != DetailLevel.UNKNOWN) {
                        // Any control type other than UNKNOWN lands here, whatever promotions the
                        // list holds. Only stations with UNKNOWN reach the promotion checks.
                        PoiType.CameraType.UnknownTechnicalControlCategory
                    } else if (poi.recommendationList.contains(PromotionType.PROMOTED_DISCOUNT)) {
                        // PROMOTED_DISCOUNT wins over the other promotions. A list of
                        // PELNODEX_RECOMMENDATION, PROMOTED and PROMOTED_DISCOUNT lands here.
                        PoiType.WorkshopType.PromotedDiscountServiceCategory
                    } else if (poi.recommendationList.contains(PromotionType.PELNODEX_RECOMMENDATION) &&
                                    poi.recommendationList.contains(PromotionType.PROMOTED)) {
                        // Needs both values together. For example, [PROMOTED,
                        // PELNODEX_RECOMMENDATION] gives this category, because PROMOTED_DISCOUNT
                        // was already ruled out above.
                        PoiType.WorkshopType.PromotedRecommendedServiceCategory
                    } else if (poi.recommendationList.contains(PromotionType.PELNODEX_RECOMMENDATION)) {
                        // Reached when the list has PELNODEX_RECOMMENDATION but neither PROMOTED
                        // nor PROMOTED_DISCOUNT.
                        PoiType.WorkshopType.RecommendedServiceCategory
                    } else if (poi.recommendationList.contains(PromotionType.PROMOTED)) {
                        // Reached when PROMOTED is present without PELNODEX_RECOMMENDATION or
                        // PROMOTED_DISCOUNT.
                        PoiType.WorkshopType.PromotedServiceCategory
                    } else {
                        // An empty list, or one holding only other values such as NONE, ends here.
                        PoiType.WorkshopType.DefaultServiceCategory
                    }
            // The chain never tests rating, tags or discount, so those fields do not change the
            // category.
            poi.poiType = category
            return poi
        }
    }
}
