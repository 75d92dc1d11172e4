/*
 * Builds a Bundle2 from a UsageAnalyticsPackage: a header plus five sections of the package, each
 * converted by toProto, sent through KafkaServerPacket.
 */
package app.message

import app.analytics.usage.UsageAnalyticsPackage
import app.gps.model.Header
import app.net.codec.KafkaServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages11
import com.google.protobuf.nano.MessageNano

class LocationStatisticsRequest(val statistics: UsageAnalyticsPackage) : ProtobufRequest() {

    /**
     * This overrides getResponseModel instead of the suspending communicate and uses the
     * synchronous createHeader, so the whole message is built without suspending.
     */
    override fun getResponseModel(): MessageNano {
        val m = Messages11.Bundle2()
        m.header=Header(this@LocationStatisticsRequest).createHeader() as Messages11.Header
        m.first=statistics.map.toProto()
        m.second=statistics.report.toProto()
        m.third=statistics.background.toProto()
        m.fourth=statistics.other.toProto()
        m.fifth=statistics.car.toProto()

        return m
    }

    override fun createServerConf(): KafkaServerPacket {
        return KafkaServerPacket()
    }

}
