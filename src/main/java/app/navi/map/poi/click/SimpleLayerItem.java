/*
 * A styled item that holds nothing beyond StyledLayerItem and, unlike the others, has a public
 * constructor.
 */
package app.navi.map.poi.click;

public class SimpleLayerItem extends StyledLayerItem {
    public SimpleLayerItem(final SimpleLayerItemBuilder builder) {
        super(builder);
    }

    public static class SimpleLayerItemBuilder extends StyledLayerItemBuilder<SimpleLayerItemBuilder> {
        public SimpleLayerItem build() {
            return new SimpleLayerItem(this);
        }
    }
}
