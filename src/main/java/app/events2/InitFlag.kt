/*
 * Holds a boolean fixed at construction and exposes it read-only as isInitialized.
 */
package app.events2

class InitFlag(private val initialized: Boolean) {
    val isInitialized: Boolean
        get() = initialized
}
