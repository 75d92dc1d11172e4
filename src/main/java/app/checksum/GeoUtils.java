/*
 * Computes distances between coordinates: LocationModel pairs go through a spherical
 * law-of-cosines formula and are rounded to whole meters, while Location pairs are delegated to
 * Location.distanceTo.
 */
package app.checksum;

import android.location.Location;

import me.ixnobex.sdk.data.model.LocationModel;

public class GeoUtils
{
    /** This function converts decimal degrees to radians **/
    private static double deg2rad(double deg)
    {
        return (deg * Math.PI / 180.0);
    }

    /** This function converts radians to decimal degrees **/
    private static double rad2deg(double rad)
    {
        return (rad * 180 / Math.PI);
    }


    private static double distance(final double lat1, final double lon1, final double lat2, final double lon2, final char unit) {
        double theta = lon1 - lon2;
        // dist is the cosine of the central angle; acos and rad2deg turn it into degrees of arc,
        // then 60 nautical miles per degree times 1.1515 gives statute miles.
        double dist = Math.sin(deg2rad(lat1)) * Math.sin(deg2rad(lat2)) + Math.cos(deg2rad(lat1)) * Math.cos(deg2rad(lat2)) * Math.cos(deg2rad(theta));
        dist = Math.acos(dist);
        dist = rad2deg(dist);
        dist = dist * 60 * 1.1515;
        // 'K' scales to kilometres and 'N' to nautical miles; any other char leaves statute miles.
        if (unit == 'K')
        {
            dist = dist * 1.609344;
        }
        else if (unit == 'N')
        {
            dist = dist * 0.8684;
        }
        return dist;
    }

    public static double distanceBetween(final Location current, final Location checking)
    {
       return current.distanceTo(checking);
    }

    public static double distanceMeters(LocationModel currentLocation, LocationModel place)
    {
        double dist = distance(currentLocation.getLat(), currentLocation.getLng(), place.getLat(), place.getLng(), 'K');

        dist = dist * 1000; // kilometers to meters

        // Rounds to the nearest meter before the int cast, e.g. 1.2345 km becomes 1234.5 m and
        // then 1235.
        dist = Math.round(dist);

        return (int) dist;
    }
}
