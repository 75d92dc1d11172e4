/*
 * Builds a main-server protobuf request whose container holds only the header, which is created
 * asynchronously from this request; no other fields are set.
 */
package app.network.dashboard

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

internal class AchievementViewRequestMessage : ProtobufRequest() {

  companion object {
    /**
     * Constant serialization version identifier for this class.
     */
    private const val serialVersionUID = 4916101782361909231L
  }

  override suspend fun createSuspendableProtoObject(): MessageNano =
      Messages3.Container2().also {
        it.detail = Header(this).createHeaderAsync()
      }

  override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
