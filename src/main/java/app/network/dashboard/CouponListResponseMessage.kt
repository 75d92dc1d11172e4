/*
 * Parses a coupon-list response from protobuf bytes. It exposes the statement flag and the coupons
 * mapped through DashboardMapper, and sets both only inside parseFrom4.
 */
package app.network.dashboard

import app.net.message.ProtobufMessage
import app.dashboard.profile.DashboardMapper
import app.proto.messages2.Messages3
import pl.lorletix.libraries.network.model.dashboard.GeneralCoupon
import kotlin.properties.Delegates

internal class CouponListResponseMessage : ProtobufMessage() {

  /**
   * Reading this before parseFrom4 runs throws, because the delegate has no default value.
   */
  var statementAccepted by Delegates.notNull<Boolean>()
    private set

  var generalCoupons: List<GeneralCoupon> = emptyList()
    private set

  override fun parseFrom4(buffer: ByteArray) {
    val response = Messages3.Options.parseFromBytes(buffer)
    statementAccepted = response.enabled
    generalCoupons = response.flags.map { DashboardMapper.toGeneralCoupon(it) }
  }
}
