/*
 * Builds a vehicle history request carrying a header, a start time and an opaque byte cluster,
 * routed through the main server configuration.
 */
package app.network.dashboard

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano

class VehicleHistoryRequest : ProtobufRequest() {

    private var cluster : ByteArray? = null
    /**
     * Sent as the message's sequence, and stays 0 unless set before communicate().
     */
    var startTime = 0L

    companion object {
        private const val serialVersionUID: Long = -8873761167905529757
    }

    override suspend fun communicate(): MessageNano {
        val sq = Messages3.BlobRecord()
        sq.meta = Header(this).createHeaderAsync()
        sq.sequence = startTime
        // Null when setCluster was never called.
        sq.data = cluster
        return sq
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    fun setCluster(cluster: ByteArray) {
        this.cluster = cluster
    }
}
