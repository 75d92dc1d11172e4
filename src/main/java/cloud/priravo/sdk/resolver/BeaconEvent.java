package cloud.priravo.sdk.resolver;

import cloud.priravo.sdk.action.Action;
import cloud.priravo.sdk.model.BeaconId;

import java.io.Serializable;

/**
 * One action delivered for a trigger, with when it came, whether a push brought it and the geohash
 * of where the device was.
 */
public class BeaconEvent implements Serializable {

    private Action action;
    private BeaconId beaconId;
    private long timestamp;
    private boolean pushTrigger;
    private String geohash;

    public Action getAction() {
        return action;
    }

    public BeaconId getBeaconId() {
        return beaconId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isPushTrigger() {
        return pushTrigger;
    }

    public String getGeohash() {
        return geohash;
    }

    public void setGeohash(String geohash) {
        this.geohash = geohash;
    }

    public static class Builder {

        private final BeaconEvent event = new BeaconEvent();

        public Builder withAction(Action action) {
            event.action = action;
            return this;
        }

        public Builder withBeaconId(BeaconId beaconId) {
            event.beaconId = beaconId;
            return this;
        }

        public Builder withTimestamp(long timestamp) {
            event.timestamp = timestamp;
            return this;
        }

        public Builder withPushTrigger(boolean pushTrigger) {
            event.pushTrigger = pushTrigger;
            return this;
        }

        public BeaconEvent build() {
            return event;
        }
    }
}
