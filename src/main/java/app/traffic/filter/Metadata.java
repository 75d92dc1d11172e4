package app.traffic.filter;

/**
 * How many jam markers DynamicZoomFilter keeps at a map zoom: fewer the further out the map is.
 * Closer in than the last band there is no cap.
 */
public enum Metadata {
    COUNTRY(0, 8, 5),
    REGION(8, 10, 10),
    CITY(10, 12, 20);

    private final double minZoom;
    private final double maxZoom;
    private final int numberOfMarkers;

    Metadata(double minZoom, double maxZoom, int numberOfMarkers) {
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.numberOfMarkers = numberOfMarkers;
    }

    public int getNumberOfMarkers() {
        return numberOfMarkers;
    }

    /**
     * Null when the zoom lies in no band, i.e. no cap.
     */
    public static Metadata getStateForZoom(double zoom) {
        for (Metadata state : values()) {
            if (zoom >= state.minZoom && zoom < state.maxZoom) {
                return state;
            }
        }
        return null;
    }
}
