/*
 * Holds one event-name constant, within the 40-character idEvent size that Analytics declares.
 */
package app.analytics2

object AppEvents {
    const val LOGGED_EVENT = "App_logged"
}
