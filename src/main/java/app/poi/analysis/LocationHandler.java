/*
 * Callback contract for locations being added, removed or updated, plus an isActive check.
 */
package app.poi.analysis;

import pl.lorletix.libraries.events.model.ILocation;

public interface LocationHandler {
    boolean isActive();

    void onLocationAdded(ILocation iLocation);

    void onLocationRemoved(ILocation iLocation);

    void onLocationUpdated(ILocation iLocation);
}
