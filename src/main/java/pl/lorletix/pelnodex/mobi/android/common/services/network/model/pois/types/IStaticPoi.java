/*
 * A measure POI that adds only a speed limit to IMeasurePoi.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.IMeasurePoi;

public interface IStaticPoi extends IMeasurePoi {

    int getSpeedLimit();

}
