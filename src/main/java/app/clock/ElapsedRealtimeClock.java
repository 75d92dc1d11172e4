/*
 * Reports wall-clock-like time by adding a fixed offset to the monotonic time since boot, read
 * under a lock.
 */
package app.clock;

import android.os.SystemClock;

public class ElapsedRealtimeClock implements Clock {

	private final Object lock = new Object();

	/**
	 * Captured once per instance, so later changes to the device's wall clock never shift what
	 * getTime returns.
	 */
	private long timeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime();

	@Override
	public long getTime() {
		synchronized (lock) {
			long now = SystemClock.elapsedRealtime();
			return timeOffset + now;
		}
	}

}
