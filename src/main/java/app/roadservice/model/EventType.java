/*
 * Event type codes starting at 100. valueOf(int) scans the constants and returns UNKNOWN for
 * unmatched codes, so both 99 and 666 give UNKNOWN.
 */
package app.roadservice.model;

public enum EventType {
    POI_NOTIFY_EVENT(100), LANGUAGE_CHANGE_EVENT(101), CHECK_WORK_TIME_EVENT(
            102), USER_ACTION_EVENT(103), FEATURE_EVENT_CLICK(104), SPPED_LIMIT_INFO(105), UNKNOWN(666);

    private final int value;

    private EventType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static EventType valueOf(int value) {
        for (EventType i : EventType.values()) {
            if (i.value() == value)
                return i;
        }
        return UNKNOWN;
    }
}
