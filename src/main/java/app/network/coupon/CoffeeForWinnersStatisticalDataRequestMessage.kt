/*
 * Reports one answered quiz question to the server as an Event message sent through the main
 * server packet codec. The constructor fixes the question set, question, counter, correctness flag
 * and timestamp. The optional coordinates are set afterwards and must be assigned before
 * communicate runs if they are to appear in the event.
 */
package app.network.coupon

import app.net.message.ProtobufRequest
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.MainServerPacket
import app.proto.messages2.ProtoMessages3
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class CoffeeForWinnersStatisticalDataRequestMessage(
        val questionSetId: Int,
        val questionId: Int,
        val questionCounter: Int,
        private val isAnsweredCorrectly: Boolean,
        val questionTimestamp: Long
) : ProtobufRequest() {
    /**
     * Optional location, converted into a Measure message when communicate builds the event.
     */
    var coordinates: Coordinates? = null
    /**
     * Java-style accessor for the private constructor flag; communicate reads the flag through it.
     */
    fun isAnsweredCorrectly(): Boolean = isAnsweredCorrectly
    override suspend fun communicate(): MessageNano? {
        val message = ProtoMessages3.Event()
        message.media = Header(this).createHeaderAsync()
        message.enabled = isAnsweredCorrectly()
        message.measure = coordinates?.toMessageForRequest(this) as ProtoMessages3.Measure
        // The protocol field names differ from the request's names: questionCounter goes to
        // retries, questionSetId to source and questionId to target.
        message.retries = questionCounter
        message.source = questionSetId
        message.target = questionId
        message.timestamp = questionTimestamp
        return message
    }

    override fun createServerConf(): AbstractServerConf = MainServerPacket()

    companion object {
        private const val serialVersionUID = 1637950984038514598L
    }
}
