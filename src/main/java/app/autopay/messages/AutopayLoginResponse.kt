/*
 * Fills status, error text and optional registration data by parsing a LoginResult from raw bytes;
 * until parseFrom4 runs, the fields hold INVALID, an empty string and null.
 */
package app.autopay.messages

import app.autopay.model.AutopayRegistration
import app.autopay.model.ResponseStatus
import app.net.message.ProtobufMessage
import app.proto.messages2.Messages8.LoginResult
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class AutopayLoginResponse : ProtobufMessage() {
    var status = ResponseStatus.INVALID
    var errorMessage = ""
    var data: AutopayRegistration? = null

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        LoginResult.parseFrom(buffer).let {
            status = ResponseStatus.fromValue(it.kind)
            errorMessage = it.errorMessage
            // If the reply has no data, data stays null.
            it.data?.let { registrationData -> data = AutopayRegistration.fromProto(registrationData) }
        }
    }
}
