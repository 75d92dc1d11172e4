/*
 * Builds a feedback Payload from the request header, the position converted from Coordinates, and
 * optional text, audio bytes and audio length. The payload is encoded through MainServerCodec.
 */
package app.network.messages.radio

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerCodec
import app.proto.messages2.Messages2
import app.proto.messages2.Messages7
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class SendFeedbackRequest(
    val coordinates: Coordinates,
    val text: String?,
    val audio: ByteArray?,
    val audioLength: Int?
) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        val payload = Messages7.Payload()
        payload.header = Header(this).createHeaderAsync()
        // The cast throws ClassCastException if toLatLonMessage returns anything other than a
        // Messages2.GeoPoint.
        payload.body = coordinates.toLatLonMessage() as Messages2.GeoPoint
        // Each optional part is set only when it is non-null, so a payload may carry text, audio,
        // both or neither. audioLength is set independently of audio.
        if (text != null) {
            payload.setName(text)
        }
        if (audio != null) payload.setData(audio)
        if (audioLength != null) payload.setSize(audioLength)
        return payload
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerCodec()
    }

    override fun toString(): String {
        return "SendRadioMessageRequest{" +
                "}"
    }

}
