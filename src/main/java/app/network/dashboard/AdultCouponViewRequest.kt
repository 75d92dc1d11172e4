/*
 * Builds a main-server protobuf request whose item wrapper carries only the header, which is
 * created asynchronously from this request; no other fields are filled.
 */
package app.network.dashboard

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

internal class AdultCouponViewRequest : ProtobufRequest() {

  override suspend fun createSuspendableProtoObject(): MessageNano =
      Messages3.ItemWrapper().also {
        it.item = Header(this).createHeaderAsync()
      }

  override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
