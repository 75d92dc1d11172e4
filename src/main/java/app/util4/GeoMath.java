/*
 * Computes integer bearings and meter distances between points given as Location, Coordinates or
 * ILocation, and finds the middle point of a path. Distances come from the spherical law of
 * cosines in distanceInUnit, or its inline copy in distanceMetersSpherical, scaled to whole
 * meters. Bearings make the latitude and longitude differences positive, take an arctangent inside
 * the quadrant and add a 0, 90, 180 or 270 offset, giving 0..359 clockwise from north. middlePoint
 * and middleLocation add up segment lengths and interpolate inside the segment that crosses half
 * the length. The relative-bearing methods subtract the user's heading from such a bearing.
 */
package app.util4;

import android.location.Location;

import java.util.List;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.libraries.network.model.Coordinates;

public class GeoMath {

	/**
	 * Snaps a course to the nearest multiple of 45, where a remainder of 22 rounds down and 23
	 * rounds up. For example, 68 gives 1 step with remainder 23, so 90, and 338 gives 8 steps,
	 * 360, wrapped to 0. A negative course keeps a negative remainder that is never above 22.5, so
	 * it truncates toward zero: -50 gives -45.
	 */
	public static int roundCourseTo45(int course) {
		int stepCount = course / 45;
		int rest = course % 45;

		if (rest > 22.5) stepCount++;

		return (stepCount * 45) % 360;
	}

	/**
	 * Rounds to the nearest multiple of step with Math.round, so halves go up. For example, 1234
	 * with step 100 gives 12.34, then 12, then 1200, and 1250 gives 1300.
	 */
	public static int roundToStep(double value, int step) {
		return (int) Math.round(value / step) * step;
	}


	/** Parameters in ° */
	public static int calcBearing(final double latitude1, final double longitude1, final double latitude2, final double longitude2) {

		// The differences are raw degrees, used as flat x (longitude) and y (latitude) offsets
		// with no scaling by latitude.
		double longitudeDiff = longitude2 - longitude1;
		double latitudeDiff = latitude2 - latitude1;

		/*
		 * --------|--------
		 * |cccccc|bbb90dddd|
         * |acc0cccb|bbbbdd|
         * |aac90cbbbbbddd|
         * --------0---------180 / -180
		 * |aaac270bbbdd|
         * |aaa270cbbd|
         * --------|--------
         */

		int prefix = 0;
		// Each branch makes both differences non-negative. The prefix is the compass angle where
		// that quadrant starts: 0 north-east, 90 south-east, 180 south-west, 270 north-west. Two
		// equal points match no branch and keep prefix 0.
		if (longitudeDiff > 0 && latitudeDiff >= 0) {
			//prefix 0
			// do nothing
		} else if (longitudeDiff >= 0 && latitudeDiff < 0) {
			//prefix 90
			latitudeDiff *= -1;
			prefix = 90;
		} else if (longitudeDiff < 0 && latitudeDiff <= 0) {
			//prefix 180 (-180)
			longitudeDiff *= -1;
			latitudeDiff *= -1;
			prefix = 180;
		} else if (longitudeDiff <= 0 && latitudeDiff > 0) {
			//prefix 270
			longitudeDiff *= -1;
			prefix = 270;
		}

		double numerator, denominator;
		// In the 90 and 270 quadrants the angle is measured from the east or west axis, so
		// latitude is the opposite side. In the other two it is measured from the north or south
		// axis. Example: longitudeDiff 1 and latitudeDiff -1 give prefix 90 and atan(1/1) = 45, so
		// 135.
		if (prefix == 90 || prefix == 270) {
			numerator = latitudeDiff;
			denominator = longitudeDiff;
		} else {
			numerator = longitudeDiff;
			denominator = latitudeDiff;
		}

		double angle = 0;

		// A zero denominator puts the target on the quadrant's closing axis, counted as 90 into
		// the quadrant. When both differences are 0 the result is 0. Due north lands in the 270
		// branch and gives 270 + 90 = 360.
		if (denominator == 0) {
			if (numerator > 0) {
				angle = 90;
			} else angle = 0; //arctg(0) == 0
		} else angle = Math.atan(numerator / denominator) * 180d / Math.PI;

		// The angle is truncated to whole degrees before the prefix is added, and the modulo turns
		// a sum of 360 back into 0.
		return (((int) angle) + prefix) % 360;
	}

