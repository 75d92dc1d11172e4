/*
 * Decodes a banner campaign response from raw bytes into DashboardAdvert entries. By default,
 * createTime records when the response object was constructed.
 */
package app.dashboard.messages

import app.vehicle.banner.BannerType
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class BannerCampaignsResponse(val createTime: Long = System.currentTimeMillis()) : ProtobufMessage() {

    var banners = mutableListOf<DashboardAdvert>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer : ByteArray) {
        val response = Messages3.Sections.parseFromBytes(
            buffer
        )

        // Clearing first makes a repeated parse replace the earlier banners rather than append to
        // them.
        banners.clear()
        banners.addAll(response.slots.map {
            // Each slot maps start time to campaign id, end time to banner id, title to URL,
            // summary to extra info, and mode to a banner type.
            DashboardAdvert(campaignId = it.startTime, bannerId = it.endTime, bannerUrl = it.getTitle(),
                    additionalInfo = it.getSummary(), advertisingBannerType = BannerType.fromValue(it.getMode()))
        })
    }

    companion object {
        private const val serialVersionUID = 5241585448258486033L
    }
}
