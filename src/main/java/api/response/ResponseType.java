/*
 * Maps the reply strings cancel, unlike and like to their constants and back; any other string
 * becomes UNKNOWN.
 */
package api.response;

public enum ResponseType {
	UNKNOWN("unknown"),
	SKIP("cancel"),
	UNLIKE("unlike"),
	LIKE("like");

	private final String response;

	ResponseType(final String response) {
		this.response = response;
	}

	public static ResponseType fromString(final String response) {
		// A switch on a null string throws NullPointerException.
		switch (response) {
			case "cancel": return SKIP;
			case "unlike": return UNLIKE;
			case "like": return LIKE;
			default: return UNKNOWN;
		}
	}

	public String getResponse() {
		return response;
	}
}
