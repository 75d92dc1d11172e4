/*
 * Fixed rule: base radius 500, extended 1500; extends on a route or when msToKmh of speed is at
 * least 70.
 */
package app.poi.radius;

import app.device.SpeedUtils;
import app.events2.Poi;

public class DefaultPoiRadiusRule implements PoiRadiusRule {

	@Override
	public boolean isRelevant(Poi poi) {
		// A POI counts only beyond 800, for example at 801.
		return (poi.getDistance() - getBaseRadius()) > 300;
	}

	@Override
	public boolean shouldExtend(boolean withRoute, Poi poi, int speed) {
		return (withRoute || SpeedUtils.msToKmh(speed) >= 70);
	}

	@Override
	public int getBaseRadius() {
		return 500;
	}

	@Override
	public int getExtendedRadius() {
		return 1500;
	}

}
