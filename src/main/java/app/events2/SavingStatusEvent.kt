package app.events2

/**
 * Data class with one saving flag, so events with equal flags are equal and share a hash.
 */
data class SavingStatusEvent(val isSaving: Boolean)
