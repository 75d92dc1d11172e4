/*
 * Runs, for the current request, only the filters whose gate accepts it; updateRequest sets that
 * request, which applyFilters reads from the request field.
 */
package app.layers.chain;

import java.util.List;
import java.util.Map;

import app.layers.loader.LayerRequest;
import app.log2.AppLogger;
import app.traffic.filter.LayerRequestAware;
import app.traffic.filter.ObjectFilter;

public abstract class FilterChain<T> {
    public LayerRequest request;
    public Map<LayerFilter, ObjectFilter<T>> filters;

    public List<T> applyFilters(List<T> objects) {
        for (Map.Entry<LayerFilter, ObjectFilter<T>> entry : filters.entrySet()) {
            if (entry.getKey().accepts(request)) {
                AppLogger.logDebug("MapboxFiltering " + entry.getValue().getClass().getSimpleName());
                // Each accepted filter gets the previous one's output; when several gates accept,
                // the map's iteration order decides the sequence.
                objects = entry.getValue().filter(objects);
            }
        }
        return objects;
    }

    /**
     * Besides replacing the request the gates test, this hands it to every filter that implements
     * LayerRequestAware.
     */
    public void updateRequest(LayerRequest request) {
        this.request = request;
        for (Map.Entry<LayerFilter, ObjectFilter<T>> entry : filters.entrySet()) {
            if (entry.getValue() instanceof LayerRequestAware) {
                ((LayerRequestAware) entry.getValue()).setLayerRequest(request);
            }
        }
    }
}
