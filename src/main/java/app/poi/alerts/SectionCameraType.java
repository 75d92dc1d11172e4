/*
 * Holds the section speed camera kind as code 1; valueOf(int) returns UNKNOWN, code -1, for any
 * other value.
 */
package app.poi.alerts;

public enum SectionCameraType {

	SECTION_SPEED_CAMERA_POI(1),
	UNKNOWN(-1);
	
	SectionCameraType(int val) {
		value = val;
	}
	
	public int getValue() {
		return value;
	}
	
	public static SectionCameraType valueOf(int type){		
		for (SectionCameraType sectCameraType : SectionCameraType.values()) {
			if(sectCameraType.getValue() == type){
				return sectCameraType;
			}
		}
				
		return UNKNOWN;		
	}
	
	private int value;
}
