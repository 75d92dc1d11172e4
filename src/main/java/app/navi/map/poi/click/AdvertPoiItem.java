/*
 * A styled map item that carries an advert POI and a URL, on top of the position, image and style
 * data from StyledLayerItem. build() passes the builder to the private constructor, which copies
 * the two values out through the builder's static accessors. Neither value is required, so either
 * may be null.
 */
package app.navi.map.poi.click;

import app.layers.model.AdvertPoi;

public class AdvertPoiItem extends StyledLayerItem {
    private AdvertPoi advertPoi;
    private String advertUrl;

	/**
	 * super(builder) runs first, so the inherited check for a missing feature throws before the
	 * advert fields are read.
	 */
	private AdvertPoiItem(final AdvertPoiItemBuilder builder) {
		super(builder);
        this.advertPoi = AdvertPoiItemBuilder.advertPoiOf(builder);
        this.advertUrl = AdvertPoiItemBuilder.advertUrlOf(builder);
	}

    public AdvertPoi getAdvertPoi() {
        return advertPoi;
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public static class AdvertPoiItemBuilder extends StyledLayerItemBuilder<AdvertPoiItemBuilder> {
        private AdvertPoi advertPoi;
        private String advertUrl;

        public static AdvertPoi advertPoiOf(final AdvertPoiItemBuilder builder) {
            return builder.advertPoi;
        }

        public static String advertUrlOf(final AdvertPoiItemBuilder builder) {
            return builder.advertUrl;
        }

        public AdvertPoiItemBuilder setAdvertPoi(final AdvertPoi advertPoi) {
            this.advertPoi = advertPoi;
            return this;
        }

        public AdvertPoiItemBuilder setAdvertUrl(final String url) {
            this.advertUrl = url;
            return this;
        }

        public AdvertPoiItem build() {
            return new AdvertPoiItem(this);
        }
    }
}
