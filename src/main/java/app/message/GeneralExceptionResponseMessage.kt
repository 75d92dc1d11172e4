/*
 * Reads an error reply into errorCode and message. The protobuf schema used to parse the bytes is
 * chosen by the MessageType that MessageType.valueOf gives for this class. Seven message types
 * each map to their own proto class and field names. A value is copied only when that type's
 * presence flag is set. Without it, and for any other MessageType, the defaults stay in place.
 */
package app.message

import app.net.message.MessageType
import app.net.message.ProtobufMessage
import app.proto.messages2.MessageTypes2
import app.proto.messages2.Messages12
import app.proto.messages2.Messages2
import app.proto.messages2.Messages6
import app.proto.messages2.Messages9
import app.proto.messages2.ProtoMessages2
import app.proto.messages2.ProtoMessages3
import app.roadservice.model.ErrorCode
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class GeneralExceptionResponseMessage : ProtobufMessage {

    /**
     * These three fields can be written only from inside this class, either by the constructor or
     * by parseFrom4.
     */
    var errorCode: ErrorCode = ErrorCode.UNKNOWN_ERROR_CODE
        private set
    var message: String = ""
        private set
    var extra: String = ""
        private set

    /**
     * Builds a reply locally without parsing, using the enum constant's name as the message text.
     */
    constructor(errorCode: ErrorCode) {
        this.errorCode = errorCode
        message = errorCode.name
        extra = extra
    }

    constructor()

    /**
     * Malformed bytes throw InvalidProtocolBufferNanoException from the chosen parseFrom call, and
     * the fields keep their earlier values.
     */
    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // The argument is always this same class, so each instance follows the branch that valueOf
        // returns for it.
        when (MessageType.valueOf(GeneralExceptionResponseMessage::class.java)) {
            MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_SIGN_IN -> {
                val attribute = MessageTypes2.Attribute.parseFrom(buffer)
                // If the type flag is absent, errorCode stays UNKNOWN_ERROR_CODE and message stays
                // empty.
                if (attribute.hasType()) {
                    // findByError turns the numeric code on the wire into an ErrorCode value.
                    errorCode = ErrorCode.findByError(attribute.type)
                    message = attribute.label
                }
            }
            MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_POIS -> {
                val label = Messages6.Label2.parseFromBytes(buffer)
                if (label.hasType()) {
                    errorCode = ErrorCode.findByError(label.type)
                    message = label.name
                }
            }
            MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_APP_CONFIG -> {
                val profile = Messages9.Title.parseFrom(buffer)
                if (profile.hasLevel()) {
                    errorCode = ErrorCode.findByError(profile.level)
                    message = profile.name
                }
            }
            MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_CONNECT -> {
                val filter = ProtoMessages2.Filter2.parseFrom(buffer)
                if (filter.hasType()) {
                    errorCode = ErrorCode.findByError(filter.type)
                    message = filter.name
                }
            }
            MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_MOBILE_SERVER -> {
                val typedValue = Messages12.TypedValue2.parseFrom(buffer)
                if (typedValue.hasKind()) {
                    errorCode = ErrorCode.findByError(typedValue.kind)
                    message = typedValue.name
                }
            }
            MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_TEMP_ACTIONS -> {
                val attribute = ProtoMessages3.Attribute.parseFrom(buffer)
                if (attribute.hasKind()) {
                    errorCode = ErrorCode.findByError(attribute.kind)
                    message = attribute.key
                }
            }
            MessageType.GENERAL_EXCEPTION_RESPONSE_MESSAGE_COMMON -> {
                val labeled = Messages2.Labeled.parseFromBytes(buffer)
                if (labeled.hasType()) {
                    errorCode = ErrorCode.findByError(labeled.type)
                    message = labeled.title
                }
            }
            else -> {}
        }
    }
}
