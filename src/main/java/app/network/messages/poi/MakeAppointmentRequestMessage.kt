/*
 * Builds the appointment request that goes through PoiCodec. The POI id, contact name and phone,
 * chosen brand and model, production year and fault description are copied into an Envelope4
 * beside a device header. Phone number and fault description default to empty strings.
 */
package app.network.messages.poi

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.poi.model.Brand2
import app.poi.model.Model2
import app.proto.messages2.Messages6.Device
import app.proto.messages2.Messages6.Entry2
import app.proto.messages2.Messages6.Envelope4
import app.proto.messages2.Messages6.Summary
import com.google.protobuf.nano.MessageNano

class MakeAppointmentRequestMessage(
  var poiId: Long,
  val name: String,
  val phoneNumber: String = "",
  val brand: Brand2,
  val model: Model2,
  val prodYear: Int,
  val faultDesc: String = "",
  var isResending: Boolean = false
) : ProtobufRequest() {

  override suspend fun createSuspendableProtoObject(): MessageNano = Envelope4().apply {
    // The header is built from this request and cast to Device. Any other result throws
    // ClassCastException.
    payload = Header(this@MakeAppointmentRequestMessage).createHeaderAsync() as Device
    timestamp = poiId
    title = name
    url = phoneNumber
    // The brand's id and name go into a nested Summary, and the model's into a nested Entry2.
    owner = Summary().apply {
      amount = brand.id
      unit = brand.name
    }
    source = Entry2().apply {
      weight = model.id
      text = model.name
    }
    priority = prodYear
    note = faultDesc
  }

  override fun createServerConf(): AbstractServerConf {
    return PoiCodec()
  }

}
