/*
 * Service actions with int codes 0 to 2, equal to their declaration order.
 */
package obd.state;

public enum ServiceAction {
    STOP_SERVICE(0), RE_DISCOVER(1), RE_CONNECT(2);

    private final int value;

    ServiceAction(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
