/*
 * Builds a play-ad request as a Messages7.Holder whose only field set here is the session header,
 * and sends it through MainServerCodec.
 */
package app.network.messages.radio

import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerCodec
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages2
import app.proto.messages2.Messages7
import com.google.protobuf.nano.MessageNano

class SendPlayAdRequestMessage
	: ProtobufRequest()
{
	override suspend fun communicate(): MessageNano
	{
		val playAdRequest = Messages7.Holder()

		playAdRequest.apply()
		{
			// The header comes from a suspending call and is cast to Messages2.Session2. The cast
			// throws if the header is another type.
			this.target = Header(this@SendPlayAdRequestMessage).createHeaderAsync() as Messages2.Session2
		}

		return playAdRequest
	}

	override fun createServerConf(): AbstractServerConf = MainServerCodec()

	override fun toString() = "SendPlayAdRequestMessage{}"

}
