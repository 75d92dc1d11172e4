/*
 * Offers monotonic milliseconds since boot, which are unaffected by wall-clock changes, and
 * wall-clock epoch milliseconds.
 */
package app.beacon;

import android.os.SystemClock;

import cloud.priravo.sdk.internal.interfaces.Clock;

public class ClockImpl implements Clock {

    @Override
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
