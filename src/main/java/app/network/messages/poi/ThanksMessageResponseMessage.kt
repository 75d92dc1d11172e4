/*
 * Holds the thanks entries decoded from a RouteList response, one ThanksModel per route, each
 * stamped with the server time when it is parsed.
 */
package app.network.messages.poi

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages6.RouteList
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class ThanksMessageResponseMessage() : ProtobufMessage() {

  @Throws(InvalidProtocolBufferNanoException::class)
  override fun parseFrom4(buffer: ByteArray) {
    val routeList = RouteList.parseFrom(buffer)
    // The clear runs only after parsing succeeds, so invalid bytes leave the old list intact.
    thanksList.clear()
    for (label in routeList.routes) {
      thanksList.add(label.toThanksModel())
    }
  }

  val thanksList: MutableList<ThanksModel> = ArrayList()

  /**
   * Appends without clearing. The next parseFrom4 discards entries added here.
   */
  fun addThanks(model: ThanksModel) {
    thanksList.add(model)
  }

  override fun toString(): String = "ThanksMessageResponseMessage{" +
      "thanksList=$thanksList" +
      '}'
}
