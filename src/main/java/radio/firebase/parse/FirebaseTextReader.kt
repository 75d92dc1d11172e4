package radio.firebase.parse

import app.radio.api.TrackInfo

/**
 * Returns the userMessageRules field as-is; nothing is parsed or checked.
 */
class FirebaseTextReader(private val firebase: TrackInfo) {
    fun readText(): String = firebase.userMessageRules
}
