/*
 * Wraps a PelnodexConfigModel under the JSON key pelnodexConfig and rebuilds the whole
 * configuration from a JSON string kept in app preferences. Parceling adds no data of its own:
 * writeToParcel and CREATOR pass the same Parcel straight to the nested model, so the wrapper's
 * parcel layout is exactly the nested one.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.newdashboard.jalmevio.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.json.AnnotatedFieldExclusion
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BooleanTypeAdapter
import app.prefs.PreferenceKey2
import app.prefs.AppPreferencesHolder

data class JalmevioConfigModel(
    @SerializedName("pelnodexConfig")
    var pelnodexConfigModel: PelnodexConfigModel
) : Parcelable, Serializable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            pelnodexConfigModel.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JalmevioConfigModel> = object : Parcelable.Creator<JalmevioConfigModel> {
            override fun createFromParcel(source: Parcel): JalmevioConfigModel = JalmevioConfigModel(
                PelnodexConfigModel.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<JalmevioConfigModel?> = arrayOfNulls(size)
        }

        // Parses the Jalmevio texts configuration stored in the preferences.
        fun load(): JalmevioConfigModel? {
            // A new Gson is built on every call, with a Boolean type adapter and a field exclusion
            // strategy, so repeated loads repeat this setup.
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            gsonBuilder.setExclusionStrategies(AnnotatedFieldExclusion())
            val gson = gsonBuilder.create()

            // If the stored string is null, Gson returns null here; malformed JSON makes fromJson
            // throw a JsonSyntaxException.
            return gson.fromJson<JalmevioConfigModel>(AppPreferencesHolder.appPreferences.getStringPref(PreferenceKey2.JALMEVIO_CONFIGURATION_TEXTS), JalmevioConfigModel::class.java)
        }
    }

}
