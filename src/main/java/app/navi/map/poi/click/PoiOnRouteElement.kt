/*
 * Styled layer item wrapping a PoiOnRoute. The builder's setter is private, so withPoi is the only
 * way to fill it. An element built without that call carries a null poi.
 */
package app.navi.map.poi.click

import pl.lorletix.libraries.network.model.navi.PoiOnRoute

class PoiOnRouteElement(builder: PoiOnRouteElementBuilder) : StyledLayerItem(builder) {

    val poi = builder.poi

    class PoiOnRouteElementBuilder : StyledLayerItemBuilder<PoiOnRouteElementBuilder>() {

        var poi: PoiOnRoute? = null
            private set

        fun build(): PoiOnRouteElement {
            return PoiOnRouteElement(this)
        }

        fun withPoi(poi: PoiOnRoute): PoiOnRouteElementBuilder {
            this.poi = poi
            return this
        }
    }
}
