/*
 * Describes one map load: zoom and visible region fixed at creation, plus cells, bounding box and
 * start time that LayerLoader fills in before choosing an action.
 */
package app.layers.loader;

import com.mapbox.mapboxsdk.geometry.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

import app.map.area.GridCell;
import app.map.area.index.FloatRect;

public class LayerRequest {

    private static final int TIMEOUT_MILLIS = 20000;

    private double zoom;
    private VisibleRegion visibleRegion;
    private FloatRect boundingBox;
    private List<GridCell> bigAreas;
    private List<GridCell> smallAreas;
    /**
     * Left at 0 until stamped, so an unstamped request counts as expired because the current time
     * minus 0 is far above the timeout.
     */
    private long startTime = 0;

    public LayerRequest(double zoom, VisibleRegion visibleRegion) {
        this.zoom = zoom;
        this.visibleRegion = visibleRegion;
        smallAreas = new ArrayList<>();
        bigAreas = new ArrayList<>();
    }

    public VisibleRegion getVisibleRegion() {
        return visibleRegion;
    }

    public FloatRect getBoundingBox() {
        return boundingBox;
    }

    public List<GridCell> getBigAreas() {
        return bigAreas;
    }

    public List<GridCell> getSmallAreas() {
        return smallAreas;
    }

    public double getZoom() {
        return zoom;
    }

    /**
     * Example: stamped at 1,000 ms, it expires once the clock passes 21,000 ms; exactly 20,000 ms
     * later is not yet expired.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() - startTime > TIMEOUT_MILLIS;
    }

    public void setBoundingBox(FloatRect boundingBox) {
        this.boundingBox = boundingBox;
    }

    /**
     * Appends rather than replaces, so filling the same request twice repeats cells.
     */
    public void addBigAreas(List<GridCell> bigAreas) {
        this.bigAreas.addAll(bigAreas);
    }

    public void addSmallAreas(List<GridCell> smallAreas) {
        this.smallAreas.addAll(smallAreas);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
