/*
 * Immutable message carrying the Wi-Fi power state as a PowerState value, fixed at construction.
 */
package me.ixnobex.sdk.service.events;

import app.state.PowerState;

public class WifiStateEvent {

    private final PowerState wifiState;

    public WifiStateEvent(PowerState wifiState) {
        this.wifiState = wifiState;
    }

    public PowerState getWifiState() {
        return wifiState;
    }
}
