/*
 * Builds a protobuf request carrying insurance and inspection dates: callers set the two fields,
 * then communicate() packs them with a header into a RefSpan, sending inspection as end and
 * insurance as start.
 */
package app.vehicle.message

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class ServicingInsuranceDateRequest() : ProtobufRequest() {

    /**
     * Zero, the default, leaves this date out of the outgoing message.
     */
    var insuranceDate: Long = 0
    var inspectionDate: Long = 0

    override suspend fun communicate(): MessageNano {
        val message = Messages8.RefSpan()
        message.origin = Header(this).createHeaderAsync()
        // Zero means "not set", so the field is left out of the message
        if (inspectionDate != 0L) {
            message.end = inspectionDate
        }
        if (insuranceDate != 0L) {
            message.start = insuranceDate
        }
        return message
    }

    /**
     * Routes this request through the main server packet configuration.
     */
    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }

    override fun toString(): String {
        return "SetServicingInsuraneDateRequestMessage " +
                "(insurance=${insuranceDate}, inspection=${inspectionDate})"
    }
}
