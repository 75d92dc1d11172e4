/*
 * Carries a list of location clouds as a single event.
 */
package app.poi

class LocationCloudsEvent(val locationCloudsInfo: List<LocationCloud>)
