/*
 * A polygon POI that also exposes its list of CheckPointData entries.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.CheckPointData;

public interface ICheckPointPoi extends IPolygonPoi {
    List<CheckPointData> getCheckPointDataList();
}
