/*
 * Callbacks that receive loaded area data or a load-failure notice.
 */
package app.traffic.listener;

import java.util.List;

import app.map.AreaMapData;

public interface TrafficListener {
    void onLoaded(List<AreaMapData> loadedObjects);

    void onLoadFailed();
}
