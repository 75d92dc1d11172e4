/*
 * Styled layer item with an optional title and timestamp, compared by value rather than by
 * reference.
 */
package app.navi.map.poi.click

class LocationCloudElement(builder: LocationCloudElementBuilder) : StyledLayerItem(builder) {

    var title = builder.title

    var timestamp = builder.timestamp

    /**
     * Equality needs the same runtime class plus equal title, timestamp and identifier. Two nulls
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationCloudElement

        if (title != other.title) return false
        if (timestamp != other.timestamp) return false
        if (identifier != other.identifier) return false

        return true
    }

    /**
     * The hash uses the same three fields as equals, so equal elements hash alike. A null title,
     * timestamp or identifier contributes 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31*result*31 + (timestamp?.hashCode() ?: 0)
        result = 31*result + (identifier?.hashCode() ?: 0)
        return result
    }

    class LocationCloudElementBuilder : StyledLayerItemBuilder<LocationCloudElementBuilder>() {

        var title: String? = null

        var timestamp: Long? = null

        fun build(): LocationCloudElement {
            return LocationCloudElement(this)
        }
    }
}
