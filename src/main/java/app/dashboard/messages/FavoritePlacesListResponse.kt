/*
 * Decodes a Batch protobuf payload into a count, a nullable more-items flag and a FavoritePlace
 * list. The list is rebuilt from scratch on each parseFrom call.
 */
package app.dashboard.messages

import app.proto.messages2.Messages3.Batch
import app.net.message.ProtobufMessage
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.Coordinates

class FavoritePlacesListResponse : ProtobufMessage() {

    var count: Int = 0
    val places : MutableList<FavoritePlace> = ArrayList()
    var hasMore: Boolean? = false

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom(buffer: ByteArray) {
        val response = Batch.parseFrom(buffer)
        this.count = response.count
        this.hasMore = response.flag
        // Clearing first keeps a reused response from mixing in places from an earlier payload.
        this.places.clear()
        // Span coordinates are widened to Double, and status is mapped through
        // FavoritePlaceType.findById.
        this.places.addAll(response.items.map { point ->
            FavoritePlace(point.timestamp, Coordinates(point.span.latitude.toDouble(), point.span.longitude.toDouble()), point.source, point.label, FavoritePlaceType.findById(point.status), point.note, point.level)
        })
    }
}
