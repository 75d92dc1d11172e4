/*
 * Reads the oldest backup layout into BackupModel. Gson binds the text to OldModel, and the
 * settings and three named destination sets are copied over. Thanks are rebuilt from text messages
 * by toThanks, which parses each message text with a regex and maps its PoiType to a PoiKind
 * through poiTypeMap. Any exception thrown here propagates to BackupSerializer.fromJson, which
 * reports it and returns null.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.backup.json.serializer

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import app.json.AnnotatedFieldExclusion

import pl.lorletix.libraries.network.model.TextMessage
import pl.lorletix.libraries.network.model.backup.BackupDestinationData
import pl.lorletix.pelnodex.mobi.android.common.services.backup.pref.PrefMapDeserializer
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BackupModel
import pl.lorletix.pelnodex.mobi.android.common.services.backup.json.BooleanTypeAdapter
import app.poi.PoiType.PoiKind
import app.poi.hud.toDatabaseValue
import app.prefs.PoiType
import app.poi.analyzer.thanks.ThanksEntity
import java.util.regex.Pattern

class OldDeserializer : IDeserializer {

    override fun fromJson(json: String): BackupModel {
        val oldModel = gsonDeserializer.fromJson(json, OldModel::class.java)

        return BackupModel(version = BackupVersion.OLD_VERSION).apply {
            this.settings.putAll(oldModel.settings.mapValues { it.value.toMutableMap() })
            // Only the first entry of the TextMessages map is used. Messages that do not match the
            // pattern are dropped, and a missing map gives no thanks.
            this.thanks.addAll(oldModel.messages.entries
                    .firstOrNull()?.value?.mapNotNull { it.toThanks() } ?: listOf())

            oldModel.destinations["History"]?.let { this.history.addAll(it) }
            oldModel.destinations["Favourites"]?.let { this.favorites.addAll(it) }
            oldModel.destinations["YourPlaces"]?.let { this.yourPlaces.addAll(it) }
        }
    }

    private val gsonDeserializer: Gson by lazy {
        GsonBuilder().apply {
            registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
            registerTypeAdapter(BackupDestinationData::class.java, BackupDestinationData.JsonDeserializer())
            // Needed only in this layout, because thanks here come from TextMessage objects.
            registerTypeAdapter(TextMessage::class.java, TextMessage.JsonDeserializer())
            setExclusionStrategies(AnnotatedFieldExclusion())
            registerTypeAdapter(object : TypeToken<Map<String, @JvmSuppressWildcards Any>>() {}.type, PrefMapDeserializer())
        }.create()
    }

    /**
     * Gson creates this through its no-argument constructor, so a key absent from the JSON leaves
     * that map empty.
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

/**
 * Only these seven types convert; any other PoiType makes getValue below throw
 * NoSuchElementException.
 */
private val poiTypeMap = mapOf(
    PoiType.ACCIDENT to PoiKind.Accident,
    PoiType.SPEED_CONTROL to PoiKind.Police,
    PoiType.INSPECTION to PoiKind.Inspection,
    PoiType.STOPPED_VEHICLE to PoiKind.StoppedVehicle,
    PoiType.DANGER to PoiKind.Danger,
    PoiType.ROADWORKS to PoiKind.Roadworks,
    PoiType.SPEED_CAMERA to PoiKind.SpeedCamera
)

internal fun TextMessage.toThanks(): ThanksEntity? {
    // The whole text must be four '#'-separated fields, with the second and fourth made only of
    // digits; only the first two fields are used.
    val thanksPattern = Pattern.compile("^(.*)#(\\d+)#(.*)#(\\d+)$")
    val matcher = thanksPattern.matcher(text)
    if (matcher.find()) {
        val usernameRegex = Regex(" ")
        val usernameWithWhitespace = matcher.group(1)
        // Splits on single spaces and drops trailing empty strings, e.g. "ab cd " gives [ab, cd],
        // so index 1 yields cd; fewer than two words throws.
        val username = usernameRegex.split(usernameWithWhitespace, 0).dropLastWhile { it.isEmpty() }
        // The nickname is the second space-separated word of the first group
        val nickname = username.toTypedArray()[1]
        val poiTypeId = matcher.group(2).toInt()
        val poiType = PoiType.valueOf(poiTypeId)
        val poiKind = poiTypeMap.getValue(poiType)
        // The entity gets a null first argument, the message timestamp, the PoiKind's database
        // value and an empty string.
        return ThanksEntity(
            null,
            nickname,
            timestamp,
            toDatabaseValue(poiKind),
            ""
        )
    }
    return null
}
