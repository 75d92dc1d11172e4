/*
 * Radio entry that Gson fills from the JSON keys icon, title, appview and extras, and @Keep stops
 * shrinking from renaming these fields.
 */
package pl.lorletix.libraries.radio.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RadioInfo(
        @SerializedName("icon")
        val radInfoIcon: String,
        @SerializedName("title")
        val radInfoTitle: String,
        @SerializedName("appview")
        val radInfoAppView: Int,
        @SerializedName("extras")
        val radExtra: String
)
