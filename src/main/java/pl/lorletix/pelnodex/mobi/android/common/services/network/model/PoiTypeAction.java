/*
 * Maps the integer action codes of a place to constants, with UNKNOWN as the fallback.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

public enum PoiTypeAction {
	ACCIDENT(1), SCHOOL(2), URL_ON_ARRIVE(3), EVLANOR_SCHOOL(4), RED_BULL(5), UNKNOWN(-666);

	private final int value;

	PoiTypeAction(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	/**
	 * Overloads the built-in name-based valueOf with a lookup by code. For example, 3 gives
	 * URL_ON_ARRIVE, and any code without a constant, such as 0, gives UNKNOWN.
	 */
	public static PoiTypeAction valueOf(int value) {
		for (PoiTypeAction enumValue : values()) {
			if (enumValue.value() == value)
				return enumValue;
		}
		return UNKNOWN;
	}
}
