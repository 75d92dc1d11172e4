/*
 * Reads a single integer status from the response bytes and converts it through
 * ResponseStatus.fromStatus.
 */
package app.network.messages.poi

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages6.Ordinal
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class StatusResponseMessage : ProtobufMessage() {

  /**
   * Stays UNKNOWN until parseFrom4 succeeds. A parse failure leaves the earlier value.
   */
  var status : ResponseStatus = ResponseStatus.UNKNOWN

  @Throws(InvalidProtocolBufferNanoException::class)
  override fun parseFrom4(buffer: ByteArray) {
    status = ResponseStatus.fromStatus(Ordinal.parseFrom(buffer).value)
  }
}