	//:: This routine calculates the distance between two points (given the
	//:: latitude/longitude of those points) in kilometers ('K'),
	//:: nautical miles ('N') or statute miles (any other unit)
	private static double distanceInUnit(final double lat1, final double lon1, final double lat2, final double lon2, final char unit) {
		// theta is the longitude difference, and the next statement is the cosine of the central
		// angle between the points by the spherical law of cosines.
		double theta = lon1 - lon2;
		double dist = Math.sin(toRadians(lat1)) * Math.sin(toRadians(lat2)) + Math.cos(toRadians(lat1))
				* Math.cos(toRadians(lat2)) * Math.cos(toRadians(theta));
		// For identical or nearly identical points, rounding can push the cosine just above 1,
		// where Math.acos returns NaN. The callers' Math.round then turns that into 0.
		dist = Math.acos(dist);
		dist = toDegrees(dist);
		// Degrees of arc times 60 give nautical miles, and times 1.1515 give statute miles. One
		// degree is about 69.09 miles, which the 'K' factor turns into about 111.19 km.
		dist = dist * 60 * 1.1515;
		if (unit == 'K') {
			dist = dist * 1.609344;
		} else if (unit == 'N') {
			dist = dist * 0.8684;
		}
		return (dist);
	}

	//	:: This function converts decimal degrees to radians
	private static double toRadians(double deg) {
		return (deg * Math.PI / 180.0);
	}

	//:: This function converts radians to decimal degrees
	private static double toDegrees(double rad) {
		return (rad * 180.0 / Math.PI);
	}

	/**
	 * Kilometers times 1000, rounded half up to whole meters. distanceToCoords, distanceToLocation
	 * and distanceCoords repeat this for other point types.
	 */
	public static int distanceLocations(final Location curr, final Location prev) {
		return (int) Math.round(1000d * distanceInUnit(curr.getLatitude(), curr.getLongitude(), prev.getLatitude(), prev.getLongitude(), 'K'));
	}

	public static int distanceToCoords(final Location curr, final Coordinates prev) {
		return (int) Math.round(1000d * distanceInUnit(curr.getLatitude(), curr.getLongitude(), prev.getLatitude(), prev.getLongitude(), 'K'));
	}

	/**
	 * Rounds the meter distance to a multiple of roundTo, so 1234 m with 100 gives 1200.
	 */
	public static int distanceToCoordsRounded(final Location curr, final Coordinates prev, int roundTo) {
		return roundToStep(distanceToCoords(curr, prev), roundTo);
	}

	public static int distanceToLocation(final ILocation curr, final Coordinates prev) {
		return (int) Math.round(1000d * distanceInUnit(curr.getLatitude(), curr.getLongitude(), prev.getLatitude(), prev.getLongitude(), 'K'));
	}

	public static int distanceCoords(final Coordinates loc1, final Coordinates loc2) {
		return (int) Math.round(1000d * distanceInUnit(loc1.getLatitude(), loc1.getLongitude(), loc2.getLatitude(), loc2.getLongitude(), 'K'));
	}

	public static int distanceCoordsRounded(final Coordinates loc1, final Coordinates loc2, int roundTo) {
		return roundToStep(distanceCoords(loc1, loc2), roundTo);
	}

	/**
	 * The same law-of-cosines distance written inline in meters, but the int cast truncates
	 * instead of rounding: 123.9 m gives 123 here and 124 from distanceCoords.
	 */
	public static int distanceMetersSpherical(final Coordinates loc1, final Coordinates loc2) {
		double lat1 = loc1.getLatitude(), lon1 = loc1.getLongitude(), lat2 = loc2.getLatitude(), lon2 = loc2.getLongitude();
		return (int) (Math.acos(Math.sin(lat1 * Math.PI / 180) * Math.sin(lat2 * Math.PI / 180) + Math.cos(lat1 * Math.PI / 180) * Math.cos(lat2 * Math.PI / 180) * Math.cos((lon1 - lon2) * Math.PI / 180)) * 180 / Math.PI * 60 * 1.1515 * 1.609344 * 1000d);
	}

