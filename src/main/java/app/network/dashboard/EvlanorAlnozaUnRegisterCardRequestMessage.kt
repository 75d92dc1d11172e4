/*
 * Builds a main-server protobuf request for card unregistration that carries only the
 * asynchronously created header in its payload field; no card number is sent.
 */
package app.network.dashboard

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

internal class EvlanorAlnozaUnRegisterCardRequestMessage : ProtobufRequest() {

  override suspend fun createSuspendableProtoObject(): MessageNano =
      Messages3.PayloadWrapperMessage().also { it.payload = Header(this).createHeaderAsync() }

  override fun createServerConf(): AbstractServerConf = MainServerPacket()

  /**
   * Fixed text with no field values, since the request holds no state of its own.
   */
  override fun toString(): String = "EvlanorAlnozaUnRegisterCardRequestMessage"
}
