/*
 * Connection state codes. valueOf(int) scans the constants and returns UNKNOWN for any unmatched
 * code, such as 0 or 7.
 */
package app.net.message;

public enum ConnectionState {
    CONNECTED(1),
    DISCONNECTED(2),
	UNKNOWN(3);

    private int value;

    private ConnectionState(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Overloads the built-in name-based valueOf(String) with a lookup by code.
     */
    public static ConnectionState valueOf(int value) {
        for (ConnectionState state : ConnectionState.values()) {
            if (state.getValue() == value) {
                return state;
            }
        }

        return ConnectionState.UNKNOWN;
    }
}
