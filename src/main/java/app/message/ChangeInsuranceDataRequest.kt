/*
 * Packs a registration number, an insurance end time and a price into a PriorityRecord behind a
 * Session2 header built for this request, and sends it through MainServerPacket. All three fields
 * are read inside communicate, so set them before it is called.
 */
package app.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2.Session2
import app.proto.messages2.Messages8.PriorityRecord

internal class ChangeInsuranceDataRequest : ProtobufRequest() {

    var registrationNumber: String? = null
    /**
     * insuranceEndDate and insurancePrice default to 0, so values left unset go out as zero rather
     * than being omitted.
     */
    var insuranceEndDate: Long = 0
    var insurancePrice: Int = 0

    override suspend fun communicate(): PriorityRecord {
        val build = PriorityRecord()
        // The header must come back as a Session2, or the cast throws ClassCastException.
        build.reference = Header(this@ChangeInsuranceDataRequest).createHeaderAsync() as Session2
        build.label=registrationNumber
        build.timestamp=insuranceEndDate
        build.priority=insurancePrice
        return build
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override fun toString(): String {
        return "ChangeInsuranceDataRequestMessage{" +
                "registrationNumber='" + registrationNumber + '\'' +
                ", insuranceEndDate=" + insuranceEndDate +
                ", insurancePrice=" + insurancePrice +
                '}'
    }
}
