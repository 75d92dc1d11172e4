/*
 * Maps camera kinds to integer codes; valueOf(int) returns UNKNOWN, code -1, for any code that is
 * not listed.
 */
package app.poi.alerts;

public enum CameraType {
	SPEED_CAMERA_STATIC(1), 
	TRAFFIC_LIGHT_SPEED_CAMERA(2), 
	STATISTICS_SPEED_CAMERA(3), 
	FEE_CONTROL(4),
	UNKNOWN(-1);
	
	CameraType(int val){
		value = val;
	}
	
	public int getValue(){
		return value;
	}
	
	public static CameraType valueOf(int type){
		for (CameraType cameraType : CameraType.values()) {
			if(cameraType.getValue() == type){
				return cameraType;
			}
		}
		
		return UNKNOWN;		
	}
	
	private int value;
}
