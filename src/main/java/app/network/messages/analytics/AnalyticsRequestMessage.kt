/*
 * Builds an outgoing BlobRecord from the mutable version, kind, sequence and blob fields, adds a
 * header made from this request, and pairs it with a KafkaServerPacket server configuration. The
 * fields are read only when the proto is built, so set them before that.
 */
package app.network.messages.analytics

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaServerPacket
import app.proto.messages2.Messages
import com.google.protobuf.nano.MessageNano

class AnalyticsRequestMessage() : ProtobufRequest() {

    var version: Int = 0

    var kind: Int = 0

    var sequence: Long = 0L

    var blob: ByteArray? = null

    override suspend fun createSuspendableProtoObject(): MessageNano? {
        val request = Messages.BlobRecord()
        request.meta = Header(this).createHeaderAsync()
        request.version = this.version

        request.kind = this.kind

        request.sequence = this.sequence

        // The local copy lets the null check smart-cast; a null blob skips setBlob, so the record
        // carries no blob.
        val blob = this.blob
        if (blob != null) { request.setBlob(blob) }
        return request
    }

    override fun createServerConf(): AbstractServerConf {
        return KafkaServerPacket()
    }
}
