package app.events.navigation

/**
 * The state of the connection with the servers (0 unknown, 1 failing, 2 working) and of the POI data near the driver
 * (1 outdated, 2 up to date), posted whenever the connection state changes.
 */
class StatusEvent(val networkStatus: Int, val poiStatus: Int)
