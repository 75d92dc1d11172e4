package app.map.geometry;

import java.util.ArrayList;
import java.util.List;

import app.log2.AppLogger;
import pl.lorletix.libraries.network.model.Coordinates;

/**
 * Distances are plain Euclidean on raw longitude and latitude, so tolerance is in degrees, not in
 * ground distance.
 */
public class LineSimplifier {

    /**
     * One degree, in the same units as the coordinates.
     */
    private static final double DEFAULT_TOLERANCE = 1.0;
    private static final boolean DEFAULT_HIGHEST_QUALITY = false;


    /**
     * 2D squared distance
     *
     * @return squared distance
     */
    private static double squaredDistance(Coordinates p1, Coordinates p2) {
        double dx = p1.getLongitude() - p2.getLongitude();
        double dy = p1.getLatitude() - p2.getLatitude();
        return dx * dx + dy * dy;
    }

    /**
     * 2D squared segment distance
     *
     * @return squared segment distance
     */
    private static double squaredSegmentDistance(Coordinates p, Coordinates p1, Coordinates p2) {

        double x = p1.getLongitude();
        double y = p1.getLatitude();
        double dx = p2.getLongitude() - x;
        double dy = p2.getLatitude() - y;

        // If p1 equals p2 the segment is a point, and the distance falls back to the distance from
        // p to p1.
        if (dx != 0 || dy != 0) {

            // Projects p onto the segment and clamps to its ends. For p1 (0,0), p2 (2,0), p (1,1):
            // t = 0.5, nearest point (1,0), squared distance 1.
            double t = ((p.getLongitude() - x) * dx + (p.getLatitude() - y) * dy) / (dx * dx + dy * dy);

            if (t > 1) {
                x = p2.getLongitude();
                y = p2.getLatitude();
            } else if (t > 0) {
                x += dx * t;
                y += dy * t;
            }
        }

        dx = p.getLongitude() - x;
        dy = p.getLatitude() - y;
        return dx * dx + dy * dy;
    }

    /**
     * Simplify the given set of coordinates whith use of Douglas-Peucker algorithm
     * and standard tolerance
     *
     * @param coordinates Coordinates[]
     * @return Coordinates[]
     */
    public static Coordinates[] simplify(Coordinates[] coordinates) {
        return simplifyPoints(coordinates, DEFAULT_TOLERANCE, DEFAULT_HIGHEST_QUALITY);
    }

    /**
     * Simplify the given set of coordinates whith use of Douglas-Peucker algorithm
     * and tolerance given in parameter
     *
     * @param coordinates Coordinates[]
     * @return Coordinates[]
     */
    public static Coordinates[] simplifyWithTolerance(Coordinates[] coordinates, double tolerance) {
        return simplifyPoints(coordinates, tolerance, DEFAULT_HIGHEST_QUALITY);
    }

    /**
     * Simplify the given set of coordinates whith use of Douglas-Peucker algorithm and
     * HighestQuality parameters
     *
     * @param coordinates    Coordinates[]
     * @param highestQuality checks if algorithm should have one modificator (remove points
     *                       where distance between two points is less then tolerance)
     * @return Coordinates[]
     */
    public static Coordinates[] simplifyWithQuality(Coordinates[] coordinates, boolean highestQuality) {
        return simplifyPoints(coordinates, DEFAULT_TOLERANCE, highestQuality);
    }

