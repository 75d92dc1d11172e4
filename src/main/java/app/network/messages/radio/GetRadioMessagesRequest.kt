/*
 * Asks for a page of radio messages. It sends a Range message that holds the request header and
 * the paging values, encoded through MainServerCodec.
 */
package app.network.messages.radio

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerCodec
import app.proto.messages2.Messages7
import com.google.protobuf.nano.MessageNano

/**
 * With the defaults, the request asks for 30 messages starting at offset 0.
 */
class GetRadioMessagesRequest(val limit: Int = 30, val offset: Int = 0) :
    ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val range = Messages7.Range()
        range.origin = Header(this).createHeaderAsync()
        // limit goes into end and offset goes into start, so the defaults send start 0 and end 30.
        range.end = limit
        range.start = offset
        return range
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerCodec()
    }

    override fun toString(): String {
        return "GetRadioMessagesRequest{" +
                "}"
    }

}
