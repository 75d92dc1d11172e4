/*
 * POI contract that adds a nick string and a Polygon outline to the shared IPoi members.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Polygon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.IPoi;

public interface IRedbullPoi extends IPoi {

	String getNick();

	Polygon getPolygon();

}
