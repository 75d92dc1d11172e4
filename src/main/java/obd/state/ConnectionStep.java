/*
 * Connection steps with int codes that skip 3, so getValue isn't the ordinal for INITIALIZE and
 * TEST.
 */
package obd.state;

public enum ConnectionStep {
    START(0), CONNECT(1), START_READING(2), INITIALIZE(4), TEST(5);

    private final int value;

    ConnectionStep(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
