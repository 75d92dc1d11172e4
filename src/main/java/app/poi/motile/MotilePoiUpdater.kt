/*
 * Moves route points of interest forward in time. updateDistances stores the distance and relative
 * bearing from a given location to the point. updatePosition dead-reckons the point from the time
 * elapsed since its duration stamp, then sets its expiry to the current server time. When a
 * location is given and lies within 600 metres of the point, the point is instead placed along
 * that location's bearing.
 */
package app.poi.motile

import app.device.Clock2
import app.device.SpeedUtils
import app.geocode2.GeoMath
import app.poi.RoutePoi
import location.geometry.toPelnodexLocation
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.PelnodexLocation

class MotilePoiUpdater {

    fun updateDistances(location: ILocation, iMotilePoi: RoutePoi) {
        val distance = location.distanceInMeters(iMotilePoi.location)
        val course = GeoMath.relativeBearing(location, iMotilePoi.location)
        iMotilePoi.setDistance(distance)
        iMotilePoi.setCourse(course)
    }

    fun updatePosition(iMotilePoi: RoutePoi, location: ILocation? = null): RoutePoi {
        // duration is used here as a server-time stamp in milliseconds, which predictLocation
        // needs for timeDiff.
        val timeDiff = Clock2.getServerTime() - iMotilePoi.duration
        val speed = SpeedUtils.getSpeedCategory(iMotilePoi.speed.toFloat())
        if (location != null && location.distanceInMeters(iMotilePoi.location) <= 600) {
            if (null != iMotilePoi.location) {
                iMotilePoi.setLocation(predictLocation(iMotilePoi.location, timeDiff, speed.toFloat(), location.bearing))
                // Replaces the prediction from the line before. That prediction only sets the
                // distance, and the point is then put at that distance along the given location's
                // own bearing.
                iMotilePoi.setLocation(location.destinationPoint(location.bearing.toDouble(), location.distanceInMeters(iMotilePoi.location).toDouble()).toPelnodexLocation())
            }
            iMotilePoi.setExpiry(Clock2.getServerTime())
            return iMotilePoi
        }
        if (iMotilePoi.location != null) {
            // With no nearby location, count serves as the heading in degrees.
            iMotilePoi.setLocation(predictLocation(iMotilePoi.location, timeDiff, speed.toFloat(), iMotilePoi.count.toFloat()))
        }
        iMotilePoi.setExpiry(Clock2.getServerTime())
        return iMotilePoi
    }

    // Dead-reckons the position reached after timeDiff milliseconds at the given speed (m/s) and heading.
    private fun predictLocation(current: ILocation, timeDiff: Long, speed: Float, correctedHeading: Float): ILocation {
        val location = PelnodexLocation(current)
        location.bearing = correctedHeading
        location.speed = speed
        // Converting metres per second to miles per hour keeps the distances below in the same
        // unit as earthRadius.
        val mphSpeed = speed * 2.23693629
        val earthRadius = 3964.037911746
        val headingRadians = correctedHeading * Math.PI / 180.0
        val lon: Double = mphSpeed * Math.sin(headingRadians) // speed east--long
        val lat: Double = mphSpeed * Math.cos(headingRadians) // speed north--lat
        // Example: 10 m/s heading 0 for 60000 ms gives about 22.37 mph, 0.3728 miles north, and a
        // latitude gain of about 0.00539 degrees.
        val newLat = lat * timeDiff.toFloat() / 1e3 / 3600.0
        location.latitude = current.latitude + newLat * (180.0 / Math.PI) / earthRadius
        val eastMiles = lon * timeDiff.toFloat() / 1e3 / 3600.0
        // A degree of longitude spans fewer miles as cos(latitude) falls, so the east shift is
        // divided by it.
        val cosLatitude: Double = Math.cos(current.latitude * Math.PI / 180.0)
        location.longitude = current.longitude + (180.0 / Math.PI) / cosLatitude * eastMiles / earthRadius
        return location
    }

}
