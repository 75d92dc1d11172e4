/*
 * Callback type that receives each set of loaded map objects.
 */
package app.map.area;

import java.util.Set;

import app.map.area.index.Bounded;

public interface ObjectsListener {

    void onObjectsLoaded(Set<Bounded> objects);

}
