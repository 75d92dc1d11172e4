/*
 * Vehicle status codes. fromInteger maps 0 and 1 and returns null for any other code.
 */
package app.roadservice.model;

public enum VehicleStatus {

	OK(0),
	LACK_OF_VEHICLE(1);

	private int value;

	VehicleStatus(int type) {
		value = type;
	}

	public static VehicleStatus fromInteger(int value) {
		switch (value) {
			case 0:
				return OK;
			case 1:
				return LACK_OF_VEHICLE;
		}

		return null;
	}

	public int value() {
		return value;
	}
}
