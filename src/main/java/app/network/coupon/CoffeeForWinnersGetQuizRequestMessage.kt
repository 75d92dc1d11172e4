/*
 * Builds the request that fetches the quiz. communicate wraps a header built from this request in
 * a Wrapper message, and createServerConf sends it through the main server packet codec.
 */
package app.network.coupon

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.MessageNano

class CoffeeForWinnersGetQuizRequestMessage : ProtobufRequest() {
    /**
     * The header is built asynchronously from this request each time communicate runs, so it
     * reflects the request's state at send time.
     */
    override suspend fun communicate(): MessageNano = ProtoMessages3.Wrapper().apply {
        media = Header(this@CoffeeForWinnersGetQuizRequestMessage).createHeaderAsync()
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    companion object {
        private const val serialVersionUID = 7176513282240315297L
    }
}
