/*
 * Lists route item kinds, each with an integer code, and looks them up by name or code. It also
 * turns PoiType codes into RoutePointType. Every lookup that finds no match returns CITY instead
 * of throwing.
 */
package app.route.poi2

import app.dashboard.messages.RoutePointType
import app.route.model.PoiType

enum class RouteItemType(val type: Int) {

  JUNCTION_ENTRANCE(0),
  JUNCTION_EXIT(1),
  CITY(2),
  ADDITIONAL_EXTENDED_LABEL(3),
  START(4),
  END(5),
  ENTRY(6),
  HIGHWAY(7),
  CITY_ON_HIGHWAY(8),
  EXIT(9),
  START_ON_HIGHWAY(10),
  END_ON_HIGHWAY(11);

  companion object {
    /**
     * The name match is case-sensitive, so "city" only reaches CITY through the fallback.
     */
    fun fromName(type: String): RouteItemType = values().find { it.name == type } ?: CITY

    fun fromType(type: Int): RouteItemType = values().find { it.type == type } ?: CITY

    /**
     * Only three PoiType values are recognised, and any other code also yields CITY.
     */
    fun toRoutePoiType(type: Int): RoutePointType = when (type) {
      PoiType.CITY.value -> RoutePointType.CITY
      PoiType.JUNCTION_ENTRANCE.value -> RoutePointType.JUNCTION_ENTRANCE
      PoiType.JUNCTION_EXIT.value -> RoutePointType.JUNCTION_EXIT
      else -> RoutePointType.CITY
    }

  }
}
