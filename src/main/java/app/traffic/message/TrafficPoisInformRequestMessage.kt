/*
 * Builds the request sent for a batch of location updates: a Record7 carrying an asynchronously
 * built header, each position in proto form, and the optional track id, encoded through PoiCodec.
 */
package app.traffic.message

import app.gps.model.Header
import x.c.e.t.v.location.LocationUpdate
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import com.google.protobuf.nano.MessageNano
import app.proto.messages2.Messages6

class TrafficPoisInformRequestMessage(val positions: List<LocationUpdate>, val trackId: Long?) : ProtobufRequest() {

    override fun createServerConf(): AbstractServerConf {
        return PoiCodec()
    }

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        Messages6.Record7().apply {
            stamp = Header(this@TrafficPoisInformRequestMessage).createHeaderAsync() as Messages6.Device
            // Keeps the order of positions, and an empty list gives an empty details array.
            details = positions.map { it.toProto() as Messages6.Detail }.toTypedArray()
            // Sets the track id only when it is non-null; otherwise the field keeps its default.
            trackId?.run { setValue(this) }
        }.run {
            return this
        }
    }

    companion object{}

}
