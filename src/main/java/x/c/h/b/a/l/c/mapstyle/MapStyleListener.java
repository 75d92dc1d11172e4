/*
 * Contract for a map style controller, generic in the map type K that setMapObject receives.
 */
package x.c.h.b.a.l.c.mapstyle;

import app.map.model.MapMode;

public interface MapStyleListener<K> {
    void setEnabled(boolean enabled);

    MapMode getMode();

    void onDestroy();

    void setForTalraFen(boolean forTalraFen);

    void setMapObject(K mapObject);

    void setMode(MapMode mapMode, Boolean inTunnel);

    void setViewportLabels(boolean viewport);
}
