/*
 * Returns app.device.Clock2.getServerTime once Clock2.offsetSet is true, and the device's wall
 * clock until then.
 */
package app.clock;

public class ServerAwareClock implements Clock {

	private final Object lock = new Object();

	@Override
	public long getTime() {
		synchronized (lock) {
			if (!app.device.Clock2.offsetSet) {
				return System.currentTimeMillis();
			}
			return app.device.Clock2.getServerTime();
		}
	}

}
