package app.core.common.poi.items

import app.gps.model.Polygon2

/**
 * What a signboard POI shows: its role, texts, icon, travel time and the polygons it covers.
 */
interface PoiDetails {
    val signboardRole: String
    val title: String
    val message: String
    val imageId: Int
    val travelTime: Int?
    val polygons: Array<Polygon2?>
}
