/*
 * Builds a request for one car repair shop's details, sending a header and the shop id, routed
 * through the main server configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class CarRepairShopDetailsRequest : ProtobufRequest(){

    /**
     * Sent as-is, and left at 0 unless a caller sets it before communicate().
     */
    var shopId = 0L

    companion object {
        private const val serialVersionUID: Long = 5732025966948508287
    }

    override suspend fun communicate(): MessageNano {
        val sq = Messages3.SequencedRecord()
        sq.meta = Header(this).createHeaderAsync()
        sq.sequence = shopId
        return sq
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()
}