	/**
	 * Declared double, but the value is already rounded to whole meters through the int cast, so
	 * the fraction is always 0. distanceCoordsAsDouble below does the same.
	 */
	public static double distanceILocations(final ILocation curr, final ILocation prev) {
		return (int) Math.round(1000d * distanceInUnit(curr.getLatitude(), curr.getLongitude(), prev.getLatitude(), prev.getLongitude(), 'K'));
	}

	public static double distanceCoordsAsDouble(final Coordinates loc1, final Coordinates loc2) {
		return (int) Math.round(1000d * distanceInUnit(loc1.getLatitude(), loc1.getLongitude(), loc2.getLatitude(), loc2.getLongitude(), 'K'));
	}

	/**
	 * Uses the same quadrant method as calcBearing, from curr to poiPos. Here the angle stays a
	 * double until after the prefix and modulo, so 135.7 gives 135.
	 */
	public static int bearingToPoi(Coordinates curr, Coordinates poiPos) {
		double longitudeDiff = poiPos.getLongitude() - curr.getLongitude();
		double latitudeDiff = poiPos.getLatitude() - curr.getLatitude();

        /*
		 * --------|--------
         * |cccccc|bbb90dddd|
         * |acc0cccb|bbbbdd|
         * |aac90cbbbbbddd|
         * --------0---------180 / -180
         * |aaac270bbbdd|
         * |aaa270cbbd|
		 * --------|--------
		 * 
		 */

		int prefix = 0;
		if (longitudeDiff > 0 && latitudeDiff >= 0) {
			//prefix 0
			// do nothing
		} else if (longitudeDiff >= 0 && latitudeDiff < 0) {
			//prefix 90
			latitudeDiff *= -1;
			prefix = 90;
		} else if (longitudeDiff < 0 && latitudeDiff <= 0) {
			//prefix 180 (-180)
			longitudeDiff *= -1;
			latitudeDiff *= -1;
			prefix = 180;
		} else if (longitudeDiff <= 0 && latitudeDiff > 0) {
			//prefix 270
			longitudeDiff *= -1;
			prefix = 270;
		}

		double numerator, denominator;
		if (prefix == 90 || prefix == 270) {
			numerator = latitudeDiff;
			denominator = longitudeDiff;
		} else {
			numerator = longitudeDiff;
			denominator = latitudeDiff;
		}

		double result;

		if (denominator == 0) {
			if (numerator > 0) {
				result = 90;
			} else result = 0; //arctg(0) == 0
		} else result = Math.atan(numerator / denominator) * 180d / Math.PI;

		result += prefix;

		return (int) (result % 360);
	}

	/**
	 * Identical computation for two android Location objects. relativeBearingLocations builds on
	 * it.
	 */
	public static int bearingToPoiLocations(Location curr, Location poiPos) {
		double longitudeDiff = poiPos.getLongitude() - curr.getLongitude();
		double latitudeDiff = poiPos.getLatitude() - curr.getLatitude();

        /*
         * --------|--------
         * |cccccc|bbb90dddd|
         * |acc0cccb|bbbbdd|
         * |aac90cbbbbbddd|
         * --------0---------180 / -180
         * |aaac270bbbdd|
         * |aaa270cbbd|
         * --------|--------
		 * 
		 */

		int prefix = 0;
		if (longitudeDiff > 0 && latitudeDiff >= 0) {
			//prefix 0
			// do nothing
		} else if (longitudeDiff >= 0 && latitudeDiff < 0) {
			//prefix 90
			latitudeDiff *= -1;
			prefix = 90;
		} else if (longitudeDiff < 0 && latitudeDiff <= 0) {
			//prefix 180 (-180)
			longitudeDiff *= -1;
			latitudeDiff *= -1;
			prefix = 180;
		} else if (longitudeDiff <= 0 && latitudeDiff > 0) {
			//prefix 270
			longitudeDiff *= -1;
			prefix = 270;
		}

		double numerator, denominator;
		if (prefix == 90 || prefix == 270) {
			numerator = latitudeDiff;
			denominator = longitudeDiff;
		} else {
			numerator = longitudeDiff;
			denominator = latitudeDiff;
		}

		double result;

		if (denominator == 0) {
			if (numerator > 0) {
				result = 90;
			} else result = 0; //arctg(0) == 0
		} else result = Math.atan(numerator / denominator) * 180d / Math.PI;

		result += prefix;

		return (int) (result % 360);
	}

