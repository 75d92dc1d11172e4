/*
 * Holds a private millisecond timeout constant inside a companion object.
 */
package app.config4

class Timeouts {
    companion object {
        private const val TIMEOUT_MS = 6000
    }
}
