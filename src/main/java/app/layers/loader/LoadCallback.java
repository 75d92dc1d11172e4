/*
 * Receives LayerLoader output: filtered objects for each served request, or onFailed.
 */
package app.layers.loader;

import java.util.Set;

import app.map.area.index.Bounded;

public interface LoadCallback {
    void onObjectsLoaded(Set<Bounded> objects);

    void onFailed();
}
