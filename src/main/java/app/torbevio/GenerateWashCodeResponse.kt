package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5.SampleStatus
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
        val washCodeProto = SampleStatus.parseFrom(buffer)
        status = GenerateWashCodeStatus.fromStatus(washCodeProto.state)
        val washCodeMetric = washCodeProto.sample
        // When sample is absent, washCode keeps its null initializer, so callers must check it
        // whatever the status.
        if (washCodeMetric != null) {
            // This mapping is the only place that gives the generic Sample fields meaning: extra3
            // holds carId, extra9 and extra10 hold latitude and longitude.
            this.washCode = WashCodeData(
                washCodeId = washCodeMetric.id,
                carWashName = washCodeMetric.name,
                carId = washCodeMetric.extra3,
                washDate = washCodeMetric.extra4,
                washCodeWalidTime = washCodeMetric.extra5,
                multiCodeUuid = washCodeMetric.extra6,
                multiCodeText = washCodeMetric.extra7,
                invoiceId = washCodeMetric.extra8,
                latitude = washCodeMetric.extra9,
                longitude = washCodeMetric.extra10,
                telephone = washCodeMetric.extra11,
                carBrand = washCodeMetric.extra12,
                carModel = washCodeMetric.extra13,
                vehicleCountry = washCodeMetric.extra14,
                vehicleRegistration = washCodeMetric.extra15
            )
        }
    }
}
