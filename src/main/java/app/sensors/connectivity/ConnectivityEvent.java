/*
 * Connectivity and sensor state changes paired with int codes 0 to 6; getValue and valueOf(int)
 * convert in each direction.
 */
package app.sensors.connectivity;

public enum ConnectivityEvent {
    HEADSET_ON(0),
    HEADSET_OFF(1),
    ACTIVITY_RECOGNITION_ON(2),
    ACTIVITY_RECOGNITION_OFF(3),

    BT_ON(4),
    BT_OFF(5),
    UNKNOWN(6);

    private int value;

    ConnectivityEvent(final int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * This overloads the generated valueOf(String). Codes 0 to 5 map to their constants; any other
     * int, including 6, gives UNKNOWN, so valueOf(9) returns UNKNOWN.
     */
    public static ConnectivityEvent valueOf(final int event) {
        switch (event) {
            case 0:
                return ConnectivityEvent.HEADSET_ON;
            case 1:
                return ConnectivityEvent.HEADSET_OFF;
            case 2:
                return ConnectivityEvent.ACTIVITY_RECOGNITION_ON;
            case 3:
                return ConnectivityEvent.ACTIVITY_RECOGNITION_OFF;
            case 4:
                return ConnectivityEvent.BT_ON;
            case 5:
                return ConnectivityEvent.BT_OFF;
            default:
                return ConnectivityEvent.UNKNOWN;
        }
    }
}
