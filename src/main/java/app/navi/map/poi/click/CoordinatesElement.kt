/*
 * Styled layer item pairing a coordinate with a timestamp. Both are copied from the builder, which
 * defaults to timestamp 0 and an empty Coordinates.
 */
package app.navi.map.poi.click

import pl.lorletix.libraries.network.model.Coordinates

class CoordinatesElement(builder: CoordinatesElementBuilder) : StyledLayerItem(builder) {

    var timestamp = builder.timestamp
    var coordinates = builder.coordinates

    class CoordinatesElementBuilder : StyledLayerItemBuilder<CoordinatesElementBuilder>() {

        var timestamp: Long = 0
        var coordinates: Coordinates = Coordinates()

        fun build(): CoordinatesElement {
            return CoordinatesElement(this)
        }
    }
}
