/*
 * Tests whether a latitude/longitude point lies inside a polygon by following a horizontal line
 * through the point's latitude and counting the polygon edges it crosses east and west of the
 * point. Both methods walk the same edges and report inside only when both counts are odd.
 * containsLocation takes a coordinates object and also logs how many milliseconds the walk took.
 * Any exception is logged and read as outside.
 */
package app.permission;

import java.util.Calendar;

import pl.lorletix.libraries.network.model.Coordinates;

import app.gps.model.Polygon2;
import app.log2.AppLogger;

public class PolygonContainment {

    public static boolean containsCoordinates(Polygon2 polygon, double latitude, double longitude) {
        int eastIntersectCount = 0;
        int westIntersectCount = 0;
        try {
            Coordinates p1;
            Coordinates p2;
            int i = 0;
            // Edge i runs from vertex i to vertex i+1, and at the last index it wraps to vertex 0
            // so the closing edge is counted; with no vertices the loop does not run, both counts
            // stay zero and the result is false.
            while (i < polygon.size()) {
                if (i == polygon.size() - 1) {
                    p1 = polygon.getCoordinatesList().get(i);
                    p2 = polygon.getCoordinatesList().get(0);
                } else {
                    p1 = polygon.getCoordinatesList().get(i);
                    p2 = polygon.getCoordinatesList().get(i + 1);
                }
                // only edges that cross the point's latitude count
                if (!(((p1.getLatitude() - latitude) * (p2.getLatitude() - latitude)) >= 0.0d)) {
                    // A negative product means the endpoints sit strictly on opposite sides of the
                    // latitude; an endpoint exactly on it gives zero and the edge is skipped, as
                    // is any edge with equal endpoint latitudes, which keeps k from being zero
                    // below.
                    double intersectAtLon;
                    if ((p1.getLongitude() - p2.getLongitude()) != 0.0) {
                        // Solves the edge's line for the longitude at the point's latitude: an
                        // edge from (lat 0, lon 0) to (lat 2, lon 2) gives k = 1, and latitude 1
                        // then gives longitude 1.
                        double k = (p1.getLatitude() - p2.getLatitude()) / (p1.getLongitude() - p2.getLongitude());
                        intersectAtLon = (latitude - (p1.getLatitude() - (p1.getLongitude() * k))) / k;
                    } else {
                        // A vertical edge has a single longitude, used as is, which avoids
                        // dividing by a zero longitude difference.
                        intersectAtLon = p1.getLongitude();
                    }
                    // A crossing exactly at the point's longitude counts as west.
                    if (intersectAtLon > longitude) {
                        eastIntersectCount++;
                    } else {
                        westIntersectCount++;
                    }
                }
                i++;
            }
            if (eastIntersectCount % 2 <= 0 || westIntersectCount % 2 <= 0) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            AppLogger.logException(e);
            return false;
        }
    }

    public static boolean containsLocation(Polygon2 polygon, Coordinates currentLocation) {
        try {
            long startTime = Calendar.getInstance().getTimeInMillis();
            int eastIntersectCount = 0;
            int westIntersectCount = 0;
            Coordinates p1;
            Coordinates p2;
            int i = 0;
            while (i < polygon.size()) {
                if (i == polygon.size() - 1) {
                    p1 = polygon.getCoordinatesList().get(i);
                    p2 = polygon.getCoordinatesList().get(0);
                } else {
                    p1 = polygon.getCoordinatesList().get(i);
                    p2 = polygon.getCoordinatesList().get(i + 1);
                }
                if (!((p1.getLatitude() - currentLocation.getLatitude()) * (p2.getLatitude() - currentLocation.getLatitude()) >= 0.0)) {
                    double intersectAtLon = 0;
                    if ((p1.getLongitude() - p2.getLongitude()) != 0.0) {
                        double k = (p1.getLatitude() - p2.getLatitude()) / (p1.getLongitude() - p2.getLongitude());
                        intersectAtLon = (currentLocation.getLatitude() - (p1.getLatitude() - (p1.getLongitude() * k))) / k;
                    } else {
                        intersectAtLon = p1.getLongitude();
                    }
                    if (intersectAtLon > currentLocation.getLongitude()) ++eastIntersectCount;
                    else
                        westIntersectCount++;
                }
                i++;
            }
            AppLogger.logDebug("IN POLYGON DIFF: " + (Calendar.getInstance().getTimeInMillis() - startTime));
            // odd number of intersection means point lays inside of polygon
            if (eastIntersectCount % 2 > 0 && westIntersectCount % 2 > 0) return true;
            else return false;
        } catch (Exception e) {
            AppLogger.logException(e);
            return false;
        }
    }
}
