/*
 * Builds a reminder notification request for the main server, carrying a header and the code of
 * the chosen PushType.
 */
package app.autopay.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.MessageNano

class RemindNotificationRequest(
    private val pushType: PushType
) : ProtobufRequest() {

    override suspend fun communicate(): MessageNano {
        return ProtoMessages3.Info().apply {

            media = Header(this@RemindNotificationRequest).createHeaderAsync()

            // The code comes from PushType.value, so REGULAR sends 1 and PROMOTION sends 2.
            priority = pushType.value
        }
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
