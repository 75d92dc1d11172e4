/*
 * Keeps one process-wide list of Poi objects guarded by a single lock: setPois swaps in a new set,
 * getPois hands out a snapshot, and findPoi scans for an id.
 */
package app.map.overlay;

import java.util.ArrayList;
import java.util.List;

import app.events2.Poi;

public class PoiCache {
    private static final Object lock = new Object();

    private static final List<Poi> pois = new ArrayList<>();

    public static List<Poi> getPois() {
        synchronized (lock) {
            // Returns a copy, so callers may iterate it while setPois runs on another thread.
            return new ArrayList<>(pois);
        }
    }

    public static Poi findPoi(long poiId) {
        synchronized (lock) {
            for (Poi poi : pois) {
                if (poi.getId() == poiId) {
                    return poi;
                }
            }
            return null;
        }
    }

    public static void setPois(List<Poi> markers) {
        synchronized (lock) {
            pois.clear();
            pois.addAll(markers);
        }
    }
}
