/*
 * Builds a request for details of the given RalleVik ids and traffic-area POI ids, sent through a
 * PoiCodec configuration. Each id list is copied into a long array of a Counters message, next to
 * a header stamp.
 */
package app.traffic.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano

/**
 * Both lists default to empty, which gives empty arrays in the request.
 */
class RalleVikDetailsRequestMessage(
    val ralleVikIds: List<Long> = ArrayList(),
    val trafficAreaPoiIds: List<Long> = ArrayList(),
) : ProtobufRequest() {

    override fun createServerConf(): AbstractServerConf = PoiCodec()

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val request = Messages6.Counters()

        val header = Header(this)
        // A null header passes the cast, but any header that is not a Messages6.Device throws
        // ClassCastException.
        request.stamp = header.createHeaderAsync() as Messages6.Device?

        request.samples = ralleVikIds.toLongArray()
        request.marks = trafficAreaPoiIds.toLongArray()
        return request
    }

    companion object
}
