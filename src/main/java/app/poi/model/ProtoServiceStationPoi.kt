/*
 * Models one service station point of interest as an immutable data class, built from a
 * Messages6.Sample2 proto message. Two repeated code fields become lists of enum values, and
 * single codes become PromotionType and DetailLevel.
 */
package app.poi.model

import app.gps.model.Polygon2
import app.poi.alerts.DetailLevel
import app.proto.messages2.Messages6
import pl.lorletix.libraries.network.model.Coordinates

data class ProtoServiceStationPoi(
    val id: Long,
    val coordinates: Coordinates,
    val polygon: Polygon2,
    val name: String,
    val rating: Double,
    val tags: List<ServiceType>,
    val recommendation: PromotionType,
    val recommendationTypeList: List<PromotionType>,
    val commentsCount: Int,
    val technicalControlType: DetailLevel,
    val discount: Int
) {

    /**
     * tags and recommendationTypeList map each entry of packedKinds and codes in order, so an
     * empty field gives an empty list. discount is copied from priority and commentsCount from
     * count.
     */
    constructor(stationPoi: Messages6.Sample2) : this(
        id = stationPoi.timestamp,
        coordinates = Coordinates(stationPoi.header),
        polygon = Polygon2(stationPoi.source),
        name = stationPoi.label,
        rating = stationPoi.ratio,
        tags = stationPoi.packedKinds.map { serviceType -> ServiceType.fromValue(serviceType) },
        recommendation = PromotionType.fromValue(stationPoi.mode),
        recommendationTypeList = stationPoi.codes.map { PromotionType.fromValue(it) },
        commentsCount = stationPoi.count,
        technicalControlType = DetailLevel.fromValue(stationPoi.level),
        discount = stationPoi.priority
    )

}
