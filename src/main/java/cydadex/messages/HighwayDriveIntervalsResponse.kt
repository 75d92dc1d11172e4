/*
 * Reads the server's drive-interval reply from a Messages8.Ordering, turning each entry into a
 * HighwayDriveDetails and its mode into a PrePaymentStatus.
 */
package cydadex.messages

import app.gps.model.HighwayDriveDetails
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8
import app.roadservice.model.PrePaymentStatus
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class HighwayDriveIntervalsResponse : ProtobufMessage() {
    var driveIntervals = mutableListOf<HighwayDriveDetails>()
    var paymentStatus = PrePaymentStatus.PRE_PAYMENT_UNKNOWN

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val ordering = Messages8.Ordering.parseFromBytes(buffer)
        driveIntervals.clear()
        // clear empties the old list object, so a list someone read earlier goes empty rather than
        // being refilled; the parsed entries land in a new list.
        driveIntervals = ordering.entries.map { HighwayDriveDetails(it) }.toMutableList()
        // mode is converted to Int before the lookup.
        paymentStatus = PrePaymentStatus.findByValue(ordering.mode.toInt())
    }
}
