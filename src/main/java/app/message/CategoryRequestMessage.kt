/*
 * Builds a category lookup request as a TelemetryProto.Gauge and routes it through
 * GeocodeServerCodec. Callers set the optional bounds through the setters before getResponseModel
 * runs, because that method reads them only when it builds the message.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.GeocodeServerCodec
import com.google.protobuf.nano.MessageNano
import app.net.message.ProtobufRequest
import app.proto.messages.TelemetryProto

class CategoryRequestMessage(val categoryId: Long) : ProtobufRequest() {

    companion object {
        private const val serialVersionUID = 1388219295365100399L
    }

    private var lowerBound: Float? = null
    private var upperBound: Float? = null

    override fun getResponseModel(): MessageNano {
        val gauge = TelemetryProto.Gauge()
        // The header comes from Header(this), and the cast fails at runtime if createHeader
        // returns anything other than a TelemetryProto.Payload.
        gauge.payload = Header(this).createHeader() as TelemetryProto.Payload
        gauge.setTimestamp(categoryId)
        // A null bound leaves its field unset. The upper bound is written as the average and the
        // lower bound as the peak.
        upperBound?.let { gauge.setAverage(it) }
        lowerBound?.let { gauge.setPeak(it) }
        return gauge
    }

    override fun createServerConf(): AbstractServerConf {
        return GeocodeServerCodec()
    }

    fun getLowerBound(): Float? = lowerBound

    fun getUpperBound(): Float? = upperBound

    fun setLowerBound(lowerBound: Float?) {
        this.lowerBound = lowerBound
    }

    fun setUpperBound(upperBound: Float?) {
        this.upperBound = upperBound
    }
}
