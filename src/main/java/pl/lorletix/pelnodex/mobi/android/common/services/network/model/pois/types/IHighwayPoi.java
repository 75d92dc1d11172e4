package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import app.highway.model.Highway;

/**
 * Polygon POI backed by an Highway that can be replaced through the setter.
 */
public interface IHighwayPoi extends IPolygonPoi {

    Highway getHighway();

    void setHighway(final Highway highway);

}
