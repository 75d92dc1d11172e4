/*
 * Enumerates the categories that log entries are grouped under.
 */
package app.crashlog.event

/**
 * Grupy logów.
 */
enum class LogGroup {
    NAVI, INFORM, NOTIFY, NEAREST, MAP, APP, OTHER
}
