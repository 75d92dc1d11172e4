/*
 * Starts empty; regenerateSessionId stores a new random UUID, and clearSessionId empties it again.
 */
package app.radio.ui

import java.util.UUID

object SessionIdHolder {
    var sessionId: String = ""
        private set

    fun regenerateSessionId() {
        sessionId = UUID.randomUUID().toString()
    }

    fun clearSessionId() {
        sessionId = ""
    }
}
