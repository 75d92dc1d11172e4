package route.line;

import android.content.Context;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.ISimpleLocation;
import pl.lorletix.libraries.events.model.SimpleLocation;
import pl.lorletix.libraries.network.model.Coordinates;

import app.map.geometry.GeoUtilsKt;

public class RouteGeometry {

    /**
     * Returns {a, b} for latitude = a * longitude + b. For example, (lon 0, lat 0) to (lon 2, lat
     * 4) gives {2, 0}. Equal longitudes give {0, 0}, and equal latitudes give {0, lat}. Both
     * checks are exact comparisons.
     */
    public static double[] lineCoefficients(Coordinates lineStart, Coordinates lineEnd) {
        //returns `a` and `b` specifying line as: ax + b
        double a = 0;
        double b = 0;
        if (lineEnd.getLongitude() - lineStart.getLongitude() == 0) {
            a = 0;
            b = 0;
        } else if (lineEnd.getLatitude() - lineStart.getLatitude() == 0) {
            a = 0;
            b = lineStart.getLatitude();
        } else {
            a = (lineEnd.getLatitude() - lineStart.getLatitude()) / (lineEnd.getLongitude() - lineStart.getLongitude());
            b = lineStart.getLatitude() - a * lineStart.getLongitude();
        }
        double result[] = {a, b};
        return result;
    }

    /**
     * On equal distances lineEnd is returned.
     */
    public static Coordinates nearerEndpoint(Coordinates lineStart, Coordinates lineEnd, ILocation point) {
        //find nearer endpoint of any two selected as line begin or end
        //comparing their distances from given point
        if (point.distanceInMeters(GeoUtilsKt.coordinatesToLocation(lineStart)) < point.distanceInMeters(GeoUtilsKt.coordinatesToLocation(lineEnd))) {
            return lineStart;
        } else
            return lineEnd;
    }

    /**
     * Degrees are treated as planar x/y to find the foot of the perpendicular, and the distance
     * itself is measured in meters. A negative dot product of the vectors from the foot to each
     * endpoint means the foot lies between them. Otherwise the nearer endpoint's distance is
     * returned.
     */
    public static double distanceToSegment(Coordinates lineStart, Coordinates lineEnd, ILocation point) {

        //compute simplified line equation
        double[] coeffs = RouteGeometry.lineCoefficients(lineStart, lineEnd);
        double a = coeffs[0];
        double b = coeffs[1];

        //find closest point on line (perpendicular to selected one)
        //using simplified line equation
        ISimpleLocation closestPoint;
        // For {0, 0}, handled as a vertical segment, the foot keeps the segment's longitude and
        // the point's latitude.
        if (a == 0 && b == 0) {
            closestPoint = new SimpleLocation(point.getLatitude(), lineStart.getLongitude());
        } else if (a == 0) {
            closestPoint = new SimpleLocation(b, point.getLongitude());
        } else {
            closestPoint = perpendicularLocation(a, b, point);
        }

        double scalar = (lineStart.getLongitude() - closestPoint.getLongitude()) * (lineEnd.getLongitude() - closestPoint.getLongitude())
                + (lineStart.getLatitude() - closestPoint.getLatitude()) * (lineEnd.getLatitude() - closestPoint.getLatitude());

        if (scalar < 0) {
            return point.distanceInMeters(closestPoint);
        } else {
            double d1 = point.distanceInMeters(GeoUtilsKt.coordinatesToLocation(lineStart));
            double d2 = point.distanceInMeters(GeoUtilsKt.coordinatesToLocation(lineEnd));
            return (d1 < d2) ? d1 : d2;
        }
    }

    /**
     * Same steps as distanceToSegment, on Coordinates and Coordinates.distanceTo.
     */
    public static double distanceToSegmentCoords(Coordinates lineStart, Coordinates lineEnd, Coordinates point) {
        //problem: find closest point on line segment
        //solution: find perpendicular by equation and check if it's on given segment
        //if false select shorter distance from two points of segment
        double[] coeffs = RouteGeometry.lineCoefficients(lineStart, lineEnd);
        double a = coeffs[0];
        double b = coeffs[1];
        Coordinates closestPoint = new Coordinates();
        if (a == 0 && b == 0) {
            closestPoint.setLongitude(lineStart.getLongitude());
            closestPoint.setLatitude(point.getLatitude());
        } else if (a == 0) {
            closestPoint.setLongitude(point.getLongitude());
            closestPoint.setLatitude(b);
        } else {
            closestPoint = perpendicularCoordinates(a, b, point);
        }
        double scalar = (lineStart.getLongitude() - closestPoint.getLongitude()) * (lineEnd.getLongitude() - closestPoint.getLongitude())
                + (lineStart.getLatitude() - closestPoint.getLatitude()) * (lineEnd.getLatitude() - closestPoint.getLatitude());

        if (scalar < 0) {
            return point.distanceTo(closestPoint);
        } else {
            double d1 = point.distanceTo(lineStart);
            double d2 = point.distanceTo(lineEnd);
            return (d1 < d2) ? d1 : d2;
        }
    }

