/*
 * Pairs a tracked location with a mutable integer index.
 */
package app.navigation.point

class LocationHolder(var index: Int, val location: TrackedLocation)
