package app.events.navigation

/**
 * Holds one read-only synchronization flag; as a plain class, its equality is by identity.
 */
class SynchronizationEvent(val isSynchronized: Boolean)
