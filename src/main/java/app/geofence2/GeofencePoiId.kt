/*
 * Identifies a geofence by POI id and type, encoded as "poiId|typeValue" for a request id and
 * parsed back from that string. Equality and hashing use only poiId and poiType, never the id
 * string.
 */
package app.geofence2

import app.poi.model.PoiType

class GeofencePoiId {
    val poiId: Long
    val poiType: PoiType
    val id: String

    constructor(poiId: Long, poiType: PoiType) {
        this.poiId = poiId
        this.poiType = poiType
        id = "$poiId|${poiType.value}"
    }

    // Parses an id in the "poiId|poiTypeValue" form and keeps it as given
    constructor(requestId: String) {
        id = requestId
        // "42|3" gives poiId 42 and type value 3. A string with no "|" or with non-numeric parts
        // throws here or below.
        val parts = requestId.split("|")
        poiId = parts[0].toLong()
        poiType = PoiType(parts[1].toInt())
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as GeofencePoiId
        if (poiId != other.poiId) return false
        return poiType == other.poiType
    }

    override fun hashCode(): Int {
        var result = poiId.hashCode()
        result = 31 * result + poiType.hashCode()
        return result
    }

    override fun toString(): String {
        return "GeofencePoiId(poiId=$poiId, poiType=$poiType)"
    }
}
