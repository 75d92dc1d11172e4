/*
 * Defines a polygon POI that also reports a MeasureType, adding only that getter to IPolygonPoi.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.enums.MeasureType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types.IPolygonPoi;

public interface IMeasurePoi extends IPolygonPoi {

    MeasureType getMeasureType();
}
