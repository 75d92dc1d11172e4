/*
 * Builds a request for one traffic area POI: a MetaEntry holding a header and the POI id as its
 * value.
 */
package app.dashboard.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.TrafficServerHeader
import app.net.message.ProtobufRequest
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.MessageNano

class TrafficAreaPoiDetailsRequest(private val trafficAreaPoiId: Long) : ProtobufRequest() {
    override suspend fun communicate(): MessageNano {
        val request = SettingsProto.MetaEntry()
        request.meta = Header(this).createHeaderAsync()
        // The POI id is sent as the MetaEntry value, after the header.
        request.setValue(trafficAreaPoiId)
        return request
    }

    /**
     * Unlike DashboardRequestBase subclasses, this request uses a TrafficServerHeader
     * configuration.
     */
    override fun createServerConf(): AbstractServerConf = TrafficServerHeader()

}
