/*
 * A POI whose area is given as an array of polygons, read through getPolygons.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.IPoi;

public interface IPolygonPoi extends IPoi {

    Polygon[] getPolygons();

}
