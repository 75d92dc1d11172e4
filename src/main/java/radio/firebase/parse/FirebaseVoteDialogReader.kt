package radio.firebase.parse

import app.radio.api.TrackInfo
import com.google.gson.Gson
import pl.lorletix.libraries.radio.data.model.RadioVoteDialogData

class FirebaseVoteDialogReader(private val firebase: TrackInfo) {
    fun readVoteDialogData(): RadioVoteDialogData {
        // The voteLimitPopups field carries the vote dialog data as a JSON object.
        val voteDialogDataString = firebase.voteLimitPopups
        return Gson().fromJson(voteDialogDataString, RadioVoteDialogData::class.java)
    }
}
