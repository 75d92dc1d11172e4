// Stand-in for Huawei HMS Core (com.huawei.hms, served by no registry): a round area
// whose entering, leaving or dwelling (the conversions) is watched.
package com.huawei.hms.location;

public class Geofence {
    private final String mUniqueId;

    private Geofence(String uniqueId) {
        mUniqueId = uniqueId;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    /** Only the id, radius and conversions are kept: nothing watches the area without HMS Core. */
    public static final class Builder {
        private String mUniqueId;
        private float mRadius;
        private int mConversions;

        public Builder setUniqueId(String uniqueId) {
            mUniqueId = uniqueId;
            return this;
        }

        public Builder setRoundArea(double latitude, double longitude, float radius) {
            mRadius = radius;
            return this;
        }

        /** -1 keeps the geofence until it is removed. */
        public Builder setValidContinueTime(long millis) {
            return this;
        }

        public Builder setNotificationInterval(int millis) {
            return this;
        }

        public Builder setDwellDelayTime(int millis) {
            return this;
        }

        /** A bit set: 1 enter, 2 exit, 4 dwell. */
        public Builder setConversions(int conversions) {
            mConversions = conversions;
            return this;
        }

        /** Throws IllegalArgumentException without an id, a positive radius or a conversion. */
        public Geofence build() {
            if (mUniqueId == null || mRadius <= 0 || mConversions == 0) {
                throw new IllegalArgumentException("Geofence needs an id, a radius and conversions");
            }
            return new Geofence(mUniqueId);
        }
    }
}
