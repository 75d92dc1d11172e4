/*
 * Builds a fixed set of moving road POIs at hard-coded coordinates near one area. Each POI is made
 * by the local helper, given an id from MotilePoi.Factory.assignId using its name, and passed
 * through MotilePoiUpdater().updatePosition. The returned list is whatever
 * MotilePoi.Factory.filterNearby keeps of those updated POIs.
 */
package poi.provider

import app.device.Clock2
import app.poi.RoutePoi
import app.poi.model.RoadHazardType
import app.poi.motile.MotilePoi
import app.poi.motile.MotilePoiUpdater
import pl.lorletix.libraries.events.model.PelnodexLocation

object MockPoiProvider {
    fun createPois(): List<RoutePoi> {
        val createTime = 1000L
        val source = "mock"

        // Its value becomes the highwayPoiType of every POI built below.
        val speedCamera = RoadHazardType.SNOW
        // Every POI shares one marker style, a detection distance of 5 and a serverTime 1000
        // behind Clock2.getServerTime().
        fun createPoi(lat: Double, lng: Double, id: String, speed: Int, distance: Int) =
                MotilePoi(
                        idStr = id,
                        speed = speed,
                        highwayPoiType = speedCamera.value,
                        updateTime = Clock2.getServerTime() - createTime,
                        poiCoarse = distance,
                        radius = 5,
                        isWorking = true
                        ).apply {
                            // The location is set after construction and tagged with the "mock"
                            // source string.
                            location = PelnodexLocation(source).apply {
                                latitude = lat
                                longitude = lng
                            }
                        }

        val poi0 = createPoi(52.340565, 17.036286, "aaa1", 50, 105)
        poi0.id = MotilePoi.Factory.assignId(poi0.name)

        // Repeats poi0's coordinates, speed and distance; only the id string differs.
        val poi00 = createPoi(52.340565, 17.036286, "aaa2", 50, 105)
        poi00.id = MotilePoi.Factory.assignId(poi00.name)

        val poi01 = createPoi(52.350829, 16.938664, "aaa3", 45, 97)
        poi01.id = MotilePoi.Factory.assignId(poi01.name)

        val poi1 = createPoi(52.349832, 16.951576, "aaa4", 45, 97)
        poi1.id = MotilePoi.Factory.assignId(poi1.name)
        // converted, but not part of the returned list
        MotilePoiUpdater().updatePosition(poi1)

        val poi2 = createPoi(52.349785, 16.954344, "aaa5", 70, 282)
        poi2.id = MotilePoi.Factory.assignId(poi2.name)

        // Four POIs go in; the result may be shorter, since filterNearby decides which are kept.
        return MotilePoi.Factory.filterNearby(arrayListOf(
                MotilePoiUpdater().updatePosition(poi0),
                MotilePoiUpdater().updatePosition(poi00),
                MotilePoiUpdater().updatePosition(poi01),
                MotilePoiUpdater().updatePosition(poi2)
        ))
    }
}
