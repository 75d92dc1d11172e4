package radio.firebase.parse

import app.radio.api.TrackInfo
import com.google.gson.Gson
import pl.lorletix.libraries.radio.data.model.RadioSubtitles

class FirebaseSubtitlesReader(private val firebase: TrackInfo) {
    fun readSubtitles(): RadioSubtitles {
        // The subtitles arrive as a JSON object stored in the voteSubtitles field.
        val subtitlesString = firebase.voteSubtitles
        return Gson().fromJson(subtitlesString, RadioSubtitles::class.java)
    }
}
