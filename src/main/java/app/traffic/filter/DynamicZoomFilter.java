/*
 * Thins the map objects for the current zoom by capping how many traffic jams pass through. Once a
 * LayerRequest is set, filter reads its zoom and asks Metadata for the marker limit. It then sorts
 * the jams by travel time and keeps that many, while adverts and arrows pass uncapped. With no
 * request or no known limit, the input list comes back unchanged.
 */
package app.traffic.filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.layers.loader.LayerRequest;
import app.layers.model.AdvertPoi;
import app.layers.model.ArrowPath;
import app.layers.model.TrafficJam;
import app.log2.AppLogger;
import app.map.TrafficInfo;
import app.map.area.index.Bounded;

public class DynamicZoomFilter implements ObjectFilter<Bounded>, LayerRequestAware {

    private static final String TAG = "DynamicElementsZoomFilter";
    private LayerRequest layerRequest;

    /**
     * Returns -1 when Metadata has no state for this zoom, which filter treats as no limit.
     */
    private int getMarkerCountForZoom(double zoom) {
        Metadata state = Metadata.getStateForZoom(zoom);
        return state != null ? state.getNumberOfMarkers() : -1;
    }

    @Override
    public List<Bounded> filter(List<Bounded> objects) {
        if (layerRequest == null) {
            return objects;
        }

        double zoom = layerRequest.getZoom();
        AppLogger.logDebug(TAG + "filterObjects: "+ zoom);
        int markerCount = getMarkerCountForZoom(zoom);
        if (markerCount == -1) {
            return objects;
        }

        List<AdvertPoi> adverts = new ArrayList<>();
        List<TrafficJam> jams = new ArrayList<>();
        List<ArrowPath> arrows = new ArrayList<>();

        // Objects of any other type land in none of the three lists, so they are left out of the
        // result.
        for (Bounded object : objects) {
            if (object instanceof AdvertPoi) {
                adverts.add((AdvertPoi) object);
            } else if (object instanceof TrafficJam) {
                jams.add((TrafficJam) object);
            } else if (object instanceof ArrowPath) {
                arrows.add((ArrowPath) object);
            }
        }

        // Sorts the longest travel time first. Pairs that are not both TrafficInfo compare as
        // equal, and since Collections.sort is stable they keep their order.
        Collections.sort(jams, new Comparator<Bounded>() {
            @Override
            public int compare(Bounded o1, Bounded o2) {
                if (o1 instanceof TrafficInfo && o2 instanceof TrafficInfo) {
                    TrafficInfo t1 = (TrafficInfo) o1;
                    TrafficInfo t2 = (TrafficInfo) o2;
                    if (t1.getTravelTime() > t2.getTravelTime()) {
                        return -1;
                    } else if (t1.getTravelTime() < t2.getTravelTime()) {
                        return 1;
                    }
                }
                return 0;
            }
        });

        // Keeps the first markerCount jams. For example, 12 jams with a limit of 5 leaves the 5
        // longest travel times; with fewer jams than the limit, all are kept.
        List<TrafficJam> filteredJams = jams.subList(0, jams.size() <= markerCount ? jams.size() : markerCount);

        List<Bounded> result = new ArrayList<>();
        // The result order is jams, then adverts, then arrows, not the input order.
        result.addAll(filteredJams);
        result.addAll(adverts);
        result.addAll(arrows);

        AppLogger.logDebug(TAG + "filterObjects: "+ zoom + " | adverts: " + adverts.size() + " | jams: " + jams.size() + " | arrows: " + arrows.size());

        return result;
    }

    @Override
    public void setLayerRequest(LayerRequest layerRequest) {
        this.layerRequest = layerRequest;
    }
}