    /**
     * Simplify the given set of coordinates whith use of Douglas-Peucker algorithm and
     * tolerance/HighestQuality parameters
     *
     * @param coordinates    Coordinates[]
     * @param highestQuality checks if algorithm should have one modificator (remove points
     *                       where distance between two points is less then tolerance)
     * @return Coordinates[]
     */
    public static Coordinates[] simplifyPoints(Coordinates[] coordinates, double tolerance, boolean highestQuality) {
        // quick fail for array with at most 2 points
        if (coordinates.length <= 2) {
            // Arrays of two or fewer points come back as the same array instance, not a copy.
            return coordinates;
        }

        // convert tolerance because all calculations are based on square of distances
        double tolSq = tolerance * tolerance;

        AppLogger.logDebug("simplify ================================= highestQuality = " + highestQuality);

        AppLogger.logDebug("simplify points before simplification " + coordinates.length);
        Coordinates[] simplifiedCoordinates = coordinates;

        // highestQuality skips the radial prefilter and runs only Douglas-Peucker on every point.
        if (!highestQuality) {
            simplifiedCoordinates = radialDistance(simplifiedCoordinates, tolSq);
        }

        AppLogger.logDebug("simplify points after RadialDistSimplification " + simplifiedCoordinates.length);
        simplifiedCoordinates = douglasPeucker(simplifiedCoordinates, tolSq);
        AppLogger.logDebug("simplify points after DouglasPeuckerSimplification " + simplifiedCoordinates.length);

        return simplifiedCoordinates;
    }

    // Douglas-Peucker algorithm

    /**
     * Method does Douglas-Peucker reduction on given set of coordinates
     *
     * @param points array of coordinates
     * @param tol2   Tollerance
     * @return Coordinates[]
     */
    private static Coordinates[] douglasPeucker(Coordinates[] points, double tol2) {
        // Input has at least three points here because simplifyPoints returns early otherwise.
        int len = points.length,
                lastIndex = len - 1;

        ArrayList<Coordinates> reducePoints = new ArrayList<Coordinates>();

        // point one is always in
        reducePoints.add(points[0]);

        //reduces all points between first and last
        reducePoints.addAll(douglasPeuckerRange(points, 0, lastIndex, tol2, reducePoints));

        // last point always in
        reducePoints.add(points[lastIndex]);

        return reducePoints.toArray(new Coordinates[reducePoints.size()]);
    }

    /**
     * Method does Douglas-Peucker reduction on given set of coordinates
     *
     * @param points        array of all coordinates
     * @param first         index of first point from range we're reducing (inclusive)
     * @param last          index of last point from range we're reducing (inclusive)
     * @param tol2          Tollerance
     * @param reducedPoints array of current coordinates after reduction
     * @return Coordinates[]
     */
    private static List<Coordinates> douglasPeuckerRange(Coordinates[] points, int first, int last, double tol2, List<Coordinates> reducedPoints) {
        List<Coordinates> currentPoints = new ArrayList<Coordinates>();
        int index = 0;
        // Starts at the tolerance, so only a point strictly farther than it can split the range.
        // If none is, the range adds nothing.
        double dist = tol2;

        // Endpoints are excluded. They are added by the caller or by the enclosing split, so no
        // point appears twice.
        for (int i = first + 1; i < last; i++) {
            double sqDist = squaredSegmentDistance(points[i], points[first], points[last]);

            if (sqDist > dist) {
                index = i;
                dist = sqDist;
            }
        }

        if (dist > tol2) {
            // Recurse only if the sub-range has interior points, i.e. the indices differ by more
            // than one.
            if (index - first > 1) currentPoints
                    .addAll(douglasPeuckerRange(points, first, index, tol2, reducedPoints));

            currentPoints.add(points[index]);

            if (last - index > 1) currentPoints
                    .addAll(douglasPeuckerRange(points, index, last, tol2, reducedPoints));
        }

        return currentPoints;
    }

    /**
     * Method does radial distance reduction on given set of Coordinates
     *
     * @param points Set of Coordinates
     * @param tol2   Tollerance
     * @return Coordinates[]
     */
    private static Coordinates[] radialDistance(Coordinates[] points, double tol2) {
        // The first point is always kept. Each later point is kept only if it lies farther than
        // the tolerance from the last kept point.
        Coordinates point = points[0];

        ArrayList<Coordinates> newPoints = new ArrayList<Coordinates>();
        newPoints.add(point);

        Coordinates p = null;
        int len = points.length;

        for (int i = 1; i < len; i++) {
            p = points[i];

            if (squaredDistance(p, point) > tol2) {
                newPoints.add(p);
                point = p;
            }
        }

        // Keeps the final point even when it lies within tolerance, so the line still ends where
        // it did.
        if (point != p) newPoints.add(p);

        return newPoints.toArray(new Coordinates[newPoints.size()]);
    }
}
