/*
 * Concrete route line element. Its builder only adds build() and reuses the inherited
 * withCoordinates and color.
 */
package app.navi.map.poi.click

class RouteLineElement(builder: RouteLineElementBuilder) : AbstractLineElement(builder) {

    class RouteLineElementBuilder : AbstractLineElementBuilder<RouteLineElementBuilder>() {
        fun build(): RouteLineElement {
            return RouteLineElement(this)
        }
    }
}
