/*
 * Polygon POI contract for road details such as text, length, duration, and the tunnel, toll and
 * one-way flags.
 */
package app.poi2;

public interface RoadInfoPoi extends PolygonPoi {
    int getCount();

    String getDescription();

    boolean isReversed();

    boolean isTunnel();

    boolean isToll();

    String getTitle();

    int getDuration();

    String getLabel();

    long getLength();

    boolean isOneWay();
}