	/**
	 * The same bearing computation, from a Location to Coordinates.
	 */
	public static int bearingToPoiFromLocation(Location curr, Coordinates poiPos) {
		double longitudeDiff = poiPos.getLongitude() - curr.getLongitude();
		double latitudeDiff = poiPos.getLatitude() - curr.getLatitude();

        /*
         * --------|--------
         * |cccccc|bbb90dddd|
         * |acc0cccb|bbbbdd|
         * |aac90cbbbbbddd|
         * --------0---------180 / -180
         * |aaac270bbbdd|
         * |aaa270cbbd|
		 * --------|--------
		 * 
		 */

		int prefix = 0;
		if (longitudeDiff > 0 && latitudeDiff >= 0) {
			//prefix 0
			// do nothing
		} else if (longitudeDiff >= 0 && latitudeDiff < 0) {
			//prefix 90
			latitudeDiff *= -1;
			prefix = 90;
		} else if (longitudeDiff < 0 && latitudeDiff <= 0) {
			//prefix 180 (-180)
			longitudeDiff *= -1;
			latitudeDiff *= -1;
			prefix = 180;
		} else if (longitudeDiff <= 0 && latitudeDiff > 0) {
			//prefix 270
			longitudeDiff *= -1;
			prefix = 270;
		}

		double numerator, denominator;
		if (prefix == 90 || prefix == 270) {
			numerator = latitudeDiff;
			denominator = longitudeDiff;
		} else {
			numerator = longitudeDiff;
			denominator = latitudeDiff;
		}

		double result;

		if (denominator == 0) {
			if (numerator > 0) {
				result = 90;
			} else result = 0; //arctg(0) == 0
		} else result = Math.atan(numerator / denominator) * 180d / Math.PI;

		result += prefix;

		return (int) (result % 360);
	}

	/**
	 * The same computation for two ILocation values, used by relativeBearingILocations.
	 */
	public static int bearingToPoiILocations(ILocation curr, ILocation poiPos) {
		double longitudeDiff = poiPos.getLongitude() - curr.getLongitude();
		double latitudeDiff = poiPos.getLatitude() - curr.getLatitude();

        /*
         * --------|--------
         * |cccccc|bbb90dddd|
         * |acc0cccb|bbbbdd|
         * |aac90cbbbbbddd|
         * --------0---------180 / -180
         * |aaac270bbbdd|
         * |aaa270cbbd|
		 * --------|--------
		 * 
		 */

		int prefix = 0;
		if (longitudeDiff > 0 && latitudeDiff >= 0) {
			//prefix 0
			// do nothing
		} else if (longitudeDiff >= 0 && latitudeDiff < 0) {
			//prefix 90
			latitudeDiff *= -1;
			prefix = 90;
		} else if (longitudeDiff < 0 && latitudeDiff <= 0) {
			//prefix 180 (-180)
			longitudeDiff *= -1;
			latitudeDiff *= -1;
			prefix = 180;
		} else if (longitudeDiff <= 0 && latitudeDiff > 0) {
			//prefix 270
			longitudeDiff *= -1;
			prefix = 270;
		}

		double numerator, denominator;
		if (prefix == 90 || prefix == 270) {
			numerator = latitudeDiff;
			denominator = longitudeDiff;
		} else {
			numerator = longitudeDiff;
			denominator = latitudeDiff;
		}

		double result;

		if (denominator == 0) {
			if (numerator > 0) {
				result = 90;
			} else result = 0; //arctg(0) == 0
		} else result = Math.atan(numerator / denominator) * 180d / Math.PI;

		result += prefix;

		return (int) (result % 360);
	}

