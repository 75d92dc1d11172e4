/*
 * A line item for a traffic jam. The builder's setLocations provides the line feature, and build()
 * copies the TrafficJam and an overlay flag into the item. Both extra values are optional: without
 * setOverlay the flag is false, and without setTrafficJam the jam is null.
 */
package app.navi.map.poi.click;

import app.layers.model.TrafficJam;

public class TrafficJamLineItem extends MapLineItem {
    private TrafficJam trafficJam;
    private boolean overlay;

    public TrafficJamLineItem(final TrafficJamLineItemBuilder builder) {
        super(builder);
        trafficJam = TrafficJamLineItemBuilder.trafficJamOf(builder);
        overlay = TrafficJamLineItemBuilder.overlayOf(builder);
    }

    public TrafficJam getTrafficJam() {
        return trafficJam;
    }

    public boolean isOverlay() {
        return overlay;
    }

    public static class TrafficJamLineItemBuilder extends MapLineItemBuilder<TrafficJamLineItemBuilder> {
        private TrafficJam trafficJam;
        private boolean overlay;

        public static TrafficJam trafficJamOf(TrafficJamLineItemBuilder builder) {
            return builder.trafficJam;
        }

        public static boolean overlayOf(TrafficJamLineItemBuilder builder) {
            return builder.overlay;
        }

        public TrafficJamLineItemBuilder setTrafficJam(TrafficJam trafficJam) {
            this.trafficJam = trafficJam;
            return this;
        }

        /**
         * The flag is only stored and returned by isOverlay(); nothing in this class acts on it.
         */
        public TrafficJamLineItemBuilder setOverlay(boolean overlay) {
            this.overlay = overlay;
            return this;
        }

        public TrafficJamLineItem build() {
            return new TrafficJamLineItem(this);
        }
    }
}
