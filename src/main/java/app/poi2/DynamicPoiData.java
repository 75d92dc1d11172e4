/*
 * Read-only view of a polygon POI's user-report data, implemented by DynamicPoi.
 */
package app.poi2;

public interface DynamicPoiData extends PolygonPoi {
    long getLastNotify();

    String getNick();

    boolean isConfirmed();

    String getAvatarUrl();

    int getRating();
}
