/*
 * Enumerates the categories used to group device-related events.
 */
package app.crashlog.event

/** Device event groups */
enum class DeviceEvent {
    CONNECT, DISCONNECT, SCAN, INFORM, NOTIFY, PERMISSION, DFU, APP, AUTOSTART, OTHER
}
