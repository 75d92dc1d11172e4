/*
 * Styled layer item wrapping a HighwayPoi. The builder's poi can only be set through withPoi, and
 * it stays null if build() is called first.
 */
package app.navi.map.poi.click

import app.poi.HighwayPoi

class PoiElement(builder: PoiElementBuilder) : StyledLayerItem(builder) {

    val poi = builder.poi

    class PoiElementBuilder : StyledLayerItemBuilder<PoiElementBuilder>() {

        var poi: HighwayPoi? = null
            private set

        fun build(): PoiElement {
            return PoiElement(this)
        }

        fun withPoi(poi: HighwayPoi): PoiElementBuilder {
            this.poi = poi
            return this
        }
    }
}
