/*
 * Builds the request that reports a solved quiz. It carries only a header inside a Payload message
 * and goes through the main server packet codec.
 */
package app.network.coupon

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.MessageNano

class CoffeeForWinnersQuizSolvedRequestMessage : ProtobufRequest() {
    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    /**
     * Returns a new Payload on each call, with the header built from this request as its only
     * field.
     */
    override suspend fun communicate(): MessageNano {
        return ProtoMessages3.Payload().apply {
            media = Header(this@CoffeeForWinnersQuizSolvedRequestMessage).createHeaderAsync()
        }
    }

    companion object {
        private const val serialVersionUID = -9096185774034918711L
    }
}