    /**
     * Rounds to whole meters first, so 999.6 becomes "1.0 km". At 1000 and above it shows one
     * decimal: 1234 -> 12.34 -> 12 -> "1.2 km", and 1950 -> 19.5 -> 20 -> "2.0 km". Below 1000 it
     * floors to a multiple of 50, so 149 gives "100 m".
     */
    public static String formatDistance(double distance, Context c) {
        distance = Math.round(distance);
        String result = "";
        if (distance >= 1000) {
            distance = distance * 10 / 1000;
            distance = Math.round(distance) / 10d;
            result = distance + " km";
        } else {
            result = (int) distance / 50 * 50 + " m";
        }
        return result;
    }

    /**
     * Courses in degrees. The difference is folded into 0..180, so 350 and 10 give 340, then 20.
     * The int cast drops the fraction before comparing, so 20.9 counts as 20.
     */
    public static boolean isWithinCourseDiff(double course1, double course2, int requiredDiff) {
        double diff = Math.abs(course2 - course1);
        int result = (int) (diff % 360);
        if (result > 180) {
            result = 360 - result;
        }
        return result <= requiredDiff;
    }


    /**
     * Perpendicular converted to Geometry Line equation is asFormula
     * y = aPreviously * x + bPreviously
     * y = aPerpendicular * x +b(?)
     * <p>
     * we know point1b.y(Latitude)  = aRecent * point1b.x(longitude) + bRecent
     * aPerpendicular x the aRecent = -1
     * aPerpendicular = (-1)/(aRecent)
     * so:
     * y = aPerpendicular * x +b
     * point1b.y(Lat) = aPerpendicular * point1b.x(lon) + b
     * b = point1b.y(Lat) - (aPerpendicular * point1b.x(long))
     * <p>
     * two equations:
     * y = aRecent * x + bRecent
     * y = aPerpendicular * x + b
     * -------------------------
     * y cancel
     * 0 = x(a1 - aP) + b1 - b
     * x(aP - a1) = b1 - b
     * x = (b1 - b)/(aP - a1)
     * <p>
     * right equation:
     * <p>
     * x = (b1 - b)/(aP - a1)
     * y = aP * x + b
     * <p>
     * for b = point1b.y - (aP * point1b.x)
     */
    public static ISimpleLocation perpendicularLocation(double a1, double b1, ISimpleLocation point1b) {
        // A zero slope returns latitude 0, longitude 0 instead of computing an intersection.
        if (a1 == 0)
            return new SimpleLocation(0, 0);
        double aPerpendicular = ((double) -1) / a1;
        //equation is: y = aPerpendicular * x + b
        //b = y - aPerpendicular * x
        double b = point1b.getLatitude() - (aPerpendicular * point1b.getLongitude());
        // Intersection of both lines. For example, a1 = 1, b1 = 0 and point (lon 2, lat 0) give aP
        // = -1, b = 2, x = 1, y = 1.
        double x = (b1 - b) / (aPerpendicular - a1);
        double y = aPerpendicular * x + b;
        // The constructor takes latitude first, so y comes before x.
        return new SimpleLocation(
                y, x
        );
    }

    public static Coordinates perpendicularCoordinates(double a1, double b1, Coordinates point2) {
        Coordinates coordinates = new Coordinates();
        // A zero slope returns a freshly constructed Coordinates with its default values.
        if (a1 == 0)
            return coordinates;
        //equation is: y = aPerpendicular * x + b
        //b = y - aPerpendicular * x
        double aPerpendicular = ((double) -1) / a1;
        double b = point2.getLatitude() - (aPerpendicular * point2.getLongitude());
        coordinates.setLongitude((b1 - b) / (aPerpendicular - a1));
        coordinates.setLatitude(aPerpendicular * coordinates.getLongitude() + b);
        return coordinates;
    }

    public static float normalizeAngle(float angle) {
        // Java % keeps the dividend's sign, so -90 gives -90, which becomes 270. The result is in
        // [0, 360), and 360 gives 0.
        float gradeAngle = angle % 360;
        if (gradeAngle < 0) {
            gradeAngle += 360;
        }
        return gradeAngle;
    }

}
