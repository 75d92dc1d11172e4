/*
 * Builds the protobuf request that confirms a point of interest. Callers set the public fields,
 * and createSuspendableProtoObject copies them into a Messages6.EventBatchV2 along with a header
 * built from this request. createServerConf sends the request through KafkaCodec.
 */
package app.network.messages.poi

import app.net.message.ProtobufRequest
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaCodec
import app.gps.model.Header
import app.poi.model.PoiType
import app.proto.messages2.Messages6
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class MobileConfirmPoiRequestMessage : ProtobufRequest() {
    var id = 0L
    var poiType: PoiType? = null
    var position = Coordinates()
    var time = 0L
    var course = 0
    var speed = 0

    /**
     * poiType must be set before this runs, or the !! throws NullPointerException; position must
     * convert to Messages6.Header3, or the cast throws.
     */
    public override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages6.EventBatchV2().also {
            it.payload = Header(this).createHeaderAsync()
            it.header = position.toMessageForRequest(this) as Messages6.Header3
            // The target names differ from the source names: id goes into timestamp, speed into
            // priority, course into count and time into size. Keep this mapping when changing
            // either side.
            it.timestamp = id
            it.priority = speed
            it.count = course
            it.kind = poiType!!.value
            it.size = time
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return KafkaCodec()
    }

    override fun toString(): String {
        // trimIndent strips the blank first and last lines and the shared indent. The
        // whitespace-only line before the closing quotes stays as an empty line, so the text ends
        // with a newline.
        return """
               MobileConfirmPoiRequestMessage long id = $id
               PoiTypeEnum poiType = $poiType
               Position position = $position
               long time = $time
               int course = $course
               int speed = $speed
               
               """.trimIndent()
    }

    companion object {
        private const val serialVersionUID = 8652895367738996737L
    }
}
