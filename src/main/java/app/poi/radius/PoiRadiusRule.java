/*
 * Per-type radius policy: base and extended radii, plus extension and relevance tests.
 */
package app.poi.radius;

import app.events2.Poi;

public interface PoiRadiusRule {

	int getBaseRadius();

	int getExtendedRadius();

	boolean shouldExtend(boolean withRoute, Poi poi, int speed);

	boolean isRelevant(Poi poi);

}
