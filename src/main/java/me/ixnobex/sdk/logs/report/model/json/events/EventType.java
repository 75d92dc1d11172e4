/*
 * Lists pairing, sharing, update, removal and find-device view events, most of them as success and
 * failure pairs.
 */
package me.ixnobex.sdk.logs.report.model.json.events;

/**
 * Event kinds recorded through IxnobexSdk.reportEvent and ReportHelper.putEvent.
 */
public enum EventType {
    SHARING_SUCCESS, SHARING_FAILURE,
    UPDATE_SUCCESS, UPDATE_FAILURE,
    REMOVING_SUCCESS, REMOVING_FAILURE,
    PAIRING_SUCCESS, PAIRING_FAIL,
    PAIRING_STARTED,
    PAIRING_STEP_CHANGED,
    PAIRING_FINISHED,
    FIND_DEVICE_VIEW_ENTER,
    FIND_DEVICE_VIEW_EXIT
}
