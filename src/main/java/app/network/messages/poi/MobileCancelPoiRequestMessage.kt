/*
 * Builds a POI cancel request sent through KafkaCodec. Callers fill the public fields and set
 * either poiType or setPoiTypeCode before the proto object is created. The fields are read only
 * inside createSuspendableProtoObject, so changes made before that call are what reach the
 * message.
 */
package app.network.messages.poi

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaCodec
import app.net.message.ProtobufRequest
import app.poi.model.PoiType
import app.proto.messages2.Messages6.Device
import app.proto.messages2.Messages6.EventBatch
import app.proto.messages2.Messages6.Header3
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class MobileCancelPoiRequestMessage: ProtobufRequest() {

  var poiId: Long = 0
  var poiType: PoiType? = null
  var position: Coordinates = Coordinates()
  var time: Long = 0
  var course = 0
  var speed = 0

  /**
   * Fallback type code, consulted only when poiType is null.
   */
  private var poiTypeCode: Int? = null

  /**
   * The Long is narrowed with toInt, so values outside the Int range wrap: 4294967297 becomes 1.
   */
  fun setPoiTypeCode(poiType: Long) {
    this.poiTypeCode = poiType.toInt()
  }

  override suspend fun createSuspendableProtoObject(): MessageNano = EventBatch().apply {
    payload = Header(this@MobileCancelPoiRequestMessage).createHeaderAsync() as Device
    // The position is converted with this request passed in and cast to Header3.
    header = position.toMessageForRequest(this@MobileCancelPoiRequestMessage) as Header3
    timestamp = poiId
    // Speed goes into the priority field and course into the count field.
    priority = speed
    count = course
    // poiType or setPoiTypeCode must be set before sending; if neither is, this throws NullPointerException.
    kind = poiType?.value ?: poiTypeCode!!
    size = time
  }

  override fun createServerConf(): AbstractServerConf {
    return KafkaCodec()
  }

  /**
   * trimIndent strips the indentation the lines share, giving one labelled value per line.
   */
  override fun toString(): String {
    return """
               MobileCancelPoiRequestMessage long id = $poiId
               PoiTypeEnum poiType = $poiType
               Position position = $position
               long time = $time
               int course = $course
               int speed = $speed
               
               """.trimIndent()
  }

  companion object {

    private const val serialVersionUID = 5687927158139715399L

  }

}
