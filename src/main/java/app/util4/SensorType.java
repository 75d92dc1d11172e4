/*
 * Sensor kinds with fixed integer codes 0 to 6 in declaration order, returned by getInt.
 */
package app.util4;

public enum SensorType {
    ACCELERATOR(0),
    ACCEL_WORLD(1),
    GRAVITY(2),
    GYROSCOPE(3),
    LINEAR(4),
    ROTATION(5),
    MAGNETIC(6),
    ;

    public int value;

    SensorType(int value) {
        this.value = value;
    }

    public int getInt() {
        return value;
    }
}
