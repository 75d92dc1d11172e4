/*
 * A styled map item that also carries a Poi; it can be built only through MapPoiItemBuilder.
 */
package app.navi.map.poi.click;

import app.events2.Poi;

public class MapPoiItem extends StyledLayerItem {
    private Poi poi;

    private MapPoiItem(final MapPoiItemBuilder builder) {
        super(builder);
        this.poi = MapPoiItemBuilder.poiOf(builder);
    }

    public Poi getPoi() {
        return poi;
    }

    @Override
	public boolean equals(Object o) {
		// Another MapPoiItem with a different Poi id is unequal at once; otherwise the base
		// comparison decides. hashCode is inherited and ignores the Poi. A null Poi on either side
		// throws here.
		if (o instanceof MapPoiItem && getPoi().getId() != ((MapPoiItem) o).getPoi().getId()) {
			return false;
		}
		return super.equals(o);
	}

    public static class MapPoiItemBuilder extends StyledLayerItemBuilder<MapPoiItemBuilder> {
        private Poi poi;

        public static Poi poiOf(final MapPoiItemBuilder builder) {
            return builder.poi;
        }

        public MapPoiItemBuilder setPoi(final Poi poi) {
            this.poi = poi;
            return this;
        }

        public MapPoiItem build() {
            return new MapPoiItem(this);
        }
    }
}
