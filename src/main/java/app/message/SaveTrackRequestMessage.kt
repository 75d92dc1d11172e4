/*
 * Packs the track date, count, title and comment into a Messages12.Marker with a fresh header and
 * sends it through OneByteCodec.
 */
package app.message

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.OneByteCodec
import app.proto.messages2.Messages12

class SaveTrackRequestMessage : ProtobufRequest() {
    var date: Long = 0
    var count = 0
    var title: String? = null
    var comment: String? = null

    override suspend fun createSuspendableProtoObject() =
        Messages12.Marker().also {
            it.position = Header().createHeaderAsync()
            it.timestamp = date
            // count goes into the marker's level field and not into any field named for a count.
            it.level = count
            it.text = title
            it.label = comment
        }

    override fun createServerConf(): AbstractServerConf {
        return OneByteCodec()
    }

}
