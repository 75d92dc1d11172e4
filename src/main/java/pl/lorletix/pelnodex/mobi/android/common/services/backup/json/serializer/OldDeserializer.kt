package pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import app.json.AnnotatedFieldExclusion

import pl.lorletix.libraries.network.model.TextMessage
import pl.lorletix.libraries.network.model.backup.BackupDestinationData
import pl.lorletix.libraries.preferences.PrefMapDeserializer
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BackupModel
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BooleanTypeAdapter

class OldDeserializer : IDeserializer {

    override fun fromJson(json: String): BackupModel {
        // Used for backups whose version field is missing or not recognised.
        val oldModel = gsonDeserializer.fromJson(json, OldModel::class.java)

        return BackupModel(version = BackupVersion.OLD_VERSION).apply {
            this.settings.putAll(oldModel.settings)
            // Only the first TextMessages group is converted. Messages whose toThanks gives null
            // are dropped, and with no groups there are no thanks.
            this.thanks.addAll(oldModel.messages.entries
                    .firstOrNull()?.value?.mapNotNull { it.toThanks() } ?: listOf())

            // Same keys as NewThanksModel's HISTORY_NAME, FAVORITES_NAME and YOUR_PLACES_NAME.
            oldModel.destinations["History"]?.let { this.history.addAll(it) }
            oldModel.destinations["Favourites"]?.let { this.favorites.addAll(it) }
            oldModel.destinations["YourPlaces"]?.let { this.yourPlaces.addAll(it) }
        }
    }

    private val gsonDeserializer: Gson by lazy {
        GsonBuilder().apply {
            registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            registerTypeAdapter(BackupDestinationData::class.java, BackupDestinationData.JsonDeserializer())
            registerTypeAdapter(TextMessage::class.java, TextMessage.JsonDeserializer())
            setExclusionStrategies(AnnotatedFieldExclusion())
            registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, PrefMapDeserializer())
        }.create()
    }

    /**
     * Has a no-argument constructor, so Gson keeps these empty maps for sections absent from the
     * json.
     */
    class OldModel {
        @SerializedName("Settings")
        val settings = mutableMapOf<String, Map<String, Any>>()
        @SerializedName("Destinations")
        val destinations = mutableMapOf<String, Set<BackupDestinationData>>()
        @SerializedName("TextMessages")
        val messages = mutableMapOf<String, Set<TextMessage>>()
    }
}
