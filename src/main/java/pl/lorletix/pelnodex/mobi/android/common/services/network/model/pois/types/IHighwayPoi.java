package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import pl.lorletix.pelnodex.mobi.android.common.services.highway.a_2;

/**
 * Polygon POI backed by an a_2 that can be replaced through the setter.
 */
public interface IHighwayPoi extends IPolygonPoi {

    a_2 getHighway();

    void setHighway(final a_2 highway);

}
