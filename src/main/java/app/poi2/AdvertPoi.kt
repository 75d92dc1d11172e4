/*
 * Domain model of an advert POI, built on PoiStatus and exposed as a RoadInfoPoi. The no-argument
 * constructor gives an empty placeholder, while the mapper sets id and location after
 * construction. Each advert field is served through a RoadInfoPoi getter whose name differs from
 * that field, so readers must follow that mapping. Equality and hashing add the polygon, flags,
 * image, URLs, duration and priority to the superclass state.
 */
package app.poi2

import app.gps.model.Polygon2
import app.poi.PoiType
import poi.status.PoiStatus

class AdvertPoi(advertPoiType: PoiType.AdvertPoiType,
                private val polygon: Polygon2,
                private val informEnabled: Boolean,
                private val miniatureEnabled: Boolean,
                private val poiImage: Long,
                private val navigationEnabled: Boolean,
                private val directionalEnabled: Boolean,
                private val websiteUrl: String,
                private val advertType: String,
                private val audioUrl: String,
                private val duration: Int,
                private val priority: Int) : PoiStatus(), RoadInfoPoi {
    /**
     * PoiStatus is built without arguments, so the advert type goes into its inherited poiType
     * field here.
     */
    init {
        poiType = advertPoiType
    }

    /**
     * Placeholder with unknown advert type, empty polygon, every flag false, zero image, duration
     * and priority, and empty strings.
     */
    constructor() : this(PoiType.AdvertPoiType.AdvertUnknown, Polygon2(), false, false, 0, false,
            false, "", "", "", 0, 0)

    /**
     * Wraps the single polygon in a new one-element array on each call, which is why equals and
     * hashCode compare array contents, not identity.
     */
    override fun getPolygons() = arrayOf(polygon)

    override fun getDuration(): Int = duration

    /**
     * Getter mapping: count is the priority, description the audio URL, reversed the miniature
     * flag, tunnel the directional flag, toll the inform flag, title the advert type, label the
     * website URL, length the image id, one-way the navigation flag.
     */
    override fun getCount(): Int = priority
    override fun getDescription(): String = audioUrl
    override fun isReversed(): Boolean = miniatureEnabled
    override fun isTunnel(): Boolean = directionalEnabled
    override fun isToll(): Boolean = informEnabled
    override fun getTitle(): String = advertType
    override fun getLabel(): String = websiteUrl
    override fun getLength(): Long = poiImage
    override fun isOneWay(): Boolean = navigationEnabled

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdvertPoi) return false
        // Superclass equality must hold before any advert field is compared.
        if (!super.equals(other)) return false

        if (informEnabled != other.informEnabled) return false
        if (miniatureEnabled != other.miniatureEnabled) return false
        if (poiImage != other.poiImage) return false
        if (navigationEnabled != other.navigationEnabled) return false
        if (directionalEnabled != other.directionalEnabled) return false
        if (!getPolygons().contentEquals(other.getPolygons())) return false
        if (websiteUrl != other.websiteUrl) return false
        if (audioUrl != other.audioUrl) return false
        if (duration != other.duration) return false
        return priority == other.priority
    }

    /**
     * Folds the superclass hash and each field compared in equals into a multiply-by-31 chain, so
     * equal adverts hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + getPolygons().contentHashCode()
        result = 31 * result + (if (informEnabled) 1 else 0)
        result = 31 * result + (if (miniatureEnabled) 1 else 0)
        result = 31 * result + poiImage.hashCode()
        result = 31 * result + (if (navigationEnabled) 1 else 0)
        result = 31 * result + (if (directionalEnabled) 1 else 0)
        result = 31 * result + websiteUrl.hashCode()
        result = 31 * result + audioUrl.hashCode()
        result = 31 * result + duration.hashCode()
        result = 31 * result + priority.hashCode()
        return result
    }

    /**
     * trimMargin strips each line up to and including its leading '|'.
     */
    override fun toString(): String {
        return """AdvertPoi{
            |id=$id
            |polygon=${getPolygons().contentToString()}, 
            |informEnabled=$informEnabled,
            |miniatureEnabled=$miniatureEnabled, 
            |poiImage=$poiImage, 
            |navigationEnabled=$navigationEnabled, 
            |directionalEnabled=$directionalEnabled, 
            |websiteUrl='$websiteUrl', 
            |audioUrl='$audioUrl', 
            |duration='$duration', 
            |priority='$priority'
            |}""".trimMargin()
    }
}
