/*
 * Builds the request for thanks messages as a PayloadWrapper that carries only the device header,
 * sent through PoiCodec. The class holds no fields of its own, so the header is the only content
 * that can differ between requests.
 */
package app.network.messages.poi

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.PoiCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages6.Device
import app.proto.messages2.Messages6.PayloadWrapper
import com.google.protobuf.nano.MessageNano

class ThanksMessageRequestMessage : ProtobufRequest() {

  override suspend fun createSuspendableProtoObject(): MessageNano = PayloadWrapper().apply {
    payload = Header(this@ThanksMessageRequestMessage).createHeaderAsync() as Device
  }

  override fun createServerConf(): AbstractServerConf = PoiCodec()

  companion object {

    private const val serialVersionUID = -1574315652420024182L

  }

}
