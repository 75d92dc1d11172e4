/*
 * Parses a Span reply into a servicing status and two dates, with end going to servicingDate and
 * start to thirdPartyInsuranceDate.
 */
package app.vehicle.message

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class ServicingInsuranceDateResponse : ProtobufMessage() {

    /**
     * Assigned only by parseFrom4, so reading it, including through toString, before parsing
     * throws.
     */
    lateinit var status: ServicingStatus
    var thirdPartyInsuranceDate: Long = 0
    var servicingDate: Long = 0

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val message = Messages8.Span.parseFrom(buffer)
        status = ServicingStatus.fromCode(message.kind)
        // An absent field keeps the previous value, which is zero on a fresh instance.
        if (message.hasEnd())
            servicingDate = message.end
        if (message.hasStart())
            thirdPartyInsuranceDate = message.start
    }

    override fun toString(): String {
        return "SetServicingInsuraneDateResponseMessage " +
                "(status=${status}, third_party_insurance_date=${thirdPartyInsuranceDate}, servicing_date=${servicingDate})"
    }
}
