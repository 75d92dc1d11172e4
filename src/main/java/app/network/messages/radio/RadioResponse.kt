/*
 * Decodes protobuf bytes into a radio response by parsing a Messages7.Stats message and copying
 * its fields into nullable properties. Every property stays null until parseFrom4 succeeds.
 */
package app.network.messages.radio

import app.net.message.ProtobufMessage
import app.proto.messages2.Messages7
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class RadioResponse: ProtobufMessage()
{
	var topList: List<Long>? = null

	var suggestionsList: List<Long>? = null

	var total: Int? = null

	var page: Int? = null

	var isFinal: Boolean? = null

	var isReady: Boolean? = null

	@Throws(InvalidProtocolBufferNanoException::class)
	override fun parseFrom4(buffer: ByteArray)
	{
		// Malformed bytes throw here, before any assignment, so a failed parse leaves earlier
		// values as they were.
		val rawResponse = Messages7.Stats.parseFrom(buffer)
		// Both lists are copied from the parsed message's repeated fields.
		this.topList = rawResponse.samples.toList()
		this.suggestionsList = rawResponse.weights.toList()
		this.total = rawResponse.count
		this.page = rawResponse.total
		this.isFinal = rawResponse.enabled
		this.isReady = rawResponse.visible
	}

}
