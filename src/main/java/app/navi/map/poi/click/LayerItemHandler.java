/*
 * Base for click handlers tied to one concrete item class, read when the handler is constructed.
 */
package app.navi.map.poi.click;

import android.annotation.SuppressLint;

import java.lang.reflect.ParameterizedType;

public abstract class LayerItemHandler<T extends MapLayerItem> {
    private Class<T> itemClass;

    /**
     * Needs a direct subclass that names a concrete class as its type argument; otherwise the cast
     * to ParameterizedType throws. Matching uses exact class equality, so subclasses of that item
     * class are not accepted.
     */
    public LayerItemHandler() {
        // Klasa obsługiwanego elementu odczytana z parametru typu podklasy
        this.itemClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass())
                .getActualTypeArguments()[0];
    }

    @SuppressLint("unchecked")
    public boolean handle(final MapLayerItem item) {
        if (item.getClass() == itemClass) {
            this.onClick((T) item);
            return true;
        }
        return false;
    }

    public boolean accepts(final MapLayerItem item) {
        return item.getClass() == this.itemClass;
    }

    public abstract void onClick(final T item);
}
