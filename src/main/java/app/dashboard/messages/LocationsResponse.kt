/*
 * Decodes a server reply into one main location plus its child locations, each turned into
 * LocationData with optional weather and traffic parts. parseFrom4 must run before location is
 * read, because location is lateinit and is only set there. The child list is cleared on each
 * parse, so repeated parses replace the list rather than add to it.
 */
package app.dashboard.messages

import app.net.message.ProtobufMessage
import app.proto.messages.SettingsProto
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class LocationsResponse : ProtobufMessage() {
    lateinit var location: LocationData
    val locations: MutableList<LocationData> = mutableListOf()

    /**
     * Position y goes first and x second into Location2. A missing sprite or missing bounds leaves
     * the matching weather or traffic field null.
     */
    private fun convertLocation(location: SettingsProto.Element): LocationData {
        return LocationData(
            Location2(
                location.position.y,
                location.position.x
            ),
            location.primaryText,
            location.secondaryText,
            location.primaryValue,
            location.secondaryValue,
            location.sprite?.let {
                // An unlisted kind id maps to WeatherCondition.UNKNOWN through fromId rather than
                // failing.
                WeatherData(
                    it.opacity,
                    it.scale,
                    it.width,
                    it.height,
                    it.depth,
                    it.layer,
                    it.tag,
                    WeatherCondition.fromId(it.kind),
                    it.label
                )
            },
            location.bounds?.let { TrafficInfoData(it.offset, it.min, it.max) }
        )
    }

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        // Malformed bytes throw InvalidProtocolBufferNanoException here, before any field is
        // changed, so earlier results stay in place.
        val locationsProto = SettingsProto.ElementGroup.parseFrom(buffer)
        location = convertLocation(locationsProto.root)
        locations.clear()
        locations.addAll(locationsProto.children.map { convertLocation(it) })
    }

    // Fixed traffic info for a few known place names
    fun findCityInfo(city: String): TrafficInfoData? = when {
        // Checks run top to bottom and match by substring, so the first listed name found in the
        // string wins. For example, a string containing both Piła and Sejny returns the Piła entry
        // (6, 94, 6), and a string with no listed name returns null.
        city.contains("Gdańsk") -> TrafficInfoData(1, 56, 6)
        city.contains("Niżańska") -> TrafficInfoData(2, 69, 7)
        city.contains("Woźna") -> TrafficInfoData(3, 20, 3)
        city.contains("Świeradów") -> TrafficInfoData(4, 185, 10)
        city.contains("Brenna") -> TrafficInfoData(5, 133, 10)
        city.contains("Piła") -> TrafficInfoData(6, 94, 6)
        city.contains("Gostyń") -> TrafficInfoData(7, 25, 3)
        city.contains("Sejny") -> TrafficInfoData(8, 107, 10)
        city.contains("Lubsko") -> TrafficInfoData(9, 93, 4)
        city.contains("Tulce") -> TrafficInfoData(10, 1, 1)
        else -> null
    }
}
