/*
 * Parses a Condition from raw bytes into a status, error text and an optional account built by
 * AutopayAccount.fromProto; if parsing throws, the fields keep INVALID, an empty string and null.
 */
package app.autopay.messages

import app.autopay.model.AutopayAccount
import app.autopay.model.ResponseStatus
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8.Condition
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class AutopayProfileResponse : ProtobufMessage() {
    var status = ResponseStatus.INVALID
    var errorMessage = ""
    var data: AutopayAccount? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        Condition.parseFromBytes(buffer).let {
            status = ResponseStatus.fromValue(it.kind)
            errorMessage = it.text
            // If there is no detail, data stays null.
            it.detail?.let { accountData -> data = AutopayAccount.fromProto(accountData) }
        }
    }
}
