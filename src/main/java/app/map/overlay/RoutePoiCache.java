/*
 * Process-wide store for PoiOnRoute entries with the same shape as PoiCache: one lock, whole-list
 * replacement, snapshot reads and lookup by id.
 */
package app.map.overlay;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.navi.PoiOnRoute;

public class RoutePoiCache {
    private static final Object lock = new Object();

    private static final List<PoiOnRoute> routePois = new ArrayList<>();

    public static List<PoiOnRoute> getPois() {
        synchronized (lock) {
            return new ArrayList<>(routePois);
        }
    }

    public static PoiOnRoute findPoi(long poiId) {
        synchronized (lock) {
            for (PoiOnRoute poi : routePois) {
                // Linear scan; with duplicate ids the earliest entry in the list given to setPois
                // wins, and null means no match.
                if (poi.getId() == poiId) {
                    return poi;
                }
            }
            return null;
        }
    }

    public static void setPois(List<PoiOnRoute> pois) {
        synchronized (lock) {
            routePois.clear();
            routePois.addAll(pois);
        }
    }
}
