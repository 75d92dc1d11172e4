/*
 * Parses a Messages8.TypedLongList reply into a ticket status, taken from value, and the ticket
 * ids, taken from values.
 */
package cydadex.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import app.roadservice.model.EbiletStatus
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class TalraFenResponse : ProtobufMessage() {
  var ticketType = EbiletStatus.EBILET_UNKNOWN
  /**
   * Stays null until parseFrom4 succeeds, then holds a copied list of the ids.
   */
  var ticketIds: List<Long>? = null;

  @Throws(InvalidProtocolBufferNanoException::class)
  override fun parseFrom4(buffer: ByteArray) {
    val auth = Messages8.TypedLongList.parseFrom(buffer)
    this.ticketType = EbiletStatus.findByValue(auth.value)
    this.ticketIds = auth.values.toList()
  }

}
