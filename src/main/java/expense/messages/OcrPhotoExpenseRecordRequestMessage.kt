/*
 * Sends a photo's raw bytes to the main server in a BlobMessage, with a request header built from
 * this request.
 */
package expense.messages

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class OcrPhotoExpenseRecordRequestMessage(
    private val photo: ByteArray
) : ProtobufRequest() {

    override suspend fun createSuspendableProtoObject(): MessageNano {
        return Messages8.BlobMessage().apply {
            // The header is built from this instance each time the proto object is created.
            ref = Header(this@OcrPhotoExpenseRecordRequestMessage).createHeaderAsync()
            data = photo
        }
    }

    override fun createServerConf(): AbstractServerConf {
        return MainServerPacket()
    }
}
