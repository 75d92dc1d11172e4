/*
 * Single callback that receives each new location.
 */
package app.poi.analysis;

import pl.lorletix.libraries.events.model.ILocation;

public interface LocationListener2 {

    void onNewLocation(ILocation iLocation);

}
