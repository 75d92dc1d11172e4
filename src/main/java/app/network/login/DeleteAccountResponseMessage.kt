/*
 * Decodes a delete-account reply: parseFrom4 reads an IntValue from the bytes and maps its integer
 * to a DeleteAccountStatus through fromStatusCode.
 */
package app.network.login

import app.net.message.ProtobufMessage
import app.proto.messages2.MessageTypes2
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class DeleteAccountResponseMessage : ProtobufMessage() {

    /**
     * Set only by parseFrom4, so reading it before a parse throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deleteAccountStatus: DeleteAccountStatus

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val intValue = MessageTypes2.IntValue.parseFrom(buffer)
        deleteAccountStatus = DeleteAccountStatus.fromStatusCode(intValue.value)
    }

    enum class DeleteAccountStatus(val status: Int) {
        UNKNOWN(-1),
        OK(0),
        USER_NOT_FOUND(1);


        companion object {

            /**
             * Scans the entries in declaration order and returns the first whose status equals the
             * code, so 0 yields OK and 1 yields USER_NOT_FOUND.
             */
            fun fromStatusCode(statusCode: Int): DeleteAccountStatus {
                for (value in DeleteAccountStatus.values()) {
                    if (value.status == statusCode) {
                        return value
                    }
                }
                return USER_NOT_FOUND
            }
        }
    }
}
