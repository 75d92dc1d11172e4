/*
 * Lets a component be handed the current LayerRequest to keep.
 */
package app.traffic.filter;

import app.layers.loader.LayerRequest;

public interface LayerRequestAware {
    void setLayerRequest(LayerRequest layerRequest);
}
