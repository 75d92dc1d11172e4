/*
 * Items live in itemsById. refreshLayers() groups them by getSourceId and keeps one GeoJSON source
 * and one layer per group, both using the group key as their id. Construction adds the holder to
 * the given LayerClickManager. A click goes to the first handler whose item class matches exactly.
 * No map work is done until setMapView has supplied a map whose style is loaded.
 */
package app.navi.map.poi.click;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.style.layers.PropertyValue;

/**
 * Klasa agreguje listę elementów na mapie, uakrywając szereg operacji związanych z
 * renderowaniem ich na mapie i zarządzaniem odpowiednimi layerami. Zarządza także
 * przekazywaniem kliknięć do odpowiednich {@link LayerItemHandler}.
 * Po zmianie zawartości Layera, konieczne jest wywołanie {@link #refreshLayers()}
 */
public abstract class LayerHolder<K extends Layer, T extends MapLayerItem> implements LayerItemClickListener<T> {

    /**
     * Maps a source key to the ids in that group. It is rebuilt on each refresh, and a key whose
     * list ends up empty is dropped together with its source and layer.
     */
    public final Map<String, List<Long>> idsByKey = new HashMap<>();
    /**
     * Keyed by getId(), so adding a second item with the same id replaces the first one.
     */
    public final Map<Long, T> itemsById = new HashMap<>();
    /**
     * Built once by createHandlers() in the constructor and checked in list order on each click.
     */
    public final List<LayerItemHandler> elementHandlers;
    private MapboxMap mapView;
    /**
     * Refresh work is posted to the main looper, so style changes run on the main thread whichever
     * thread calls refreshLayers().
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * createHandlers() is called here, before any subclass constructor body runs, so an override
     * cannot rely on subclass fields being set yet.
     */
    public LayerHolder(final LayerClickManager layerClickManager) {
        this.elementHandlers = this.createHandlers();
        layerClickManager.addListener(this);
    }

    public abstract K createLayer(final String uniqueId, final String sourceId);

    @NonNull
    public abstract List<LayerItemHandler> createHandlers();

    public static void cleanupLayers(final LayerHolder holder) {
        holder.removeEmptyLayers();
    }

    /**
     * Both the layer and the source are looked up by the group key, because refreshLayers creates
     * them with that id. The layer is removed before its source. The iterator's remove lets keys
     * be dropped while the map is being walked.
     */
    private void removeEmptyLayers() {
        if (this.mapView == null) {
            return;
        }
        final Iterator<String> keysIterator = idsByKey.keySet().iterator();
        while (keysIterator.hasNext()) {
            final String key = keysIterator.next();
            if (idsByKey.get(key).size() == 0) {
                final GeoJsonSource source = (GeoJsonSource) mapView.getStyle().getSourceAs(key);
                final Layer layer = mapView.getStyle().getLayerAs(key);
                if (layer != null) {
                    mapView.getStyle().removeLayer(layer);
                }
                if (source != null) {
                    mapView.getStyle().removeSource(source);
                }
                keysIterator.remove();
            }
        }
    }

    /**
     * Returns no image by default. If an override returns a bitmap, refreshLayers adds it to the
     * style under the source key the first time that key appears.
     */
    public Bitmap createBitmap(String key, T item) {
        return null;
    }

    public abstract String getSourceId(final T item);

    /**
     * Returns false both for an unknown id and for an item that no handler accepts, so
     * LayerClickManager goes on to the next listener.
     */
    @Override
    public boolean onItemClick(final long generatedId) {
        final T item = getItem(generatedId);
        if (item != null) {
            for (final LayerItemHandler elementHandler : elementHandlers) {
                if (elementHandler.accepts(item)) {
                    elementHandler.onClick(item);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only stores the item; the map changes on the next refreshLayers().
     */
    public void addItem(final T item) {
        this.itemsById.put(item.getId(), item);
    }

    /**
     * Skips the layer without notice when the map has no style yet.
     */
    public void addLayer(final K layer, final MapboxMap map) {
        final Style style = map.getStyle();
        if (style != null) {
            style.addLayer(layer);
        }
    }

    public T getItem(final long generatedId) {
        return this.itemsById.get(generatedId);
    }

    /**
     * Supplies the base property list for a new layer. refreshLayers appends the first item's zoom
     * values to it, so the returned list must support add.
     */
    public List<PropertyValue> getSourceItems(String uniqueId) {
        return new ArrayList<>();
    }

    public void refreshLayers() {
        Log.d("LayerHolder", "refreshLayers: " + getClass().getSimpleName());
        // Cancels any refresh still waiting, so several calls in a row lead to a single rebuild.
        // This handler carries only refresh tasks.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (mapView == null) {
                    return;
                }
                final Style style = mapView.getStyle();
                if (style == null) {
                    return;
                }
                // Lists are emptied but their keys are kept, so a group with no items left still
                // reaches cleanupLayers, which removes its source and layer.
                for (final String key : idsByKey.keySet()) {
                    idsByKey.get(key).clear();
                }
                // Example: items 1 and 2 with source id "a" and item 3 with "b" give a → [1, 2]
                // and b → [3]. A bitmap is requested only for the first item met in each new key.
                for (final T item : itemsById.values()) {
                    final String key = getSourceId(item);
                    if (!idsByKey.containsKey(key)) {
                        idsByKey.put(key, new ArrayList<Long>());
                        final Bitmap bitmap = createBitmap(key, item);
                        if (bitmap != null) {
                            style.addImage(key, bitmap);
                        }
                    }
                    idsByKey.get(key).add(item.getId());
                }
                for (final String key : idsByKey.keySet()) {
                    final List<Feature> features = new ArrayList<>();
                    for (final long id : idsByKey.get(key)) {
                        features.add(itemsById.get(id).getFeature());
                    }
                    // Empty groups are left to cleanupLayers at the end of this pass.
                    if (features.size() == 0) {
                        continue;
                    }
                    final FeatureCollection collection = FeatureCollection.fromFeatures(features);
                    final GeoJsonSource source = (GeoJsonSource) style.getSourceAs(key);
                    // An existing source only receives the new data and keeps its layer; only a
                    // new key gets both a source and a layer.
                    if (source != null) {
                        source.setGeoJson(collection);
                    } else {
                        style.addSource(new GeoJsonSource(key, collection));
                        final List<PropertyValue> propertyValues = getSourceItems(key);
                        // Zoom properties come only from the group's first item and are applied
                        // only when the layer is created. A null array from getZoomValues throws
                        // here.
                        Collections.addAll(propertyValues, itemsById.get(idsByKey.get(key).get(0)).getZoomValues());
                        // The key is both the layer id and the source id, which lets
                        // removeEmptyLayers find both with one key.
                        final K layer = createLayer(key, key);
                        if (layer != null) {
                            layer.setProperties(propertyValues.toArray(new PropertyValue[0]));
                            addLayer(layer, mapOf(LayerHolder.this));
                        }
                    }
                }
                // Runs inside the posted task after the sources are updated, so groups emptied by
                // this rebuild are removed in the same pass.
                cleanupLayers(LayerHolder.this);
            }
        });
    }

    /**
     * Takes effect on the map only at the next refreshLayers().
     */
    public void removeItem(final T item) {
        this.itemsById.remove(item.getId());
    }

    public void setMapView(final MapboxMap map) {
        this.mapView = map;
    }

    /**
     * Static accessor the posted refresh uses to reach the map.
     */
    public static MapboxMap mapOf(final LayerHolder layerHolder) {
        return layerHolder.mapView;
    }

}
