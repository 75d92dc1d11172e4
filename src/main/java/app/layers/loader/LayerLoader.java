/*
 * Loads map objects for the visible area on its own handler thread, one request at a time.
 * Requests wait in a one-slot evicting queue, so a newer one replaces any still waiting. Each
 * request gets grid cells and bounds, then LoadActionPolicy picks a LoadAction. Cache reads finish
 * at once and pull the next request, while downloads keep the request current until onLoaded or
 * onLoadFailed. Every served result passes through the filter chain to the LoadCallback.
 */
package app.layers.loader;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.common.collect.EvictingQueue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import app.crashlog.feature.ConsoleFileTagLogger;
import app.layers.chain.DefaultFilterChain;
import app.log2.AppLogger;
import app.map.AreaMapData;
import app.map.area.VisibleAreaCalculator;
import app.map.area.index.AreaCache;
import app.map.area.index.Bounded;
import app.traffic.listener.TrafficDownloader;
import app.traffic.listener.TrafficListener;

public class LayerLoader implements TrafficListener {
    private LoadAction currentAction = LoadAction.DO_NOTHING;
    private VisibleAreaCalculator layerSource;
    /**
     * Capacity one: adding while a request waits evicts the older one, so only the newest waiting
     * view is ever served.
     */
    private Queue<LayerRequest> requestQueue = EvictingQueue.create(1);
    private HandlerThread loaderThread;
    private LoadCallback listener;
    private Handler handler;
    private AreaCache cache = new AreaCache();
    private TrafficDownloader mapDownloader = new TrafficDownloader(new ConsoleFileTagLogger("MapDownloader", "app-log.txt"), this);
    private LayerRequest currentRequest;
    private LoadActionPolicy resolver = new LoadActionPolicy(cache, mapDownloader);
    private DefaultFilterChain filterChain;

    public LayerLoader(LoadCallback listener) {
        this.listener = listener;
        layerSource = new VisibleAreaCalculator();
        loaderThread = new HandlerThread("LayersLoader");
        loaderThread.start();
        handler = new Handler(loaderThread.getLooper());
        // currentRequest is still null here; processNextRequest hands each real request to the
        // chain before any filtering.
        filterChain = new DefaultFilterChain(currentRequest);
    }

    /**
     * Runs on the loader thread via onLoaded: replaces the cache contents with the download,
     * serves the current request from memory, then takes the next request.
     */
    private void downloadCompleted(final List<AreaMapData> areaMapData) {
        AppLogger.logDebug("LayerProviderServce  downloadCompleted thread " + Thread.currentThread().toString());
        cache.replaceAll(areaMapData);
        loadFromRam();
        processNextRequest();
    }

    /**
     * Fills the request before the policy sees it: extended cells become the big areas that get
     * downloaded, normal cells the small areas checked and queried in the cache, and padded bounds
     * the query rectangle.
     */
    private void determineRequestAction() {
        if (currentRequest == null) return;
        AppLogger.logDebug("LayerProviderServce  determineRequestAction() + thread " + Thread.currentThread().toString());
        layerSource.update(currentRequest.getVisibleRegion());
        currentRequest.addBigAreas(layerSource.fetchCells(VisibleAreaCalculator.FetchMode.EXTENDED));
        currentRequest.addSmallAreas(layerSource.fetchCells(VisibleAreaCalculator.FetchMode.NORMAL));
        currentRequest.setBoundingBox(layerSource.getPaddedBounds());
        // isExpired measures from this stamp, so a request that stays current more than 20 s lets
        // enqueueRequest start the next one.
        currentRequest.setStartTime(System.currentTimeMillis());
        LoadAction action = resolver.resolve(currentRequest);
        AppLogger.logDebug("LayerProviderServce  consumer action ->" + action.toString());
        performAction(action);
    }

    /**
     * Does not advance the queue itself; the next request is taken only when the downloader calls
     * onLoaded or onLoadFailed.
     */
    private void startDownload() {
        if (currentRequest == null) return;
        AppLogger.logDebug("LayerProviderServce  download Started ");
        mapDownloader.downloadAreas(currentRequest.getBigAreas());
    }

