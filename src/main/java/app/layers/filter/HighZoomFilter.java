/*
 * Gate passing a non-null request at zoom 12 or above, the exact complement of LowZoomFilter.
 */
package app.layers.filter;

import app.layers.chain.LayerFilter;
import app.layers.loader.LayerRequest;

public class HighZoomFilter extends LayerFilter<LayerRequest> {
    @Override
    public boolean accepts(LayerRequest actual) {
        return actual != null && actual.getZoom() >= 12;
    }
}
