/*
 * Builds a MetricSample for one answered quiz question. It copies the timestamp, the view code,
 * the question id, the correctness flag and the question counter into the sample's fields. When
 * coordinates are present, it converts them into a GeoPoint payload.
 */
package app.analytics.quiz

import app.net.message.MessageType
import app.proto.messages2.Messages
import app.proto.messages2.Messages2
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates
import x.c.e.t.v.message.ProtoMessage

class QuizAnswerEvent(
    val timestamp: Long,
    val appView: Int,
    val questionId: Long,
    val answeredCorrectly: Boolean,
    val questionCounter: Int,
    val coordinates: Coordinates?
) : ProtoMessage {

    override fun toProto(): MessageNano? {
        val request = Messages.MetricSample()
        request.timestamp = timestamp
        request.kind = appView
        request.value = questionId
        request.valid = answeredCorrectly
        request.index = questionCounter
        // When coordinates is null the payload keeps its default value. Otherwise the converted
        // message is cast to GeoPoint, and the cast throws ClassCastException if it is another
        // type.
        coordinates?.let { request.payload = it.toMessageForType(MessageType.ANALYTICS_PROTO_REQUEST_MESSAGE) as Messages2.GeoPoint }

        return request
    }
}
