package radio.firebase.parse

import app.radio.api.TrackInfo

class FirebaseStringReader (private val firebase: TrackInfo) {
    /**
     * Returns the top20VotingTitle field unchanged; nothing is parsed or checked.
     */
    fun readString(): String = firebase.top20VotingTitle
}
