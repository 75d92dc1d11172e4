/*
 * Geometry helpers for positions held as platform Location, ILocation or Coordinates objects.
 * Distances come from one spherical cosine formula that turns arc degrees into miles and then
 * kilometres, and are returned as whole metres, optionally rounded to a multiple. Bearings are
 * whole compass degrees clockwise from north, found from plain latitude and longitude differences
 * by picking a quadrant and taking an arctangent inside it. relativeBearing and
 * isOutsideForwardCone subtract the current heading and snap the result to 45-degree steps.
 * middlePoint and middleLocation find the point halfway along a polyline by walking its segment
 * lengths.
 */
package app.geocode2;

import android.location.Location;

import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.libraries.network.model.Coordinates;

public class GeoMath {
    /**
     * Rounds an angle to the nearest multiple of 45 and wraps 360 to 0, so inputs 0 to 359 give
     * one of 0, 45 up to 315.
     */
    public static int snapTo45(int i) {
        int sector = i / 45;

        // The int remainder is compared with 22.5, so a remainder of 22 rounds down and 23 rounds
        // up: 22 gives 0 and 23 gives 45.
        if (i % 45 > 22.5)
            sector++;
        sector *= 45;
        // Input 350 reaches sector 8, which is 360, and the modulo turns that into 0.
        return sector % 360;
    }

    /**
     * Math.round yields a long that is cast to int before the multiply, and halves round up. For
     * example 1234 with 100 gives 12.34, then 12, then 1200, while 1250 gives 12.5, then 13, then
     * 1300.
     */
    public static int roundToMultiple(final double distance, final int multi) {
        return (int) Math.round(distance / multi) * multi;
    }

    /**
     * Bearing in whole degrees from 0 to 359, clockwise from north, with the latitude and
     * longitude differences treated as flat axes; for the same points it yields the same values as
     * bearingTo.
     */
    public static int bearingBetween(final double startLatitude, final double startLongitude, final double stopLatitude,
                                     final double stopLongitude) {
        final double latitudeDiff = stopLatitude - startLatitude;
        final double longitudeDiff = stopLongitude - startLongitude;
        // modLat holds the longitude difference and modLon the latitude difference, and the
        // quadrant tests use them that way.
        final double modLat = longitudeDiff;
        final double modLon = latitudeDiff;
        final int adder;
        int result;

        // The quadrant sets the starting axis: north-east 0, south-east 90, south-west 180,
        // north-west 270. Points on an axis land in the branch whose bound allows zero, so due
        // north falls in the 270 branch, and two equal points match none and get adder 0.
        if (modLat > 0 && modLon >= 0) {
            adder = 0;
        } else if (modLat >= 0 && modLon < 0) {
            adder = 90;
        } else if (modLat < 0 && modLon <= 0) {
            adder = 180;
        } else if (modLat <= 0 && modLon > 0) {
            adder = 270;
        } else
            adder = 0;

        final double x = Math.abs(modLat);
        final double y = Math.abs(modLon);
        double divisor;
        double dividend;

        // In the 90 and 270 quadrants the angle is measured from the east-west axis, so the
        // latitude difference is divided by the longitude difference; in the others the longitude
        // difference is divided by the latitude difference.
        if (adder == 90 || adder == 270) {
            divisor = x;
            dividend = y;
        } else {
            divisor = y;
            dividend = x;
        }

        int angle = 0;

        // Special cases
        if (divisor == 0) {
            // A zero divisor means the target lies on the next axis. Due north gives 270 plus 90,
            // which wraps to 0; due east gives 0 plus 90; equal points give 0.
            if (dividend > 0)
                angle = 90;
            else
                angle = 0;
        } else {
            // The cast truncates, so 44.9 degrees becomes 44.
            angle = (int) (Math.atan(dividend / divisor) * 180 / Math.PI);
        }

        // Worked case: a latitude difference of -1 and a longitude difference of 1 pick adder 90,
        // and atan(1/1) is 45, giving 135. The modulo changes only the due-north sum of 360.
        result = (angle + adder) % 360;

        return result;
    }

