// Stand-in for Huawei HMS Core (com.huawei.hms, served by no registry): how often and
// how precisely locations are wanted.
package com.huawei.hms.location;

public class LocationRequest {
    private long mInterval;
    private int mPriority;

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setInterval(long millis) {
        mInterval = millis;
        return this;
    }

    public long getInterval() {
        return mInterval;
    }

    public LocationRequest setPriority(int priority) {
        mPriority = priority;
        return this;
    }

    public int getPriority() {
        return mPriority;
    }
}
