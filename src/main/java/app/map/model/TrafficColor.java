/*
 * Maps integer traffic levels 0 to 9 to ARGB colors. Each level holds two colors: one for the
 * plain map and one used when navigating. getColor picks between them using the route state and a
 * stored preference.
 */
package app.map.model;

import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;

public enum TrafficColor {
  BLACK(0, 0xFF000000, 0xFF808080),
  RED(1, 0xFFD40000, 0xFFE98080),
  ORANGE_1(2, 0xFFFE6500, 0xFFFEB280),
  ORANGE_2(3, 0xFFFECC00, 0xFFFEE580),
  ORANGE_3(4, 0xFFFECC00, 0xFFFEE580),
  GREEN_1(5, 0xFFCCFF00, 0xFFE5FE80),
  GREEN_2(6, 0xFFCCFF00, 0xFFE5FE80),
  GREEN_3(7, 0xFF55D400, 0xFFAAE980),
  GREEN_4(8, 0xFF55D400, 0xFFAAE980),
  BLUE(9, 0xFF0066FF, 0xFF80B2FE);

  private int value;
  private int mapTrafficColor;
  private int naviTrafficColor;

  TrafficColor(int value, int mapTrafficColor, int naviTrafficColor) {
    this.value = value;
    this.mapTrafficColor = mapTrafficColor;
    this.naviTrafficColor = naviTrafficColor;
  }

  /**
   * Returns the navigation color when a route is active or the MAP_TRAFFIC_COLOR preference is on.
   * For example, RED then gives 0xFFE98080; otherwise it gives 0xFFD40000.
   */
  public int getColor(boolean isRouteActive) {
    if (isRouteActive || AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.MAP_TRAFFIC_COLOR)) {
      return naviTrafficColor;
    }

    return mapTrafficColor;
  }

  /**
   * A level outside 0 to 9, such as 10 or -1, falls back to BLUE.
   */
  public static TrafficColor valueOf(int value) {
    for (TrafficColor trafficColor : values()) {
      if (trafficColor.value == value) {
        return trafficColor;
      }
    }

    return BLUE;
  }


}
