/*
 * Helpers that map a traffic type code to a drawable and turn a description payload into display
 * text. The icon helpers both delegate to getIconForType. formatDescription parses the JSON
 * payload and fills its placeholders. Distance placeholders use the global LastLocationStore, so
 * their result depends on the last known user location at call time.
 */
package app.traffic.informing

import app.events2.LastLocationStore
import app.traffic.message.TrafficArea
import app.traffic.message.RalleVik
import rallevik.type.TrafficInformType
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.pelnodex.mobi.android.core.R
import org.json.JSONException
import org.json.JSONObject

internal fun TrafficArea.getIconFromPoi(): Int {
    return getIconForType(trafficType)
}

internal fun RalleVik.getIconFromItem(): Int {
    return getIconForType(trafficType)
}

/**
 * A null type is looked up as 0. Any type not matched by a branch gets the generic danger icon.
 */
internal fun getIconForType(type: Int?): Int {
    return when (TrafficInformType.fromValue(type ?: 0)) {
        TrafficInformType.TRAFFIC_INFORM_ACCIDENT -> R.drawable.icon_poti_accident
        TrafficInformType.TRAFFIC_INFORM_ROADWORKS,
        TrafficInformType.RENOVATION,
        TrafficInformType.PLANNED_RENOVATION -> R.drawable.icon_poti_roadworks
        TrafficInformType.ROAD_BLOCKED -> R.drawable.icon_poti_roadblock
        TrafficInformType.ROAD_ENTRY_BLOCKED -> R.drawable.icon_poti_road_entry_blocked
        TrafficInformType.ROAD_EXIT_BLOCKED -> R.drawable.icon_poti_road_exit_blocked
        TrafficInformType.HEAVY_ROAD_CONGESTION -> R.drawable.icon_poti_heavy_road_congestion
        TrafficInformType.UNKNOWN_TRAFFIC_INFORM_TYPE,
        TrafficInformType.TRAFFIC_OBSTRUCTION -> R.drawable.icon_poti_event
        TrafficInformType.TRAFFIC_DANGER -> R.drawable.icon_poti_red_danger
        else -> R.drawable.icon_poti_danger
    }
}

/**
 * Builds a readable description from a JSON payload holding "plainText" and a "format" object
 * whose keys are placeholders in the plain text; a non-JSON text is returned as it is.
 */
internal fun formatDescription(text: String?, coords: Coordinates?): String {
    // Null text skips everything and yields an empty string.
    text?.let { descriptionText ->
        try {
            // Throws JSONException for non-JSON text, which the outer catch swallows so the raw
            // text is returned below.
            val json = JSONObject(descriptionText)
            // A missing "plainText" key throws and returns the raw text unchanged.
            val plainText = try {
                json.getString("plainText").let { jsonPT ->
                    if (jsonPT.isNullOrEmpty()) "" else jsonPT
                }
            } catch (e: Exception) {
                return descriptionText
            }
            try {
                // A missing "format" key throws JSONException, caught below, so the plain text is
                // returned with placeholders unreplaced.
                val format = json.getString("format")
                if (format.isNullOrEmpty()) return ""
                val jsonFormat = JSONObject(format)
                var jsonDataText = plainText
                val length = jsonFormat.length()
                // The guard is needed because a do-while body always runs once, and names() of an
                // empty object would fail.
                if (length > 0) {
                    var i = 0
                    do {
                        val nextIndex = i + 1
                        val key = jsonFormat.names()?.getString(i) ?: ""
                        // An entry that is not an object, or one lacking "type", throws and falls
                        // back to the plain text.
                        val jsonEntry = jsonFormat.getJSONObject(key)
                        if (key.isNotEmpty() && jsonEntry.length() > 0) {
                            val text = jsonEntry.getString("text") ?: ""
                            val type = jsonEntry.getString("type")
                            when (type) {
                                "DISTANCE" -> {
                                    // With no coordinates the placeholder is removed. With no
                                    // known user location it is removed as well. Values
                                    // above 1000 are shown in km, while exactly 1000 stays in m.
                                    jsonDataText = jsonDataText.replace(key, coords?.let {
                                        val userPoint = LastLocationStore.bestLocation ?: return@let null
                                        val userCoords = Coordinates(userPoint.latitude, userPoint.longitude)
                                        it.distanceTo(userCoords).let {
                                            if (it > 1000) "${(it / 1000).toDouble()} km" else "$it m"
                                        }
                                    } ?: "")
                                }
                                "DELAY" -> jsonDataText = jsonDataText.replace(key,"")
                                "SPEEDLIMIT" -> {}
                                else -> jsonDataText = jsonDataText.replace(key, text)
                            }
                        }
                        i = nextIndex
                    } while (nextIndex < length)
                }
                // If every replacement empties the text, the whole raw JSON is returned. For
                // example, plainText "{d}" whose only key "{d}" has type DELAY becomes "", so
                // descriptionText comes back.
                return if (jsonDataText.isNotEmpty()) jsonDataText else descriptionText
            } catch (e: JSONException) {
                return plainText
            }
        } catch (e: JSONException) {
            // not a JSON payload, the raw text is used below
        }
        // An empty input string ends at the final return and also yields "".
        if (descriptionText.isNotEmpty()) return descriptionText
    }
    return ""
}
