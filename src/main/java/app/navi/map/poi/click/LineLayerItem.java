/*
 * A line item with no data beyond its points; the builder's setLocations provides the feature the
 * base constructor requires.
 */
package app.navi.map.poi.click;

public class LineLayerItem extends MapLineItem {
    public LineLayerItem(LineLayerItemBuilder builder) {
        super(builder);
    }

    public static class LineLayerItemBuilder extends MapLineItemBuilder<LineLayerItemBuilder> {
        public LineLayerItem build() {
            return new LineLayerItem(this);
        }
    }
}
