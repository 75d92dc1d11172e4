package app.events2

/**
 * Event bus message carrying the initialization state.
 */
class InitializedEvent(val isInitialized: Boolean)
