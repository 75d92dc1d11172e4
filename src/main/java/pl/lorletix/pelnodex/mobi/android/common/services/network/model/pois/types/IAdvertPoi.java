/*
 * Read-only view of an advert POI: its polygons, four enable flags, an image number, a website URL
 * and an advert type.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

public interface IAdvertPoi extends IPolygonPoi {
    boolean isInformEnabled();

    boolean isMiniatureEnabled();

    long getPoiImage();

    boolean isNavigationEnabled();

    boolean isDirectionalEnabled();

    String getWebsiteUrl();

    String getAdvertType();
}
