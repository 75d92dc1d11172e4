/*
 * Categories kept in LogModel.logType to tag each log row.
 */
package app.storage.log

enum class LogType {
    LOCATION, OTHER, SCAN_RESULT, BUFFER, ALT_BEACON, CONNECTION, SENDING, APP_STATE, WAKELOCK
}
