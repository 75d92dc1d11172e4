package app.alert

import app.poi.PoiType

/**
 * Settings of the alert device's POI read-out: the delays in seconds before the first and each
 * further POI type is read, and logger, a POI type preselected for the user (none by default).
 */
object AlertConfig {
    var logger: PoiType? = null
    var firstReadDelay: Long = 1L
    var readDelay: Long = 2L
}
