/*
 * Maps safety POI kinds to codes 1 to 3. UNKNOWN holds 0 and is also what valueOf(int) returns
 * when no code matches.
 */
package app.poi.alerts;

public enum SafetyPoiType {
	SPEED_CHECKER_POI(1), 
	DROP_COUNTER_POI(2), 
	SLOW_SCHOOL_POI(3),
	UNKNOWN(0); 

	SafetyPoiType(int val) {
		value = val;
	}

	public int getValue() {
		return value;
	}
	
	public static SafetyPoiType valueOf(int type) {		
		for (SafetyPoiType safetyPoiType : SafetyPoiType.values()) {
			if (safetyPoiType.getValue() == type) {
				return safetyPoiType;
			}
		}
		
		return UNKNOWN;
	}

	private int value;
}
