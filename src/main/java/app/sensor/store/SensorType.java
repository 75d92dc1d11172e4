/*
 * Lists the sensor kinds, each with a fixed integer code from 0 to 6 that getInt returns.
 */
package app.sensor.store;

public enum SensorType
{
	ACCELERATOR(0), ACCEL_WORLD(1), GRAVITY(2), GYROSCOPE(3), LINEAR(4), ROTATION(5), MAGNETIC(6);

	public int value;

	private SensorType(int value)
	{
		this.value = value;
	}

	public int getInt()
	{
		return this.value;
	}
}
