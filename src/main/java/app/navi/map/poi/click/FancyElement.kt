/*
 * Styled layer item for a text with an element type and route id. The values are set through
 * chained with… calls on the builder and copied into read-only fields by build().
 */
package app.navi.map.poi.click

import app.navi.traffic.extra.model.NaviElementModel.ElementType

class FancyElement(builder: FancyElementBuilder): StyledLayerItem(builder) {

    val text = builder.text

    val type = builder.type

    val routeId = builder.routeId

    /**
     * Text and type name are joined without a separator, e.g. "A" with OTHER_FANCY_ELEMENT gives
     * "AOTHER_FANCY_ELEMENT".
     */
    override fun getIdentifier(): String = text + type.name

    class FancyElementBuilder : StyledLayerItemBuilder<FancyElementBuilder>() {

        var routeId: Long = 0

        var text: String = ""

        var type: ElementType = ElementType.OTHER_FANCY_ELEMENT

        fun build(): FancyElement {
            return FancyElement(this)
        }

        fun withRouteId(routeId: Long): FancyElementBuilder {
            this.routeId = routeId
            return this
        }

        fun withText(text: String): FancyElementBuilder {
            this.text = text
            return this
        }

        fun withType(type: ElementType): FancyElementBuilder {
            this.type = type
            return this
        }
    }
}
