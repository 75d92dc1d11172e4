/*
 * Names which preference key changed, and the field called mode holds that PrefType.
 */
package me.ixnobex.sdk.service.events;

import me.ixnobex.sdk.pref.PrefType;

public class SettingsChangeEvent {

    private PrefType mode;

    public SettingsChangeEvent(PrefType mode) {
        this.mode = mode;
    }

    public PrefType getPref() {
        return mode;
    }
}
