package app.drive.session

/**
 * Holds the tracking mode.
 */
class TrackingHolder(val mode: TrackingMode?)
