/*
 * Contract for session state: login, lock and PIN status, a settable password, mutable first-run
 * and idle flags, and read-only lifecycle values such as uptime.
 */
package app.device

interface AppState {
    val isLoggedIn: Boolean

    val isPinEnabled: Boolean
    val isStartFromPelnodexAlertApp: Boolean
    val isLocked: Boolean
    var isFirstRun: Boolean

    val password: String?

    fun setPassword(pass: String)

    fun setStartedFromDeepLink(startedFromDeepLink: Boolean)

    var isIdle: Boolean

    val isTracking: Boolean
    val isInitialized: Boolean
    val isActivated: Boolean
    val uptime: Long
}
