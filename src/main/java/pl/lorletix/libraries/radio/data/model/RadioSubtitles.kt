/*
 * Two subtitle strings that Gson fills from the vote_najlepsza20 and vote_propozycje keys, and
 * @Keep preserves the fields for reflection.
 */
package pl.lorletix.libraries.radio.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RadioSubtitles(
        @SerializedName("vote_najlepsza20")
        val topSubtitle: String,
        @SerializedName("vote_propozycje")
        val suggestionsSubtitle: String
)
