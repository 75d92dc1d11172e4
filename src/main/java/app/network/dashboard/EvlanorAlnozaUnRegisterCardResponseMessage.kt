/*
 * Parses a card-unregistration response: the kind code decoded from protobuf bytes is converted to
 * a CardStatus.
 */
package app.network.dashboard

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages3

internal class EvlanorAlnozaUnRegisterCardResponseMessage : ProtobufMessage() {

  /**
   * Reading this before parseFrom4 runs throws, because the lateinit field is still unset.
   */
  lateinit var status: CardStatus

  override fun parseFrom4(buffer: ByteArray) {
    status = CardStatus.fromStatusCode(Messages3.KindMessage2.parseFromBytes(buffer).kind)
  }

  override fun toString(): String = "EvlanorAlnozaUnRegisterCardResponseMessage (status=$status)"
}
