/*
 * Converts backups between JSON and BackupModel. Reading first parses the text into a JsonObject
 * only to get the BackupVersion number, then lets that version's deserializer parse the whole text
 * again. Writing always produces the version 1 layout, so its output is read back by
 * NewThanksDeserializer.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject

import app.json.AnnotatedFieldExclusion
import app.log2.CrashReporter

import pl.lorletix.libraries.network.model.backup.BackupDestinationData
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BackupModel
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BooleanTypeAdapter
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer.NewThanksDeserializer.NewThanksModel

object BackupSerializer {

    const val BACKUP_VERSION_NAME = "BackupVersion"

    /**
     * Any malformed input returns null; the json length and the failure are reported instead of
     * thrown.
     */
    fun fromJson(json: String): BackupModel? {
        return try {
            // A missing key gives null, which BackupVersion maps to OLD_VERSION; a non-numeric
            // value makes asInt throw and ends in the catch below.
            val jsonElement = gsonDeserializer.fromJson(json, JsonObject::class.java).get(BACKUP_VERSION_NAME)
            val version = BackupVersion(jsonElement?.asInt)

            version.deserializer.fromJson(json)
        } catch (e: Exception) {
            CrashReporter.logMessage("Json length: ${json.length}")
            CrashReporter.logException(IllegalArgumentException("Invalid backup json", e))
            null
        }
    }

    fun toJson(model: BackupModel): String {
        // The keys are the NewThanksModel destination names, so NewThanksDeserializer finds each
        // set under the same name when reading.
        val destinations: Map<String, Set<BackupDestinationData>> = mapOf(
                NewThanksModel.HISTORY_NAME to model.history,
                NewThanksModel.FAVORITES_NAME to model.favorites,
                NewThanksModel.YOUR_PLACES_NAME to model.yourPlaces
        )

        val newModel = NewThanksModel(BackupVersion.VERSION_1_NEW_THANKS.value, model.settings, destinations, model.thanks.toSet())

        // Writes with a plain Gson, without the adapters and exclusion strategy that the reading
        // Gson registers.
        return GsonBuilder().create().toJson(newModel)
    }


    private val gsonDeserializer: Gson by lazy {
        GsonBuilder().apply {
            registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            setExclusionStrategies(AnnotatedFieldExclusion())
        }.create()
    }


}
