/*
 * Sends an InsuranceEventBuilder's event as a protobuf route request encoded by
 * InsuranceKafkaCodec. communicate() packs the built event data and a freshly created header into
 * a Messages3.Bundle4, and no response model is declared.
 */
package app.analytics.model

import app.message.DelayedMsgTypeMessage
import app.gps.model.Header
import app.net.codec.AbstractServerConf
import app.net.codec.InsuranceKafkaCodec
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRouteRequest
import app.proto.messages.Messages3
import com.google.protobuf.nano.MessageNano

class EventRequest(val data: InsuranceEventBuilder) : ProtobufRouteRequest() {

    private val pair: Pair<Int, Int> = 9 to 11

    override fun getPair(): Pair<Int, Int> = pair

    override fun getRouteMap(): Map<Int, Class<out ProtobufMessage>> =
            mapOf(0 to DelayedMsgTypeMessage::class.java)

    override fun createServerConf(): AbstractServerConf = InsuranceKafkaCodec()

    /**
     * Returning null declares no response message type for this request.
     */
    override fun getResponseModel(): MessageNano? = null

    override suspend fun communicate(): MessageNano {
        return Messages3.Bundle4().also {
            // toEventData runs on every communicate call, so the payload reflects the builder's
            // state at send time.
            it.page = data.toEventData()
            it.header = Header(getHeaderSource()).createHeaderAsync()
        }
    }
}
