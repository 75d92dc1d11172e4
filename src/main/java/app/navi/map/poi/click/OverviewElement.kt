/*
 * Line item flagged as overview or not. TrafficSplitterLayer places its layer above
 * navigation_route and records it, so that flushOverviews can remove it later.
 */
package app.navi.map.poi.click

class OverviewElement(builder: OverviewElementBuilder) : MapLineItem(builder) {

    val isOverview = builder.isOverview

    class OverviewElementBuilder : MapLineItemBuilder<OverviewElementBuilder>() {

        var isOverview = false

        fun build(): OverviewElement {
            return OverviewElement(this)
        }

        fun withOverview(isOverview: Boolean): OverviewElementBuilder {
            this.isOverview = isOverview
            return this
        }
    }
}
