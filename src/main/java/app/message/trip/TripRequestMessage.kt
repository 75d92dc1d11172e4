/*
 * Gathers trip annotation fields that the caller sets and packs them into an Annotation message
 * each time the body is requested. The integer fields and the non-null strings are always copied.
 * The six nullable strings are copied only when set, so unset ones keep the message's own
 * defaults. The location is 0.0, 0.0 unless assigned, and no header is attached.
 */
package app.message.trip

import app.net.codec.AbstractServerConf
import app.net.codec.KafkaServerPacket
import app.net.message.ProtobufRequest
import app.proto.messages2.Messages11
import com.google.protobuf.nano.MessageNano
import pl.lorletix.libraries.network.model.Coordinates

class TripRequestMessage : ProtobufRequest() {

    var routeId = 0
    var duration = 0
    var score = 0
    var name: String? = null
    var address: String? = null
    var street: String? = null
    var imageUrl: String? = null
    var notes: String? = null
    var code: String? = null
    var comment: String = ""
    var reference: String = ""
    var category: String = ""
    var location: Coordinates = Coordinates(0.0, 0.0)

    override fun getResponseModel(): MessageNano {
        // The property names do not match the message fields: routeId goes to rank, duration to
        // index, score to level, comment to key and reference to title.
        val responseModel = Messages11.Annotation()
        responseModel.rank = routeId
        responseModel.key = comment
        responseModel.index = duration
        responseModel.title = reference
        responseModel.subtitle = category
        responseModel.level = score
        val detail = Messages11.Detail3()
        // Coordinates are narrowed from Double to Float, so any digits beyond float precision are
        // dropped before sending.
        detail.vertical = location.latitude.toFloat()
        detail.horizontal = location.longitude.toFloat()
        responseModel.detail = detail

        // An empty string, unlike null, passes these checks and is still sent.
        if (name != null) {
            responseModel.setTag(name)
        }
        if (address != null) {
            responseModel.setAuthor(address)
        }
        if (street != null) {
            responseModel.setSource(street)
        }
        if (imageUrl != null) {
            responseModel.setVersion(imageUrl)
        }
        if (notes != null) {
            responseModel.setCategory(notes)
        }
        if (code != null) {
            responseModel.setCode(code)
        }

        return responseModel
    }

    override fun createServerConf(): AbstractServerConf = KafkaServerPacket()
}
