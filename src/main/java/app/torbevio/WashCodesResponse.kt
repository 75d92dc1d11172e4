/*
 * Decodes a SampleList reply into WashCodeData entries, one per sample in order, copying id, name
 * and the extra3 to extra15 fields positionally.
 */
package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class WashCodesResponse  : ProtobufMessage() {
    private val _washCodes = mutableListOf<WashCodeData>()
    val washCodes: List<WashCodeData>
        get() = _washCodes


    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(data: ByteArray) {
        val response = Messages5.SampleList.parseFrom(data)
        // Clearing makes a repeated parse replace the list rather than append to it, and because
        // parsing runs first, a malformed payload throws and leaves the previous list intact.
        _washCodes.clear()
        _washCodes.addAll(response.samples.map {
            WashCodeData(
                it.id,
                it.name,
                it.extra3,
                it.extra4,
                it.extra5,
                it.extra6,
                it.extra7,
                it.extra8,
                it.extra9,
                it.extra10,
                it.extra11,
                it.extra12,
                it.extra13,
                it.extra14,
                it.extra15
            )
        })
    }
}
