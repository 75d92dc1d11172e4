/*
 * Maps numeric error codes to named constants and back, each constant holding its own code.
 */
package app.map;

public enum ErrorCode {

	UNKNOWN_MESSAGE_TYPE(1),
	SERVICE_OVERLOADED(2),
	INTERNAL_SERVER_ERROR(3),
	UNPARSABLE_MESSAGE(4),
	USER_TEMPORARY_BANNED(5),
	USER_IP_TEMPORARY_BANNED(6),
	UNKNOWN(666);
	
	private final int value;
	
	ErrorCode(int value) {
		this.value = value;
	}
	
	public int value() {
		return value;
	}
	
	/**
	 * Scans all constants in order; an unmatched code such as 7 yields UNKNOWN.
	 */
	public static ErrorCode valueOf(int value) {
		for (ErrorCode e : values()) {
			if (e.value() == value) {
				return e;
			}
		}
		
		return UNKNOWN;
	}
}
