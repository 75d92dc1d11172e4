/*
 * Chooses a LoadAction from the zoom, the cache state of the request's small-area cells and
 * whether the downloader reports a delay.
 */
package app.layers.loader;

import app.map.area.index.AreaCache;
import app.traffic.listener.TrafficDownloader;

public class LoadActionPolicy {
    private AreaCache cache;
    private TrafficDownloader mapDownloader;

    public LoadActionPolicy(AreaCache cache, TrafficDownloader mapDownloader) {
        this.cache = cache;
        this.mapDownloader = mapDownloader;
    }

    public LoadAction resolve(LayerRequest request) {
        // Below zoom 10 nothing is loaded; LayerLoader reports this as a failure.
        if (request.getZoom() < 10) {
            return LoadAction.DO_NOTHING;
        }
        boolean cached = cache.containsAll(request.getSmallAreas());
        boolean fresh = cache.isFresh(request.getSmallAreas());
        boolean historical = cache.containsAllHistorical(request.getSmallAreas());
        boolean actual = cache.containsAllCurrent(request.getSmallAreas());
        boolean downloading = mapDownloader.isDelayed();
        // First match wins. Example: cells all cached but not fresh, historical data present, no
        // delay: the first three checks fail and the fourth returns
        // LOAD_FROM_DATABASE_AND_DOWNLOAD.
        if (fresh && cached) {
            return LoadAction.LOAD_FROM_RAM;
        }
        if (!cached && actual) {
            return LoadAction.LOAD_FROM_DATABASE;
        }
        if (downloading && historical) {
            return LoadAction.LOAD_FROM_DATABASE;
        }
        if (historical && !downloading) {
            return LoadAction.LOAD_FROM_DATABASE_AND_DOWNLOAD;
        }
        // Reached only without historical data; a delayed downloader then yields DO_NOTHING.
        if (!downloading){
            return LoadAction.DOWNLOAD;
        }
        return LoadAction.DO_NOTHING;
    }
}
