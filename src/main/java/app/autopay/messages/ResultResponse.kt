/*
 * Decodes a reply holding one result code. result stays UNKNOWN before parseFrom4 runs or when the
 * code is unrecognised.
 */
package app.autopay.messages

import app.net.message.ProtobufMessage
import app.proto.messages2.ProtoMessages3

class ResultResponse : ProtobufMessage() {

    var result: ResultCode = ResultCode.UNKNOWN

    override fun parseFrom4(buffer: ByteArray) {

        ProtoMessages3.Version.parseFrom(buffer).apply {

            result = ResultCode.fromValue(version)
        }
    }
}
