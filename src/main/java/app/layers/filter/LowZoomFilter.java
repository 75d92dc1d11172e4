/*
 * Gate passing a non-null request below zoom 12; a null request fails both zoom gates.
 */
package app.layers.filter;

import app.layers.chain.LayerFilter;
import app.layers.loader.LayerRequest;

public class LowZoomFilter extends LayerFilter<LayerRequest> {
    @Override
    public boolean accepts(LayerRequest actual) {
        return actual != null && actual.getZoom() < 12;
    }
}