	/**
	 * The same computation from an ILocation to Coordinates. relativeBearingToCoords and
	 * isOutsideForwardCone both build on it.
	 */
	public static int bearingToPoiFromILocation(ILocation curr, Coordinates poiPos) {
		double longitudeDiff = poiPos.getLongitude() - curr.getLongitude();
		double latitudeDiff = poiPos.getLatitude() - curr.getLatitude();

        /*
         * --------|--------
         * |cccccc|bbb90dddd|
         * |acc0cccb|bbbbdd|
         * |aac90cbbbbbddd|
         * --------0---------180 / -180
         * |aaac270bbbdd|
         * |aaa270cbbd|
		 * --------|--------
		 * 
		 */

		int prefix = 0;
		if (longitudeDiff > 0 && latitudeDiff >= 0) {
			//prefix 0
			// do nothing
		} else if (longitudeDiff >= 0 && latitudeDiff < 0) {
			//prefix 90
			latitudeDiff *= -1;
			prefix = 90;
		} else if (longitudeDiff < 0 && latitudeDiff <= 0) {
			//prefix 180 (-180)
			longitudeDiff *= -1;
			latitudeDiff *= -1;
			prefix = 180;
		} else if (longitudeDiff <= 0 && latitudeDiff > 0) {
			//prefix 270
			longitudeDiff *= -1;
			prefix = 270;
		}

		double numerator, denominator;
		if (prefix == 90 || prefix == 270) {
			numerator = latitudeDiff;
			denominator = longitudeDiff;
		} else {
			numerator = longitudeDiff;
			denominator = latitudeDiff;
		}

		double result;

		if (denominator == 0) {
			if (numerator > 0) {
				result = 90;
			} else result = 0; //arctg(0) == 0
		} else result = Math.atan(numerator / denominator) * 180d / Math.PI;

		result += prefix;

		return (int) (result % 360);
	}

	/**
	 * The same computation between two Coordinates, from curr to next.
	 */
	public static int bearingBetweenCoords(Coordinates curr, Coordinates next) {
		double longitudeDiff = next.getLongitude() - curr.getLongitude();
		double latitudeDiff = next.getLatitude() - curr.getLatitude();

		 /*
         * --------|--------
         * |cccccc|bbb90dddd|
         * |acc0cccb|bbbbdd|
         * |aac90cbbbbbddd|
         * --------0---------180 / -180
         * |aaac270bbbdd|
         * |aaa270cbbd|
		 * --------|--------
		 * 
		 */

		int prefix = 0;
		if (longitudeDiff > 0 && latitudeDiff >= 0) {
			//prefix 0
			// do nothing
		} else if (longitudeDiff >= 0 && latitudeDiff < 0) {
			//prefix 90
			latitudeDiff *= -1;
			prefix = 90;
		} else if (longitudeDiff < 0 && latitudeDiff <= 0) {
			//prefix 180 (-180)
			longitudeDiff *= -1;
			latitudeDiff *= -1;
			prefix = 180;
		} else if (longitudeDiff <= 0 && latitudeDiff > 0) {
			//prefix 270
			longitudeDiff *= -1;
			prefix = 270;
		}

		double numerator, denominator;
		if (prefix == 90 || prefix == 270) {
			numerator = latitudeDiff;
			denominator = longitudeDiff;
		} else {
			numerator = longitudeDiff;
			denominator = latitudeDiff;
		}

		double result;

		if (denominator == 0) {
			if (numerator > 0) {
				result = 90;
			} else result = 0; //arctg(0) == 0
		} else result = Math.atan(numerator / denominator) * 180d / Math.PI;

		result += prefix;

		return (int) (result % 360);
	}

	/**
	 * Expects a non-empty list, and a single element is returned as is, the same object. An empty
	 * list leaves coord1 null, so reading its latitude throws NullPointerException.
	 */
	public static Coordinates middlePoint(List<Coordinates> coordinates) {

		if (coordinates.size() == 1) return coordinates.get(0);

		//get total distance
		int totalDistance = 0;
		// Segment lengths are truncated to whole meters, so each segment shorter than 1 m adds 0.
		for (int i = 0; i < coordinates.size() - 1; i++) {
			Coordinates c1 = coordinates.get(i);
			Coordinates c2 = coordinates.get(i + 1);
			totalDistance += GeoMath.distanceMetersSpherical(c1, c2);
		}

		// Integer halving: a 401 m path gives 200.
		int halfDistance = totalDistance / 2;
		Coordinates coord1 = null, coord2 = null;

		int overshoot = -1;
		int coordDist = -1;
		int distancePassed = 0;
		for (int i = 0; i < coordinates.size() - 1; i++) {
			coord1 = coordinates.get(i);
			coord2 = coordinates.get(i + 1);

			coordDist = GeoMath.distanceMetersSpherical(coord1, coord2);

			distancePassed += coordDist;

			// The strict > stops at the first segment whose end lies beyond the half, and a
			// segment ending exactly on the half moves on to the next one. Example: segments 100
			// and 300 give half 200, and the second segment reaches 400, so overshoot is 200 of
			// coordDist 300.
			if (distancePassed > halfDistance) {
				// distance from the middle point back to coord2
				overshoot = distancePassed - halfDistance;
				break;
			}
		}

		// no segment passed the middle: both distances fall back to -1
		if (overshoot == -1) coordDist = -1;

		// interpolate steps back from coord2 by overshoot/coordDist of the segment, so 200/300
		// puts the point 100 m into the second segment, 200 m from the start. Both values are -1
		// only when the total is 0. The fraction is then 1, so the result is coord1 of the last
		// segment.
		double lat = interpolate(coord1.getLatitude(), coord2.getLatitude(), overshoot, coordDist);
		double lon = interpolate(coord1.getLongitude(), coord2.getLongitude(), overshoot, coordDist);

		return new Coordinates(lat, lon);
	}

