/*
 * Parses a geocode reply holding a TelemetryProto.EntryList and wraps each entry in a
 * GeocodeDescription.
 */
package app.message

import app.net.message.ProtobufMessage
import app.proto.messages.TelemetryProto
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import pl.lorletix.libraries.network.model.GeocodeDescription
import java.util.ArrayList

class GeocodeResponseMessage : ProtobufMessage() {

    companion object {
        private const val serialVersionUID = 1629880104277652542L
    }

    val geocodeDescriptions: MutableList<GeocodeDescription> = ArrayList()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // Results are appended in wire order and the list is never cleared. A second call to
        // parseFrom4 therefore adds to the entries already stored.
        val entries = TelemetryProto.EntryList.parseFrom(buffer).entries
        for (entry in entries) {
            geocodeDescriptions.add(GeocodeDescription(entry))
        }
    }
}
