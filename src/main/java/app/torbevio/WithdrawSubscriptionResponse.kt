/*
 * Decodes a Level reply into the outcome of a subscription withdrawal, exposed as withdrawStatus.
 */
package app.torbevio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages5
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class WithdrawSubscriptionResponse : ProtobufMessage() {
    private var _withdrawStatus: ServiceWithdrawStatus =
        ServiceWithdrawStatus.SERVICE_WITHDRAW_UNKNOWN
    val withdrawStatus: ServiceWithdrawStatus
        get() = _withdrawStatus


    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(data: ByteArray) {
        val response = Messages5.Level.parseFrom(data)
        // An unmatched value gives SERVICE_WITHDRAW_UNKNOWN, the same value the field holds before
        // any parse.
        _withdrawStatus = ServiceWithdrawStatus.fromStatus(response.value)
    }
}
