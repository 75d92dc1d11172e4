/*
 * Builds a Messages2.Reading request that carries a header and a route id in its stamp field. The
 * server configuration is a NaviHeaderCodec.
 */
package app.network.response

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.NaviHeaderCodec
import app.net.message.ProtobufRequest
import com.google.protobuf.nano.MessageNano
import app.proto.messages.Messages2

class RouteIdRequest(
        val routeId: Long
) : ProtobufRequest() {
    override fun getResponseModel(): MessageNano {
            val proto = Messages2.Reading()
            // The cast throws ClassCastException if createHeader returns any other type.
            proto.meta = Header(this).createHeader() as Messages2.Header
            proto.setStamp(routeId)
            return proto
        }

    override fun createServerConf(): AbstractServerConf = NaviHeaderCodec()
}
