/*
 * Decodes a status reply into a response status, an error text and an account. The fields keep
 * their defaults until parseFrom4 runs.
 */
package app.autopay.messages

import app.autopay.model.AutopayAccount
import app.autopay.model.ResponseStatus
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8

class AutopayStatusResponse2 : ProtobufMessage() {

    var status: ResponseStatus = ResponseStatus.INVALID
    var errorMessage: String = ""
    var account: AutopayAccount? = null

    override fun parseFrom4(buffer: ByteArray) {

        Messages8.Condition.parseFromBytes(buffer).apply {

            status = ResponseStatus.fromValue(kind)
            errorMessage = text

            // account stays null when the reply has no detail block, so callers must check it
            // first.
            detail?.let {

                account = AutopayAccount.fromProto(it)
            }
        }
    }
}
