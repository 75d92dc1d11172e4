/*
 * Builds a like request as a Messages7.Record that carries a session header, the artist and the
 * title, and sends it through MainServerCodec.
 */
package app.network.messages.radio

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2
import app.proto.messages2.Messages7
import com.google.protobuf.nano.MessageNano

class SendLikeRequest
(
	val artist: String,
	val title: String,
	val songId: Long? = null,
	val mediaId: String? = null,
	val eventId: String? = null,
)
	: ProtobufRequest()
{
	// Optional ids are written only when non-null, so an omitted songId, mediaId or eventId leaves
	// that Record field at its default.
	override suspend fun communicate(): MessageNano
	{
		return Messages7.Record().apply()
		{
			// createHeaderAsync suspends. Its result is cast to Messages2.Session2, and any other
			// type throws ClassCastException.
			owner = Header(this@SendLikeRequest).createHeaderAsync() as Messages2.Session2
			label = this@SendLikeRequest.artist
			tag = this@SendLikeRequest.title
			this@SendLikeRequest.songId?.let { timestamp = it }
			this@SendLikeRequest.mediaId?.let { comment = it }
			this@SendLikeRequest.eventId?.let { extra = it }
		}
	}

	override fun createServerConf(): AbstractServerConf = MainServerCodec()

	override fun toString() = "SendLikeRequest{}"
}
