/*
 * Decodes a protobuf EntryArray payload into GeocodeDescription objects and exposes them through a
 * read-only list view once parseFrom4 has run.
 */
package app.message

import app.net.message.ProtobufMessage
import app.proto.messages.TelemetryProto.EntryArray
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.GeocodeDescription

class GeocodeResponseMessage2 : ProtobufMessage() {

    private val geocodeDescriptionList: MutableList<GeocodeDescription> = mutableListOf()

    val geocodeDescriptions: List<GeocodeDescription>
        get() = geocodeDescriptionList

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // Entries are appended, never replaced, so parsing twice on one instance keeps the earlier
        // results, and an empty entries array leaves the list as it was.
        EntryArray.parseFrom(buffer).entries.forEach { entry -> geocodeDescriptionList.add(GeocodeDescription(entry)) }
    }

    companion object {

        private val serialVersionUID = 1629880104277652541L
    }
}
