package app.poi2

/**
 * A null badgeResId means there is no badge to show.
 */
interface PoiDetails : PolygonPoi {
    val badgeResId: Int?
    val subtitle: String
    val address: String
    val title: String
    val priority: Int

    /**
     * The bearing to the POI relative to the driver's heading, which LocationPoiAdjuster keeps as its course.
     */
    val bearing: Int get() = course
}
