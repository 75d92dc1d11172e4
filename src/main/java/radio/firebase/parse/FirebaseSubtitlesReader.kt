package radio.firebase.parse

import app.radio.api.TrackInfo
import com.google.gson.Gson
import pl.lorletix.libraries.radio.data.model.RadioSubtitles

class FirebaseSubtitlesReader(private val firebase: TrackInfo) {
    fun readSubtitles(): RadioSubtitles {
        // The subtitles arrive as a JSON object stored in the eventId field.
        val subtitlesString = firebase.eventId
        return Gson().fromJson(subtitlesString, RadioSubtitles::class.java)
    }
}
