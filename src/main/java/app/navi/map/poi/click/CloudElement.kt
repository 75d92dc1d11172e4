/*
 * Holds a cloud marker's distance, render mode, label, coordinates and pinned and expanded flags,
 * copied from its builder. The constructor is private, so build() is the only way to create one.
 */
package app.navi.map.poi.click

import pl.lorletix.libraries.network.model.Coordinates

class CloudElement private constructor(builder: CloudElementBuilder) : StyledLayerItem(builder) {

    var distance = builder.distance
    val type = builder.type
    var label = builder.label
    var coordinates = builder.coordinates
    var isPinned = builder.isPinned
    var isExpanded = builder.isExpanded

    /**
     * Type and label are joined, e.g. "CLOUD - Home", so clouds that share type and label share an
     * identifier.
     */
    override fun getIdentifier(): String = "$type - $label"

    class CloudElementBuilder : StyledLayerItemBuilder<CloudElementBuilder>() {

        var distance: Long = 0
        var type: MarkerRenderMode = MarkerRenderMode.CLOUD
        var coordinates: Coordinates = Coordinates()
        var label: String = ""
        var isPinned: Boolean = false
        var isExpanded: Boolean = false

        fun build(): CloudElement {
            return CloudElement(this)
        }
    }
}
