/*
 * Builds a blob-record protobuf request that carries image bytes and the image type's extension,
 * and sends it through a Kafka server configuration. Both fields start as null, so callers must
 * set the image data and file type before the proto object is built.
 */
package app.message.vehicle

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.roadservice.model.ImageType
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaServerPacket
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano

class VehicleInsuranceUploadRequestMessage : ProtobufRequest() {

  private var imageData: ByteArray? = null

  private var fileType: ImageType? = null

  override suspend fun createSuspendableProtoObject(): MessageNano =
      Messages8.BlobRecord().also {
        it.reference = Header(this).createHeaderAsync()
        // A null file type leaves the name null.
        it.name = fileType?.extension
        it.data = imageData
      }

  override fun createServerConf(): AbstractServerConf = KafkaServerPacket()

  fun setFileType(fileType: ImageType?) {
    this.fileType = fileType
  }

  fun setImageData(imgData: ByteArray) {
    imageData = imgData
  }
}
