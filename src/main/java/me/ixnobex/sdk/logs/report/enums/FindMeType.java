/*
 * Lists the event kinds a find-me report can record, from modes and alarms to service, screen and
 * view changes.
 */
package me.ixnobex.sdk.logs.report.enums;

public enum FindMeType {
    FIND_ME_MODE,
    ALARM_MODE,
    AVERAGE_TIME_BETWEEN_SIGNALS,
    ALARM_ON,
    ALARM_OFF,
    SERVICE_START,
    SERVICE_STOP,
    SCREEN_OFF,
    SCREEN_ON,

    VIEW_ENTRY,
    VIEW_EXIT;

}
