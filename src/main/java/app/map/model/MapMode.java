/*
 * Lists map display modes: unknown, day, night and restriction.
 */
package app.map.model;

public enum MapMode {
  UNKNOWN,
  DAY_MODE,
  NIGHT_MODE,
  RESTRICTION_MODE,

}
