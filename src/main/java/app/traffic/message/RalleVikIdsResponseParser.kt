/*
 * Decodes a response body into two lists of Long ids, taking the message's ids into ralleVikIds
 * and its deltas into trafficAreaIds, and each parseFrom4 call replaces the previous contents.
 */
package app.traffic.message

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class RalleVikIdsResponseParser : ProtobufMessage() {

    private val _ralleVikIds = mutableListOf<Long>()
    private val _trafficAreaIds = mutableListOf<Long>()

    /**
     * Returns the backing list itself, so a held reference changes on the next parse.
     */
    val ralleVikIds: List<Long>
        get() = _ralleVikIds

    val trafficAreaIds: List<Long>
        get() = _trafficAreaIds

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(responseBody: ByteArray) {
        Messages6.Stamps.parseFromBytes(responseBody).run {
            // Clearing happens only after parseFromBytes succeeds, so malformed input that throws
            // leaves both lists as they were.
            _ralleVikIds.clear()
            this.ids.forEach { _ralleVikIds += it }
            _trafficAreaIds.clear()
            this.deltas.forEach { _trafficAreaIds += it }
        }
    }

}
