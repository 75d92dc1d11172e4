package app.events.navigation

/**
 * Holds a read-only Int count of seconds; as a plain class, its equality is by identity.
 */
class CountdownEvent(val secondsRemaining: Int)
