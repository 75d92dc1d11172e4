/*
 * Maps integer road-class codes to named road kinds. The constants are not declared in code order,
 * so only the stored code, never ordinal(), identifies a road class.
 */
package app.map.model;

public enum RoadClass {
  FERRY_BOAT(26),
  FERRY_BOAT2(27),

  HIGHWAY(1),
  EXIT_FROM_HIGHWAY(8),

  SPEEDWAY(2),
  EXIT_FROM_SPEEDWAY(9),

  LINK(11),
  ROUNDABOUT(12),
  COUNTRY_ROAD(3),
  COUNTRY_ROAD_2ND_CATEGORY(4),
  CITY_ROAD(5),
  HOME_ZONE(6),
  PAVEMENT(7),
  DIRT_ROAD(10),
  TUNNEL(14),
  UNDEFINED(0),
  ;

  private final int value;

  RoadClass(int type) {
    this.value = type;
  }

  /**
   * Searches values() one by one; an unlisted code such as 13 falls back to UNDEFINED, whose code
   * is 0.
   */
  public static RoadClass valueOf(int value) {
    for (RoadClass roadClass : values()) {
      if (value == roadClass.value) {
        return roadClass;
      }
    }

    return UNDEFINED;
  }
}
