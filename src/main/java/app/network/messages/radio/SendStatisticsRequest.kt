/*
 * Builds a radio statistics notice as a Messages7.Notice that carries a session header, the uid,
 * the converted location and optional media and event ids. It is sent through KafkaServerPacket.
 */
package app.network.messages.radio

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.KafkaServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2
import app.proto.messages2.Messages7
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

/**
 * Radio statistics request, sent with the given location.
 */
class SendStatisticsRequest
(
	val uid: String,
	val location: Coordinates,
	val mediaId: String? = null,
	val eventId: String? = null,
)
	: ProtobufRequest()
{
	// The header is awaited first, then the required fields are filled. mediaId and eventId go
	// into subtitle and note only when non-null.
	override suspend fun communicate(): MessageNano
	{
		return Messages7.Notice().apply()
		{
			header = Header(this@SendStatisticsRequest).createHeaderAsync() as Messages2.Session2
			// The uid is stored in the Notice's title field.
			title = uid
			// The converted location must be a Messages2.GeoPoint, or this cast throws.
			detail = this@SendStatisticsRequest.location.toLatLonMessage() as Messages2.GeoPoint
			this@SendStatisticsRequest.mediaId?.let { subtitle = it }
			this@SendStatisticsRequest.eventId?.let { note = it }
		}
	}

	override fun createServerConf(): AbstractServerConf = KafkaServerPacket()

	override fun toString() = "SendStatisticsRequest{}"
}
