/*
 * Lists road alert kinds with integer codes 1 to 8. UNKNOWN holds -1 and is also what valueOf(int)
 * returns for an unmatched code.
 */
package app.poi.alerts;

public enum RoadAlertType {
	POLICE(1), 
	SPEED_CAMERA_DYNAMIC(2), 
	INSPECTION(3), 
	DANGER(4),
	STOPPED_VEHICLE(5), 
	ACCIDENT(6), 
	ROADWORKS(7), 
	UNDERCOVER(8), 
	UNKNOWN(-1);

	RoadAlertType(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
	
	public static RoadAlertType valueOf(int type) {
		for (RoadAlertType roadAlertType : RoadAlertType.values()) {
			if (roadAlertType.getValue() == type) {
				return roadAlertType;
			}
		}
		return UNKNOWN;
	}

	public int value;
}
