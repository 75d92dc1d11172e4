/*
 * Builds the standard filter chain for map objects: a request below zoom 12 runs
 * DynamicZoomFilter, one at zoom 12 or above runs TrafficMerger, and a null request runs neither.
 */
package app.layers.chain;

import java.util.HashMap;

import app.layers.filter.HighZoomFilter;
import app.layers.filter.LowZoomFilter;
import app.layers.loader.LayerRequest;
import app.map.area.index.Bounded;
import app.traffic.filter.DynamicZoomFilter;
import app.traffic.filter.TrafficMerger;

public class DefaultFilterChain extends FilterChain<Bounded> {
    public DefaultFilterChain(LayerRequest request) {
        this.request = request;
        filters = new HashMap<>();
        filters.put(new LowZoomFilter(), new DynamicZoomFilter());
        filters.put(new HighZoomFilter(), new TrafficMerger());
    }
}
