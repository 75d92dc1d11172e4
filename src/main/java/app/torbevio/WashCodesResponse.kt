package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class WashCodesResponse  : ProtobufMessage() {
    private val _washCodes = mutableListOf<WashCodeData>()
    /**
     * This is a read-only view of the backing list, so a later parse changes what callers already
     * hold.
     */
    val washCodes: List<WashCodeData>
        get() = _washCodes


    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(data: ByteArray) {
        val response = Messages5.Batch.parseFrom(data)
        // Clearing first makes a repeated parse replace the earlier codes instead of appending to
        // them.
        _washCodes.clear()
        _washCodes.addAll(response.washCodes.map {
            WashCodeData(
                it.id,
                it.carWashName,
                it.count,
                it.total,
                it.min,
                it.max,
                it.multiCodeText,
                it.sum,
                it.ratio,
                it.scale,
                it.telephone,
                it.carBrand,
                it.carModel,
                it.vehicleCountry,
                it.vehicleRegistration
            )
        })
    }
}
