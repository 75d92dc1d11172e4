/*
 * Hands a clicked item's id to the registered listeners one at a time, in the order they were
 * added.
 */
package app.navi.map.poi.click;

import java.util.ArrayList;
import java.util.List;

/**
 * Klasa przechowuje listę {@link LayerItemClickListener}, zarządza także dispatchem
 * kliknięć na elementy Layerów
 */
public class LayerClickManager {

    private final List<LayerItemClickListener> listeners = new ArrayList<>();

    public void addListener(final LayerItemClickListener listener) {
        listeners.add(listener);
    }

    public void removeListener(final LayerItemClickListener listener) {
        listeners.remove(listener);
    }

    /**
     * Stops at the first listener that returns true; if none does, the click is dropped with no
     * effect.
     */
    public void dispatchClick(final long generatedId) {
        for (final LayerItemClickListener listener : listeners) {
            if (listener.onItemClick(generatedId)) {
                break;
            }
        }
    }
}
