package radio.firebase.parse

import app.radio.api.TrackInfo
import com.google.gson.Gson
import pl.lorletix.libraries.radio.data.model.RadioInfo

/**
 * Class using firebase data to get the list of RadioInfo objects
 */
class FirebaseRadioInfoReader(private val firebase: TrackInfo) {

    /**
     * Function parses the JSON string from the TrackInfo object to RadioInfo objects,
     * dropping entries without a title.
     * @return list of RadioInfo objects
     */
    fun readRadioInfo(): List<RadioInfo> {
        // infoList holds a JSON array of RadioInfo objects.
        val radioInfoString = firebase.infoList
        val radioInfo = Gson().fromJson(radioInfoString, Array<RadioInfo>::class.java).toMutableList()
        // Null or empty titles are dropped: three entries with one blank yield two.
        radioInfo.removeAll { info -> info.radInfoTitle.isNullOrEmpty() }
        return radioInfo.toList()
    }
}
