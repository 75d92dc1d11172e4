/*
 * Base for POI filters: it stores the main-thread handler passed to setListener and gives empty
 * initialize and uninitialize hooks that subclasses may override.
 */
package app.map.poifilter;

import app.lifecycle.service.MainThreadHandler;

public abstract class AbstractPoiFilter implements PoiFilter {

    public MainThreadHandler listener;

    @Override
    public void setListener(MainThreadHandler listener) {
        this.listener = listener;
    }

    @Override
    public void initialize() {
    }

    @Override
    public void uninitialize() {
    }
}
