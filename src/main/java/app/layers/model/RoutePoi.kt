/*
 * Built the same way as CoordinatePoi: both secondary constructors feed the (id, coordinates) one,
 * which copies latitude and longitude into a new PelnodexLocation, and only the id and location
 * are mutable. It differs in its type, always NoRecommendationRestaurantCategory, which
 * PoiCategory.fromPoi maps to the plain RESTAURANT icon. Built from a PoiOnRoute, it therefore
 * never shows the recommended variant, unlike PoiCategory.fromRoutePoi, which checks the route
 * poi's recommendation list.
 */
package app.layers.model

import app.poi.PoiType
import pl.lorletix.libraries.events.model.ILocation
import pl.lorletix.libraries.events.model.ISimpleLocation
import pl.lorletix.libraries.events.model.PelnodexLocation
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.libraries.network.model.navi.PoiOnRoute

/**
 * Wrapper to build Poi from coordinates
 */
class RoutePoi: app.events2.Poi {

  private var location: ILocation
  var poiId: Long

  constructor(poiId: Long, coordinates: Coordinates) {
    this.poiId = poiId
    location = coordinates.toPelnodexLocation()
  }

  constructor(mapAdvertPoi: AdvertPoi) : this(mapAdvertPoi.poiId.toLong(), mapAdvertPoi.coordinates)

  constructor(poiOnRoute: PoiOnRoute) : this(poiOnRoute.id, poiOnRoute.location)

  private fun Coordinates.toPelnodexLocation(): ILocation = PelnodexLocation("fromLocation").apply {
    latitude = this@toPelnodexLocation.latitude
    longitude = this@toPelnodexLocation.longitude
  }

  override fun getSimpleLocation(): ISimpleLocation {
    return location
  }

  override fun setLocation(location: ILocation?) {
    if (location != null) {
      this.location = location
    }
  }

  override fun getLocation(): ILocation {
    return location
  }

  override fun getPoiType(): PoiType {
    return PoiType.RestaurantType.NoRecommendationRestaurantCategory
  }

  /**
   * Distance, course and selection are not kept, so reads give 0 or false.
   */
  override fun setDistance(distance: Int) {}

  override fun getId() = poiId

  override fun setId(id: Long) { poiId = id }

  override fun getCourse() = 0

  override fun setCourse(course: Int) {}

  override fun getDistance() = 0

  override fun isSelected() = false

  override fun setSelected(selected: Boolean) {}

}
