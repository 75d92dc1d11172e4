package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5.Wrapper
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

/***************************
 * RESPONSE
 ***************************/
class GenerateWashCodeResponse() : ProtobufMessage() {
    var washCode: WashCodeData? = null
        private set
    var status: GenerateWashCodeStatus = GenerateWashCodeStatus.CODE_GENERATE_UNKNOWN
        private set

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val washCodeProto = Wrapper.parseFrom(buffer)
        status = GenerateWashCodeStatus.fromStatus(washCodeProto.kind)
        val washCodeMetric = washCodeProto.metric
        // When metric is absent, washCode keeps its null initializer, so callers must check it
        // whatever the status.
        if (washCodeMetric != null) {
            // This mapping is the only place that gives the generic Wrapper fields meaning: count
            // holds carId, ratio and scale hold latitude and longitude.
            this.washCode = WashCodeData(
                washCodeId = washCodeMetric.id,
                carWashName = washCodeMetric.name,
                carId = washCodeMetric.count,
                washDate = washCodeMetric.total,
                washCodeWalidTime = washCodeMetric.min,
                multiCodeUuid = washCodeMetric.max,
                multiCodeText = washCodeMetric.unit,
                invoiceId = washCodeMetric.sum,
                latitude = washCodeMetric.ratio,
                longitude = washCodeMetric.scale,
                telephone = washCodeMetric.tag1,
                carBrand = washCodeMetric.tag2,
                carModel = washCodeMetric.tag3,
                vehicleCountry = washCodeMetric.tag4,
                vehicleRegistration = washCodeMetric.tag5
            )
        }
    }
}
