/*
 * Decodes a serialized reply into advert campaign items, one per parsed entry.
 */
package app.network.dashboard

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages3
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class AdvertsResponse : ProtobufMessage() {

    internal var ads : MutableList<AdvertCampaignListItem> = mutableListOf()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = Messages3.RefArray.parseFromBytes(buffer)
        // Appends instead of replacing, so a second parse on the same instance keeps the earlier
        // items too.
        ads.addAll(response.items.map { AdvertCampaignListItem(it.sequence, it.offset, it.name, it.path) })
    }
}
