/*
 * Parses a favorite-places response into one FavoritePlacesActionResult per cell, in the cells'
 * order.
 */
package app.dashboard.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class FavoritePlacesDataResponse : ProtobufMessage() {
    var results = mutableListOf<FavoritePlacesActionResult>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = Messages3.Bundle4.parseFromBytes(buffer)

        // Cleared first, so parsing again replaces earlier results instead of appending to them.
        results.clear()
        results.addAll(response.cells
            .map { FavoritePlacesActionResult(it.stamp, it.enabled) })
    }
}
