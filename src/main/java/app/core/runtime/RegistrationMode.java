/*
 * Registration modes with integer codes. valueOf(int) scans every constant and returns UNKNOWN
 * (code 666) instead of null when no code matches.
 */
package app.core.runtime;

public enum RegistrationMode {

	REGISTER_ONLY(1),

	HIDE_SKIP(2),

	REGISTER_ONLY_FORCED(3),

	UNKNOWN(666);

	private final int value;

	RegistrationMode(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

	public static RegistrationMode valueOf(int value) {
		for (RegistrationMode mode : values()) {
			if (mode.value() == value) {
				return mode;
			}
		}

		return UNKNOWN;
	}
}
