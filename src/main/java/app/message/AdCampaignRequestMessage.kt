/*
 * Sends an advert-campaign request by wrapping the position in a Messages12.SampleRecord with a
 * fresh header and index 0, encoded through OneByteCodec.
 */
package app.message

import app.net.message.ProtobufRequest
import app.gps.model.GpsPosition
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.OneByteCodec
import app.proto.messages2.Messages12

class AdCampaignRequestMessage : ProtobufRequest() {
    var position: GpsPosition? = null
    var active = false

    override suspend fun createSuspendableProtoObject() =
        Messages12.SampleRecord().also {
            it.first = Header().createHeaderAsync()
            // position must be set before building, because casting a null result to the non-null
            // Details type throws.
            it.second = position?.toMessage() as Messages12.Details
            it.setIndex(0)
        }

    override fun createServerConf(): AbstractServerConf {
        return OneByteCodec()
    }

    companion object {
        private const val serialVersionUID = -1736954437565057172L
    }
}