    /**
     * Cache-only actions and DO_NOTHING move to the next request at once; DOWNLOAD and
     * LOAD_FROM_DATABASE_AND_DOWNLOAD leave the request current until the download result arrives.
     */
    private void performAction(LoadAction action) {
        switch (action) {
            case LOAD_FROM_RAM:
                loadFromRam();
                processNextRequest();
                break;
            case LOAD_FROM_DATABASE:
                loadFromDatabase();
                processNextRequest();
                break;
            case DOWNLOAD:
                startDownload();
                break;
            case LOAD_FROM_DATABASE_AND_DOWNLOAD:
                loadFromDatabaseAndDownload();
                break;
            case DO_NOTHING:
                if (listener != null) {
                    listener.onFailed();
                }
                processNextRequest();
                break;
            default:
                break;
        }
    }

    /**
     * The chain works on lists, so the set is copied into a list and back; duplicates in the
     * filtered list collapse into one and any order is lost.
     */
    private Set<Bounded> filterObjects(Set<Bounded> bounded) {
        List<Bounded> objects = new ArrayList<>(bounded);
        if (filterChain != null) {
            objects = filterChain.applyFilters(objects);
        }
        AppLogger.logDebug("LayerProviderServce objects after filtering " + objects.size());
        return new HashSet<>(objects);
    }

    private void loadFromDatabase() {
        if (currentRequest == null) return;
        // Queries by the request's normal cells, limited to its padded bounding box.
        Set<Bounded> bounded = cache.queryAreas(currentRequest.getSmallAreas(), currentRequest.getBoundingBox());
        bounded = filterObjects(bounded);
        AppLogger.logDebug("LayerProviderServce  loadFromDataBase() " + bounded.size());
        if (listener != null) {
            listener.onObjectsLoaded(bounded);
        }
    }

    private void loadFromDatabaseAndDownload() {
        if (currentRequest == null) return;
        // Like the other load paths, these objects pass through filterObjects before reaching the
        // listener.
        Set<Bounded> objects = cache.queryAreas(currentRequest.getSmallAreas(), currentRequest.getBoundingBox());
        objects = filterObjects(objects);
        AppLogger.logDebug("LayerProviderServce loadFromDataBaseAndDownload() " + objects.size());
        if (listener != null) {
            listener.onObjectsLoaded(objects);
        }
        startDownload();
    }

    private void loadFromRam() {
        if (currentRequest == null) return;
        Set<Bounded> result = cache.queryRect(currentRequest.getBoundingBox());
        result = filterObjects(result);
        AppLogger.logDebug("LayerProviderServce  loadFromRam() " + result.size());
        if (listener != null) {
            listener.onObjectsLoaded(result);
        }
    }

    /**
     * Unlike onLoaded, this is not posted to the handler, so it runs on whichever thread the
     * downloader calls it from.
     */
    @Override
    public void onLoadFailed() {
        AppLogger.logDebug("LayerProviderServce  downloadFail ");
        if (listener != null) {
            listener.onFailed();
        }
        processNextRequest();
    }

    @Override
    public void onLoaded(final List<AreaMapData> areaMapData) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                downloadCompleted(areaMapData);
            }
        });

    }

    /**
     * Example: while request A downloads, B is enqueued and waits; C then evicts B, and when A's
     * download finishes, C is served.
     */
    public void enqueueRequest(final LayerRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                synchronized (requestQueue) {
                    requestQueue.add(request);
                    AppLogger.logDebug("LayerProviderServce  add actualRequest = " + currentRequest);
                    // Start processing only when idle or when the current request has timed out.
                    if (currentRequest == null || currentRequest.isExpired()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                processNextRequest();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Locked on the queue because it is reached both from handler messages and from onLoadFailed;
     * an empty queue clears currentRequest, marking the loader idle so the next enqueue starts at
     * once.
     */
    public void processNextRequest() {
        synchronized (requestQueue) {
            if (requestQueue.size() > 0) {
                currentRequest = requestQueue.poll();
                if (filterChain != null) {
                    filterChain.updateRequest(currentRequest);
                }
                determineRequestAction();
            } else {
                currentRequest = null;
            }
        }
    }

    public TrafficDownloader getMapDownloader() {
        return mapDownloader;
    }

    public void cancelDownloads() {
        mapDownloader.reset();
    }

    /**
     * quitSafely lets messages already due run, then stops the looper; posts after that are not
     * handled.
     */
    public void quit() {
        loaderThread.quitSafely();
    }

    /**
     * Drops everything pending: destroys the downloader, removes all posted messages, including
     * queued enqueues and download results, empties the queue and marks the loader idle.
     */
    public void clearAll() {
        mapDownloader.destroy();
        handler.removeCallbacksAndMessages(null);
        synchronized (requestQueue) {
            requestQueue.clear();
        }
        currentRequest = null;
    }
}
