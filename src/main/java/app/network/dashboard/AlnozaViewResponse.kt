/*
 * Decodes a Record4 protobuf payload into point and coupon figures and exposes them through the
 * LocationInfo getters. Each getter returns a stored value under a different name. parseFrom4 must
 * run before the getters return anything but the defaults: zero for the numbers, an empty string
 * for the texts and null for the coordinates.
 */
package app.network.dashboard

import app.dashboard.profile.LocationInfo
import app.net.message.PassthroughMessage
import app.proto.messages2.Messages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.Coordinates

class AlnozaViewResponse : PassthroughMessage(), LocationInfo {
    private var beneficentPoints = 0L
    private var beneficentPointsDate = 0L
    private var card: String = ""
    private var userAllPoints = 0
    private var couponUrl: String = ""
    private var completedPointsPercent = 0
    private var userThisMonthPoints = 0
    private var userLastMonthPoints = 0
    private var extraPoints = 0

    private var coordinates: Coordinates? = null

    override fun getCoordinates() = coordinates

    /**
     * For example, getCreatedAt returns beneficentPoints and getCity returns card, so callers
     * reading LocationInfo get the point and coupon values.
     */
    override fun getCreatedAt() = beneficentPoints

    override fun getUpdatedAt() = beneficentPointsDate

    override fun getStatus() = userAllPoints

    override fun getAccuracyLevel() = completedPointsPercent

    override fun getZoneCode() = userThisMonthPoints

    override fun getRadius() = userLastMonthPoints

    override fun getCity() = card

    override fun getAddress() = couponUrl

    override fun getSource() = extraPoints

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        Messages3.Record4.parseFrom(buffer).also {
            beneficentPoints = it.createdTime
            beneficentPointsDate = it.updatedTime
            if (it.hasName()) card = it.getName()
            if (it.hasSize()) userAllPoints = it.getSize()
            if (it.hasLabel()) couponUrl = it.getLabel()
            completedPointsPercent = it.priority
            userThisMonthPoints = it.getLevel()
            userLastMonthPoints = it.getDepth()
            if (it.detail != null) coordinates = Coordinates(it.detail.latitude.toDouble(), it.detail.longitude.toDouble())
            if (it.hasFlags()) extraPoints = it.getFlags()
        }
    }

    /**
     * extraPoints and coordinates are not included in this string.
     */
    override fun toString(): String {
        return "AlnozaViewResponseMessage{" +
                "beneficent_points=" + beneficentPoints +
                ", beneficent_points_date=" + beneficentPointsDate +
                ", card='" + card + '\''.toString() +
                ", user_all_points=" + userAllPoints +
                ", couponUrl='" + couponUrl + '\''.toString() +
                ", completed_points_percent=" + completedPointsPercent +
                ", user_this_month_points=" + userThisMonthPoints +
                ", user_last_month_points=" + userLastMonthPoints +
                '}'.toString()
    }
}
