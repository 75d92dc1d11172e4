/*
 * A styled point item tied to a TrafficJam and built only through TrafficLayerItemBuilder.
 * Equality and hashing come from MapLayerItem, so the jam plays no part in them.
 */
package app.navi.map.poi.click;

import app.layers.model.TrafficJam;

public class TrafficLayerItem extends StyledLayerItem {
	public static final String TRAFFIC_KEY = "traffic";
	private TrafficJam trafficJam;

	/**
	 * Private, so items come only from the builder.
	 */
	private TrafficLayerItem(final TrafficLayerItemBuilder builder) {
		super(builder);
		this.trafficJam = TrafficLayerItemBuilder.trafficJamOf(builder);
	}

	public TrafficJam getTrafficJam() {
		return trafficJam;
	}

	public static class TrafficLayerItemBuilder extends StyledLayerItemBuilder<TrafficLayerItemBuilder> {
		private TrafficJam trafficJam;

		public TrafficLayerItemBuilder setTrafficJam(final TrafficJam trafficJam) {
			this.trafficJam = trafficJam;
			return this;
		}

		public static TrafficJam trafficJamOf(final TrafficLayerItemBuilder builder) {
			return builder.trafficJam;
		}

		public TrafficLayerItem build() {
			return new TrafficLayerItem(this);
		}
	}
}
