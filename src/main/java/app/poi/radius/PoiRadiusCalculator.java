/*
 * Chooses a POI radius from a per-type rule table holding only a default rule for the
 * DynamicUnknown kind. getPoiRadius gives the rule's base radius for relevant POIs, else -1;
 * getAdjustedRadius gives the extended radius when the rule allows it, else a speed-based minimum.
 */
package app.poi.radius;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.libraries.events.model.ILocation;

import app.events2.Poi;
import app.poi.PoiType;

public class PoiRadiusCalculator {

	private static final Map<PoiType, PoiRadiusRule> RULES = new HashMap<PoiType, PoiRadiusRule>();

	static {
		RULES.put(PoiType.PoiKind.DynamicUnknown.INSTANCE, new DefaultPoiRadiusRule());
	}

	private static int computeMinRadius(int speed) {
		// distance covered in 40 seconds at the given speed, at least 400 m
		int radius = (int) Math.round(speed * 0.04 * 1000.0);
		// Speed 5 gives 200, raised to 400; speed 30 gives 1200.
		if (radius < 400) {
			return 400;
		}
		return radius;
	}

	public static int getPoiRadius(Poi poi) {
		PoiRadiusRule rule = RULES.get(poi.getPoiType());
		if (rule != null && rule.isRelevant(poi)) {
			return rule.getBaseRadius();
		}
		// Types without a rule, and POIs the rule finds not relevant, get -1.
		return -1;
	}

	public static int getAdjustedRadius(boolean withRoute, Poi poi, ILocation location) {
		PoiRadiusRule rule = RULES.get(poi.getPoiType());
		// The speed is cut to an int, so 19.9 becomes 19 for both shouldExtend and the minimum.
		int speed = (int) location.getSpeed();
		if (rule != null && rule.shouldExtend(withRoute, poi, speed)) {
			return rule.getExtendedRadius();
		} else {
			return computeMinRadius(speed);
		}
	}

}
