/*
 * Kinds of GATT requests, each tagged with a priority flag. Seven of the twelve are high priority:
 * the pairing steps, find-me, alarm mode and the high-priority connect. The other five are not.
 */
package me.ixnobex.sdk.gatt.enums;

public enum GattRequestType
{
    ADD_TO_CONNECTION(false),
    ADD_TO_CONNECTION_WITH_HIGH_PRIORITY(true),
    PAIRING_STARTED(true),
    WRITE_SLEEP_PAIR_VALUE(true),
    DISCONNECT(false),
    REMOVE(false),
    SWITCH_TO_FIND_ME_MODE_WITH_DEVICE_PLAY(true),
    SWITCH_TO_FIND_ME_MODE_WITHOUT_DEVICE_PLAY(true),
    SWITCH_TO_NORMAL_MODE(false),
    PAIRING_FINISHED_SUCCESS(true),
    SWITCH_TO_ALARM_MODE(true),
    CONNECT_WHEN_VISIBLE_AROUND(false);

    public boolean hasHighPriority;


    GattRequestType(boolean hasHighPriority) {
        this.hasHighPriority = hasHighPriority;
    }

    /**
     * Returns the flag fixed for each constant by its constructor argument.
     */
    public boolean hasHighPrioity() {
        return hasHighPriority;
    }
}
