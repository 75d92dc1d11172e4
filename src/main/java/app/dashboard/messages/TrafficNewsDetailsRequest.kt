/*
 * Requests the details of one traffic news item. The request is a MetaRecord that carries the
 * header built from this request and the news id. It is sent using the TrafficServerHeader
 * configuration.
 */
package app.dashboard.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.TrafficServerHeader
import app.net.message.ProtobufRequest
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.MessageNano

class TrafficNewsDetailsRequest(
    private val trafficNewsId: Long
) : ProtobufRequest() {
    override suspend fun createSuspendableProtoObject(): MessageNano = SettingsProto.MetaRecord().apply {
        meta = Header(this@TrafficNewsDetailsRequest).createHeaderAsync()
        // The news id travels in the record's value field.
        setValue(trafficNewsId)
    }

    override fun createServerConf(): AbstractServerConf = TrafficServerHeader()
}