    /**
     * This function calculates distance by GPS coordinates
     *
     * @param lat1 latitude of point 1
     * @param lon1 longitude of point 1
     * @param lat2 latitude of point 2
     * @param lon2 longitude of point 2
     * @param unit character that represents ending unit
     * @return distance between two points in unit type
     */
    private static double haversineDistanceKm(final double lat1, final double lon1, final double lat2, final double lon2, final char unit) {
        double theta = lon1 - lon2;
        // Spherical law of cosines: this sum is the cosine of the central angle between the
        // points, and acos turns it into that angle.
        double dist = Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2)) + Math.cos(toRadians(lat1)) * Math.cos(toRadians(lat2)) * Math.cos(toRadians(theta));
        // A sum nudged above 1 by floating rounding makes acos return NaN.
        dist = Math.acos(dist);
        dist = toDegrees(dist);
        // One degree of arc is taken as 60 nautical miles, and 60 times 1.1515 gives 69.09 statute
        // miles.
        dist = dist * 60 * 1.1515;
        // 'K' converts miles to kilometres and 'N' to nautical miles, while any other char leaves
        // statute miles. One degree of arc with 'K' gives 69.09 times 1.609344, about 111.19 km.
        if (unit == 'K') {
            dist = dist * 1.609344;
        } else if (unit == 'N') {
            dist = dist * 0.8684;
        }
        return (dist);
    }

    /**
     * This function calculates distance in meters by GPS coordinates
     *
     * @param loc1 first location
     * @param loc2 second location
     * @return distance between two points in meters
     */
    public static int distanceMeters(final Location loc1, final Location loc2) {
        // Kilometres times 1000 are rounded to the nearest metre, and a NaN distance rounds to 0;
        // the long from Math.round is narrowed to int.
        return (int) Math.round(haversineDistanceKm(loc1.getLatitude(), loc1.getLongitude(), loc2.getLatitude(), loc2.getLongitude(), 'K') * 1000);
    }

    /**
     * This function calculates distance in meters by GPS coordinates
     *
     * @param loc1 first location
     * @param loc2 second location (coordinates)
     * @return distance between two points in meters
     */
    public static int distanceMeters(final Location loc1, final Coordinates loc2) {
        return (int) Math.round(haversineDistanceKm(loc1.getLatitude(), loc1.getLongitude(), loc2.getLatitude(), loc2.getLongitude(), 'K') * 1000);
    }

    /**
     * Example: 1234 m with multi 50 gives 24.68, which rounds to 25, so the result is 1250.
     */
    public static int distanceRounded(final Location loc1, final Coordinates loc2, final int multi) {
        return roundToMultiple(distanceMeters(loc1, loc2), multi);
    }

    /**
     * This function calculates distance in meters by GPS coordinates
     *
     * @param loc1 first location
     * @param loc2 second location (coordinates)
     * @return distance between two points in meters
     */
    public static int distanceMeters(final ILocation loc1, final Coordinates loc2) {
        return (int) Math.round(haversineDistanceKm(loc1.getLatitude(), loc1.getLongitude(), loc2.getLatitude(), loc2.getLongitude(), 'K') * 1000);

    }

    /**
     * This function calculates distance in meters by GPS coordinates
     *
     * @param loc1 first location in coordinates
     * @param loc2 second location in coordinates
     * @return distance between two points in meters
     */
    public static int distanceMeters(final Coordinates loc1, final Coordinates loc2) {
        return (int) Math.round(haversineDistanceKm(loc1.getLatitude(), loc1.getLongitude(), loc2.getLatitude(), loc2.getLongitude(), 'K') * 1000);
    }

    public static int distanceRounded(final Coordinates loc1, final Coordinates loc2, final int multi) {
        return roundToMultiple(distanceMeters(loc1, loc2), multi);
    }

    /**
     * This function calculates distance in meters by GPS coordinates
     *
     * @param loc1 first location in coordinates
     * @param loc2 second location in coordinates
     * @return distance between two points in meters
     */
    public static int sphericalDistanceMeters(final Coordinates loc1, final Coordinates loc2) {
        // Same cosine formula written inline with its own degree-to-radian steps, so the value
        // matches the 'K' path until the final conversion to int.
        double dist = Math.acos(
                Math.sin(loc1.getLatitude() * Math.PI / 180) *
                        Math.sin(loc2.getLatitude() * Math.PI / 180) +
                        Math.cos(loc1.getLatitude() * Math.PI / 180) *
                                Math.cos(loc2.getLatitude() * Math.PI / 180) *
                                Math.cos((loc1.getLongitude() - loc2.getLongitude()) * Math.PI / 180)) * 180 / Math.PI;
        dist = dist * 60 * 1.1515;
        dist = dist * 1.609344; // Distance in km
        dist = dist * 1000;     // Distance in meters
        // This cast truncates where distanceMeters rounds, so 1499.7 m gives 1499 here and 1500
        // there; NaN casts to 0.
        return (int) dist;
    }

    /**
     * Declared double, but the value is already rounded to whole metres and cast through int, so
     * it has no fractional part.
     */
    public static double distanceMetersDouble(final ILocation location, final ILocation poiPosition) {
        return (int) Math.round(haversineDistanceKm(location.getLatitude(), location.getLongitude(), poiPosition.getLatitude(), poiPosition.getLongitude(), 'K') * 1000);
    }

    public static double distanceMetersDouble(final Coordinates location, final Coordinates poiPosition) {
        return (int) Math.round(haversineDistanceKm(location.getLatitude(), location.getLongitude(), poiPosition.getLatitude(), poiPosition.getLongitude(), 'K') * 1000);
    }

    /**
     * Gives the same bearing as bearingBetween. The branches flip signs so both differences become
     * magnitudes, and the swap puts the right one in the numerator of the arctangent.
     */
    public static int bearingTo(final Coordinates location, final Coordinates poiPosition) {
        int angle;
        double degree = 0;

        double lon1 = poiPosition.getLongitude() - location.getLongitude();
        double lat1 = poiPosition.getLatitude() - location.getLatitude();

        int adder = 0;

        // Equal points match no branch and keep adder 0; otherwise the bounds split the axes as in
        // bearingBetween.
        if (lon1 > 0 && lat1 >= 0) {
            adder = 0;
        } else if (lon1 >= 0 && lat1 < 0) {
            lat1 = -lat1;
            adder = 90;
        } else if (lon1 < 0 && lat1 <= 0) {
            lon1 = -lon1;
            lat1 = -lat1;
            adder = 180;
        } else if (lon1 <= 0 && lat1 > 0) {
            lon1 = -lon1;
            adder = 270;
        }

        // For quadrants 0 and 180 the swap makes the ratio longitude over latitude, the angle from
        // the north-south axis; for 90 and 270 it stays latitude over longitude.
        if (adder != 90 && adder != 270) {
            double tmp = lon1;
            lon1 = lat1;
            lat1 = tmp;
        }

        // Special cases
        if (lon1 == 0) {
            if (lat1 > 0)
                degree = 90;
            else
                degree = 0;
        } else {
            degree = Math.atan(lat1 / lon1) * 180 / Math.PI;
        }

        // Adding before the int cast still only drops the fraction, since adder is whole; 90 plus
        // 270 makes 360, which wraps to 0.
        angle = (int) ((degree + adder) % 360);

        return angle;
    }

    /**
     * Identical steps to the Coordinates overload, for two platform Locations.
     */
    public static int bearingTo(final Location location, final Location poiPosition) {
        int angle;
        double degree = 0;

        double lon1 = poiPosition.getLongitude() - location.getLongitude();
        double lat1 = poiPosition.getLatitude() - location.getLatitude();

        int adder = 0;

        if (lon1 > 0 && lat1 >= 0) {
            adder = 0;
        } else if (lon1 >= 0 && lat1 < 0) {
            lat1 = -lat1;
            adder = 90;
        } else if (lon1 < 0 && lat1 <= 0) {
            lon1 = -lon1;
            lat1 = -lat1;
            adder = 180;
        } else if (lon1 <= 0 && lat1 > 0) {
            lon1 = -lon1;
            adder = 270;
        }

        if (adder != 90 && adder != 270) {
            double tmp = lon1;
            lon1 = lat1;
            lat1 = tmp;
        }

        // Special cases
        if (lon1 == 0) {
            if (lat1 > 0)
                degree = 90;
            else
                degree = 0;
        } else {
            degree = Math.atan(lat1 / lon1) * 180 / Math.PI;
        }

        angle = (int) ((degree + adder) % 360);

        return angle;
    }

    /**
     * Identical steps, with the origin as a Location and the target as Coordinates.
     */
    public static int bearingTo(final Location location, final Coordinates poiPosition) {
        int angle;
        double degree = 0;

        double lon1 = poiPosition.getLongitude() - location.getLongitude();
        double lat1 = poiPosition.getLatitude() - location.getLatitude();

        int adder = 0;

        if (lon1 > 0 && lat1 >= 0) {
            adder = 0;
        } else if (lon1 >= 0 && lat1 < 0) {
            lat1 = -lat1;
            adder = 90;
        } else if (lon1 < 0 && lat1 <= 0) {
            lon1 = -lon1;
            lat1 = -lat1;
            adder = 180;
        } else if (lon1 <= 0 && lat1 > 0) {
            lon1 = -lon1;
            adder = 270;
        }

        if (adder != 90 && adder != 270) {
            double tmp = lon1;
            lon1 = lat1;
            lat1 = tmp;
        }

        // Special cases
        if (lon1 == 0) {
            if (lat1 > 0)
                degree = 90;
            else
                degree = 0;
        } else {
            degree = Math.atan(lat1 / lon1) * 180 / Math.PI;
        }

        angle = (int) ((degree + adder) % 360);

        return angle;
    }

    /**
     * Identical steps for two ILocation values.
     */
    public static int bearingTo(final ILocation location, final ILocation poiPosition) {
        int angle;
        double degree = 0;

        double lon1 = poiPosition.getLongitude() - location.getLongitude();
        double lat1 = poiPosition.getLatitude() - location.getLatitude();

        int adder = 0;

        if (lon1 > 0 && lat1 >= 0) {
            adder = 0;
        } else if (lon1 >= 0 && lat1 < 0) {
            lat1 = -lat1;
            adder = 90;
        } else if (lon1 < 0 && lat1 <= 0) {
            lon1 = -lon1;
            lat1 = -lat1;
            adder = 180;
        } else if (lon1 <= 0 && lat1 > 0) {
            lon1 = -lon1;
            adder = 270;
        }

        if (adder != 90 && adder != 270) {
            double tmp = lon1;
            lon1 = lat1;
            lat1 = tmp;


        }

        // Special cases
        if (lon1 == 0) {
            if (lat1 > 0)
                degree = 90;
            else
                degree = 0;
        } else {
            degree = Math.atan(lat1 / lon1) * 180 / Math.PI;
        }

        angle = (int) ((degree + adder) % 360);

        return angle;
    }

    /**
     * Identical steps for an ILocation origin and a Coordinates target.
     */
    public static int bearingTo(final ILocation location, final Coordinates poiPosition) {
        int angle;
        double degree = 0;

        double lon1 = poiPosition.getLongitude() - location.getLongitude();
        double lat1 = poiPosition.getLatitude() - location.getLatitude();

        int adder = 0;

        if (lon1 > 0 && lat1 >= 0) {
            adder = 0;
        } else if (lon1 >= 0 && lat1 < 0) {
            lat1 = -lat1;
            adder = 90;
        } else if (lon1 < 0 && lat1 <= 0) {
            lon1 = -lon1;
            lat1 = -lat1;
            adder = 180;
        } else if (lon1 <= 0 && lat1 > 0) {
            lon1 = -lon1;
            adder = 270;
        }

        if (adder != 90 && adder != 270) {
            double tmp = lon1;
            lon1 = lat1;
            lat1 = tmp;


        }

        // Special cases
        if (lon1 == 0) {
            if (lat1 > 0)
                degree = 90;
            else
                degree = 0;
        } else {
            degree = Math.atan(lat1 / lon1) * 180 / Math.PI;
        }

        angle = (int) ((degree + adder) % 360);

        return angle;
    }

    /**
     * Same inputs and steps as bearingTo for two Coordinates, so both return equal bearings.
     */
    public static int bearingTo2(final Coordinates location, final Coordinates poiPosition) {
        int angle;
        double degree = 0;

        double lon1 = poiPosition.getLongitude() - location.getLongitude();
        double lat1 = poiPosition.getLatitude() - location.getLatitude();

        int adder = 0;

        if (lon1 > 0 && lat1 >= 0) {
            adder = 0;
        } else if (lon1 >= 0 && lat1 < 0) {
            lat1 = -lat1;
            adder = 90;
        } else if (lon1 < 0 && lat1 <= 0) {
            lon1 = -lon1;
            lat1 = -lat1;
            adder = 180;
        } else if (lon1 <= 0 && lat1 > 0) {
            lon1 = -lon1;
            adder = 270;
        }

        if (adder != 90 && adder != 270) {
            double tmp = lon1;
            lon1 = lat1;
            lat1 = tmp;


        }

        // Special cases
        if (lon1 == 0) {
            if (lat1 > 0)
                degree = 90;
            else
                degree = 0;
        } else {
            degree = Math.atan(lat1 / lon1) * 180 / Math.PI;
        }

        angle = (int) ((degree + adder) % 360);

        return angle;
    }

    /**
     * Returns the point halfway along the path through the listed points in order, with lengths
     * measured by sphericalDistanceMeters; a single point is returned as it is.
     */
    public static Coordinates middlePoint(final List<Coordinates> coordinates) {
        if (coordinates.size() == 1)
            return coordinates.get(0);

        // The total length is a sum of truncated whole-metre segments.
        int sum = 0;
        for (int i = 0; i < coordinates.size() - 1; i++) {
            final int lineDistance = sphericalDistanceMeters(coordinates.get(i), coordinates.get(i + 1));
            sum += lineDistance;
        }

        // Integer halving drops a leftover metre, so 1001 gives 500.
        final int halfDistance = sum / 2;
        int sumTmp = 0;
        int passedDistance = -1;
        int currentDistance = -1;
        Coordinates C1 = null;
        Coordinates C2 = null;
        // The walk stops at the first segment whose end lies past the halfway mark, and C1 and C2
        // keep that segment's ends.
        for (int i = 0; i < coordinates.size() - 1; i++) {
            C1 = coordinates.get(i);

            C2 = coordinates.get(i + 1);
            currentDistance = sphericalDistanceMeters(C1, C2);
            sumTmp += currentDistance;

            if (sumTmp > halfDistance) {
                // passedDistance is how far the segment end C2 lies past the halfway mark. With
                // segments of 300 and 700 m the half is 500 and the second segment ends at 1000,
                // so passedDistance is 500 and currentDistance is 700.
                passedDistance = sumTmp - halfDistance;
                break;
            }
        }
        // The last running sum equals the total, so this happens only when the total is 0; with
        // both values at -1, interpolate returns C1 of the last segment.
        if (passedDistance == -1) {
            // no segment passed the half of the route
            currentDistance = -1;
        }
        // In the 300 and 700 m example this steps back from C2 toward C1 by 500/700 of the
        // segment, landing 200 m into it and 500 m from the start; latitude and longitude are
        // interpolated linearly.
        double resultLatitude = interpolate(C1.getLatitude(), C2.getLatitude(), passedDistance, currentDistance);
        double resultLongitude = interpolate(C1.getLongitude(), C2.getLongitude(), passedDistance, currentDistance);
        return new Coordinates(resultLatitude, resultLongitude);
    }

    /**
     * Same walk as middlePoint, but the segment lengths come from distanceMetersDouble, which
     * rounds instead of truncating. A single point is returned as the same object, not a copy.
     */
    public static ILocation middleLocation(final List<ILocation> coordinates) {
        if (coordinates.size() == 1)
            return coordinates.get(0);

        int sum = 0;
        for (int i = 0; i < coordinates.size() - 1; i++) {
            final int lineDistance = (int) distanceMetersDouble(coordinates.get(i), coordinates.get(i + 1));
            sum += lineDistance;
        }

        final int halfDistance = sum / 2;
        int sumTmp = 0;
        int passedDistance = -1;
        int currentDistance = -1;
        ILocation C1 = null;
        ILocation C2 = null;
        for (int i = 0; i < coordinates.size() - 1; i++) {
            C1 = coordinates.get(i);

            C2 = coordinates.get(i + 1);
            currentDistance = (int) distanceMetersDouble(C1, C2);
            sumTmp += currentDistance;

            if (sumTmp > halfDistance) {
                passedDistance = sumTmp - halfDistance;
                break;
            }
        }
        if (passedDistance == -1) {
            // no segment passed the half of the route
            currentDistance = -1;
        }
        double resultLatitude = interpolate(C1.getLatitude(), C2.getLatitude(), passedDistance, currentDistance);
        double resultLongitude = interpolate(C1.getLongitude(), C2.getLongitude(), passedDistance, currentDistance);

        // The result is a new location built with the string "middle" and given the interpolated
        // coordinates.
        ILocation result = new PelnodexLocation("middle");
        result.setLongitude(resultLongitude);
        result.setLatitude(resultLatitude);
        return result;
    }

    /**
     * Bearing to the target relative to the current heading, snapped to 45 degrees. Example: a
     * bearing of 10 with a heading of 350 gives -340; adding 360 makes 20, which snaps to 0.
     */
    public static int relativeBearing(final Location location, final Location poiPosition) {
        // The float heading is truncated to int before the subtraction.
        int bearingTo = GeoMath.bearingTo(location, poiPosition) - (int) location.getBearing();
        // With a heading from 0 to 360 the difference lies between -359 and 359, so one addition
        // of 360 moves any negative into 1 to 359.
        bearingTo = bearingTo < 0 ? 360 + bearingTo : bearingTo;

        bearingTo = GeoMath.snapTo45(bearingTo);

        return bearingTo;
    }

    /**
     * Same steps for two ILocation inputs.
     */
    public static int relativeBearing(final ILocation location, final ILocation poiPosition) {
        int bearingTo = GeoMath.bearingTo(location, poiPosition) - (int) location.getBearing();
        bearingTo = bearingTo < 0 ? 360 + bearingTo : bearingTo;

        bearingTo = GeoMath.snapTo45(bearingTo);

        return bearingTo;
    }

    /**
     * Same steps with a Coordinates target.
     */
    public static int relativeBearing(final ILocation location, final Coordinates poiPosition) {
        int bearingTo = GeoMath.bearingTo(location, poiPosition) - (int) location.getBearing();
        bearingTo = bearingTo < 0 ? 360 + bearingTo : bearingTo;

        bearingTo = GeoMath.snapTo45(bearingTo);

        return bearingTo;
    }

    /**
     * Returns true unless the snapped relative bearing is 0, 45 or 315, the only multiples of 45
     * within the 0 to 60 and 300 to 360 bounds. Before snapping, relative bearings 0 to 67 and 293
     * to 359 count as inside and 68 to 292 as outside.
     */
    public static boolean isOutsideForwardCone(ILocation location, Coordinates poiPosition) {
        int bearingTo = GeoMath.bearingTo(location, poiPosition) - (int) location.getBearing();
        bearingTo = bearingTo < 0 ? 360 + bearingTo : bearingTo;

        bearingTo = GeoMath.snapTo45(bearingTo);

        return !((bearingTo >= 0 && bearingTo <= 60) || (bearingTo >= 300 && bearingTo <= 360));
    }

    /**
     * Moves from p2 back toward p1 by the fraction d1/d2, so d1 equal to d2 gives p1 and a d1 of 0
     * gives p2. Example: p1 = 0, p2 = 10, d1 = 5 and d2 = 20 give 10 minus 10 times 0.25, which is
     * 7.5.
     */
    public static double interpolate(double p1, double p2, double d1, double d2) {

        return p2 - (p2 - p1) * (d1 / d2);
    }

    /**
     * Degree and radian conversions used only by haversineDistanceKm; sphericalDistanceMeters
     * writes its own inline.
     */
    private static double toRadians(double deg) {
        return (deg * Math.PI / 180.0);
    }

    private static double toDegrees(double rad) {
        return (rad * 180 / Math.PI);
    }

}
