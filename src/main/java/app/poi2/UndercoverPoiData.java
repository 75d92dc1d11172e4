/*
 * Marker contract for undercover POIs that adds nothing to Poi.
 */
package app.poi2;

import app.events2.Poi;

public interface UndercoverPoiData extends Poi {
}
