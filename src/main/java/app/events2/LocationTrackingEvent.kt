package app.events2

/**
 * Posted when location tracking starts (true) and stops (false).
 */
class LocationTrackingEvent(val isTracking: Boolean)
