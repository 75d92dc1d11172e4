/*
 * Builds a main-server protobuf request that registers a card, with the header in the payload
 * field and the card number in the label. Set cardNumber before the proto object is built; a null
 * number leaves the label null.
 */
package app.network.dashboard

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class EvlanorAlnozaRegisterCardRequestMessage : ProtobufRequest() {

  var cardNumber: String? = null

  override suspend fun createSuspendableProtoObject(): MessageNano =
      Messages3.LabeledPayloadMessage().also {
        it.payload = Header(this).createHeaderAsync()
        it.label = cardNumber
      }

  override fun createServerConf(): AbstractServerConf = MainServerPacket()

  override fun toString(): String = "EvlanorAlnozaRegisterCardRequestMessage (cardNumber=$cardNumber)"
}
