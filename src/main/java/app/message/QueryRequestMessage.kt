/*
 * Builds a text search request as a TelemetryProto.Reading and routes it through
 * GeocodeServerCodec. The public nullable filters are set before getResponseModel, and each one
 * that is still null is left out of the message.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.GeocodeServerCodec
import com.google.protobuf.nano.MessageNano
import app.net.message.ProtobufRequest
import app.proto.messages.TelemetryProto

class QueryRequestMessage(val query: String) : ProtobufRequest() {

    companion object {
        private const val serialVersionUID = 1388219295365100398L
    }

    var openNow: Boolean? = null
    var limit: Int? = null
    var offset: Int? = null
    var rating: Float? = null
    var radius: Float? = null

    override fun getResponseModel(): MessageNano {
        val reading = TelemetryProto.Reading()
        reading.payload = Header(this).createHeader() as TelemetryProto.Payload
        // The query string is always sent as the reading's name.
        reading.setName(query)
        openNow?.let {
            reading.setEnabled(it)
        }
        limit?.let {
            reading.setCount(it)
        }
        offset?.let {
            reading.setCount(it)
        }
        // The rating is written as the minimum and the radius as the maximum. A rating of 4.5 with
        // a null radius sets only the minimum.
        rating?.let {
            reading.setMinimum(it)
        }
        radius?.let {
            reading.setMaximum(it)
        }
        return reading
    }

    override fun createServerConf(): AbstractServerConf {
        return GeocodeServerCodec()
    }
}