	/**
	 * Walks the path the same way as middlePoint, but distanceILocations rounds each segment to
	 * the nearest meter instead of truncating. A single element is returned as is. Otherwise the
	 * result is a new location labelled "middle" that carries only latitude and longitude.
	 */
	public static ILocation middleLocation(List<ILocation> coordinates) {

		if (coordinates.size() == 1) return coordinates.get(0);

		//get total distance
		int totalDistance = 0;
		for (int i = 0; i < coordinates.size() - 1; i++) {
			ILocation c1 = coordinates.get(i);
			ILocation c2 = coordinates.get(i + 1);
			totalDistance += (int) GeoMath.distanceILocations(c1, c2);
		}

		int halfDistance = totalDistance / 2;
		ILocation coord1 = null, coord2 = null;

		int overshoot = -1;
		int coordDist = -1;
		int distancePassed = 0;
		for (int i = 0; i < coordinates.size() - 1; i++) {
			coord1 = coordinates.get(i);
			coord2 = coordinates.get(i + 1);

			coordDist = (int) GeoMath.distanceILocations(coord1, coord2);

			distancePassed += coordDist;

			if (distancePassed > halfDistance) {
				// distance from the middle point back to coord2
				overshoot = distancePassed - halfDistance;
				break;
			}
		}

		// no segment passed the middle: both distances fall back to -1
		if (overshoot == -1) coordDist = -1;

		double lat = interpolate(coord1.getLatitude(), coord2.getLatitude(), overshoot, coordDist);
		double lon = interpolate(coord1.getLongitude(), coord2.getLongitude(), overshoot, coordDist);

		ILocation result = new PelnodexLocation("middle");
		result.setLongitude(lon);
		result.setLatitude(lat);

		return result;
	}

	public static int relativeBearingLocations(Location user, Location poi) {
		// Subtracts the user's heading, truncated to int, from the bearing, and adds 360 once when
		// the result is negative. For example, bearing 30 with heading 350 gives -320, then 40.
		int result = bearingToPoiLocations(user, poi) - (int) user.getBearing();
		if (result < 0) result += 360;

		return result;
	}

	public static int relativeBearingILocations(ILocation user, ILocation poi) {
		// The same relative bearing for ILocation values.
		int result = bearingToPoiILocations(user, poi) - (int) user.getBearing();
		if (result < 0) result += 360;

		return result;
	}

	public static int relativeBearingToCoords(ILocation user, Coordinates poi) {
		// The same relative bearing, toward Coordinates.
		int result = bearingToPoiFromILocation(user, poi) - (int) user.getBearing();
		if (result < 0) result += 360;

		return result;
	}

	public static boolean isOutsideForwardCone(ILocation user, Coordinates poi) {
		int result = bearingToPoiFromILocation(user, poi) - (int) user.getBearing();
		if (result < 0) result += 360;

		// True when the relative bearing lies outside 0..60 and outside 300..360, a 120-degree
		// cone centred on the heading. A relative bearing of 45 or 310 gives false, and 90 or 200
		// gives true.
		return (!(result >= 0 && result <= 60) && !(result >= 300 && result <= 360));
	}

	/** Value between first and second, lying distance/entireDistance of the way back from second towards first. */
	public static double interpolate(double first, double second, double distance, double entireDistance) {
		// Distance 0 gives second and distance = entireDistance gives first. Example: 10, 20, 1, 4
		// gives 17.5.
		return second - (second - first) * (distance / entireDistance);
	}
}
