/*
 * Polyline map object ending in an arrowhead, with GeoJSON points, a line width (default 12) and
 * an arrow size (default 150). Equality, comparison and hashing depend only on the point list, so
 * paths with the same points in order match whatever their width or size.
 */
package app.layers.model;

import com.mapbox.geojson.Point;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.map.area.index.Bounded;
import app.map.area.index.FloatRect;

public class ArrowPath implements Comparable, Bounded {

    private List<Point> points = new ArrayList<>();
    private int lineWidth = 12;
    private int arrowSize = 150;

    public int getArrowSize() {
        return arrowSize;
    }

    public List<Point> getPoints() {
        return points;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    /**
     * Returns 0 for the same points in the same order and 1 otherwise, including for any
     * non-ArrowPath, so it tells same from different rather than giving an order.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        if (o instanceof ArrowPath) {
            ArrowPath toCompare = (ArrowPath) o;
            if (toCompare.getPoints().size() != points.size()) {
                return 1;
            } else {
                for (int i = 0; i < getPoints().size(); i++) {
                    if (!toCompare.points.get(i).equals(points.get(i))) return 1;
                }
                return 0;
            }
        }
        return 1;
    }

    public void setArrowSize(int arrowSize) {
        this.arrowSize = arrowSize;
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ArrowPath) {
            ArrowPath toCompare = (ArrowPath) o;
            if (toCompare.getPoints().size() != points.size()) {
                return false;
            } else {
                for (int i = 0; i < getPoints().size(); i++) {
                    if (!toCompare.points.get(i).equals(points.get(i))) return false;
                }
                return true;
            }
        }
        return false;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    @Override
    public FloatRect getBounds() {
        // Needs at least two points. The rectangle spans the first point and the end pushed
        // outward along the last segment to cover the arrowhead; points in between are not
        // included.
        Point end = points.get(points.size() - 1);
        Point lastButOne = points.get(points.size() - 2);
        double x = lastButOne.longitude() - end.longitude();
        double y = lastButOne.latitude() - end.latitude();
        double alpha = Math.acos(x / Math.pow(x * x + y * y, 0.5D));
        // With the defaults, integer division gives 150 / 2 + 12 * 2 = 99, so dx = 0.0002475 *
        // cos(alpha) and dy = 0.000495 * sin(alpha). Example: a last segment heading due east
        // gives x < 0, y = 0, alpha = pi, so dx = -0.0002475 and the end moves 0.0002475 degrees
        // further east.
        double dx = (arrowSize / 2 + lineWidth * 2) / 400000D * Math.cos(alpha);
        double dy = (arrowSize / 2 + lineWidth * 2) / 200000D * Math.sin(alpha);
        Point point = Point.fromLngLat((float) end.longitude() - dx, (float) end.latitude() - dy);
        Point start = points.get(0);
        double minLongitude = Math.min(start.longitude(), point.longitude());
        double minLatitude = Math.min(start.latitude(), point.latitude());
        double maxLongitude = Math.max(start.longitude(), point.longitude());
        double maxLatitude = Math.max(start.latitude(), point.latitude());
        // Corners go longitude first, then latitude.
        return new FloatRect((float) minLongitude, (float) minLatitude, (float) maxLongitude, (float) maxLatitude);
    }

    @Override
    public int hashCode() {
        return points != null ? points.hashCode() : 0;
    }
}
