/*
 * Reads the version 1 backup layout. The JSON is bound to NewThanksModel by a lazily built Gson
 * with custom adapters. Its settings, thanks and three named destination sets are then copied into
 * a new BackupModel tagged VERSION_1_NEW_THANKS. NewThanksModel is also the shape that
 * BackupSerializer.toJson writes, so both directions share its key constants.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import app.json.AnnotatedFieldExclusion
import app.poi.analyzer.thanks.ThanksEntity

import pl.lorletix.libraries.network.model.backup.BackupDestinationData
import pl.lorletix.pelnodex.mobi.android.common.services.backup.pref.PrefMapDeserializer
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BackupModel
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BooleanTypeAdapter

class NewThanksDeserializer : IDeserializer {

    override fun fromJson(json: String): BackupModel {
        val newModel = gsonDeserializer.fromJson(json, NewThanksModel::class.java)

        return BackupModel(version = BackupVersion.VERSION_1_NEW_THANKS).apply {
            // Each inner settings map is copied into a mutable map before it is added.
            this.settings.putAll(newModel.settings.mapValues { it.value.toMutableMap() })
            this.thanks.addAll(newModel.thanks)

            // A destination key absent from the JSON leaves that set of the model untouched.
            newModel.destinations[NewThanksModel.HISTORY_NAME]?.let { this.history.addAll(it) }
            newModel.destinations[NewThanksModel.FAVORITES_NAME]?.let { this.favorites.addAll(it) }
            newModel.destinations[NewThanksModel.YOUR_PLACES_NAME]?.let { this.yourPlaces.addAll(it) }
        }
    }

    private val gsonDeserializer: Gson by lazy {
        GsonBuilder().apply {
            registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            registerTypeAdapter(BackupDestinationData::class.java, BackupDestinationData.JsonDeserializer())
            setExclusionStrategies(AnnotatedFieldExclusion())
            // @JvmSuppressWildcards keeps the token's Java type as Map<String, Object> without a
            // wildcard. Gson looks up registered types exactly, so this wildcard-free form decides
            // which map fields PrefMapDeserializer is applied to.
            registerTypeAdapter(object : TypeToken<Map<String, @JvmSuppressWildcards Any>>() {}.type, PrefMapDeserializer())
        }.create()
    }

    internal class NewThanksModel(
            @SerializedName(BackupSerializer.BACKUP_VERSION_NAME)
            @field:Keep val backupVersion: Int,
            @SerializedName(SETTINGS_NAME)
            val settings: Map<String, Map<String, Any>>,
            @SerializedName(DESTINATIONS_NAME)
            val destinations: Map<String, Set<BackupDestinationData>>,
            @SerializedName(THANKS_NAME)
            val thanks: Set<ThanksEntity>) {

        companion object {
            const val SETTINGS_NAME = "Settings"

            const val DESTINATIONS_NAME = "Destinations"
            /**
             * These are names inside the Destinations object, and OldDeserializer reads the same
             * three literals.
             */
            const val HISTORY_NAME = "History"
            const val FAVORITES_NAME = "Favourites"
            const val YOUR_PLACES_NAME = "YourPlaces"

            const val THANKS_NAME = "Thanks"
        }
    }

}
