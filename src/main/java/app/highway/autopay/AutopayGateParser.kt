/*
 * Reads the bundled gate list from a JSON asset and appends an AutopayGate for each entry to the
 * inherited gates list. loadGates drives the sequence: load the asset into assetJson, parse it,
 * then drop the JSON whatever the outcome.
 */
package app.highway.autopay

import app.log2.AppLogger
import org.json.JSONException
import org.json.JSONObject
import pl.lorletix.libraries.network.model.Coordinates
import pl.lorletix.pelnodex.mobi.android.common.App
import java.io.IOException
import java.nio.charset.StandardCharsets

class AutopayGateParser : AutopayGateChecker() {
    private val ASSET_PATH = "highways/autopay_gates.json"
    /**
     * Each coordinates array is read with index 1 as latitude and index 0 as longitude.
     */
    private val firstCoordIndex = 1
    private var secondCoordIndex = 0

    private var assetJson: JSONObject? = null

    private fun loadFromAssets(fileName: String) {
        val assetManager = App.getContext().assets
        val inputStream = assetManager.open(fileName)
        val size = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        val jsonString = String(buffer, StandardCharsets.UTF_8)
        assetJson = JSONObject(jsonString)
    }

    private fun parseGates() {
        // Does nothing when no JSON was loaded. A missing key or wrong type throws JSONException
        // and stops the loop, so gates parsed before that entry stay in the list.
        assetJson?.let { root ->
            val poisArray = root.getJSONArray("ppo")
            (0 until poisArray.length()).forEach {
                val gateObject = poisArray.getJSONObject(it)

                val id = gateObject.getInt("id")
                val name = gateObject.getString("name")

                val coordinates = gateObject.getJSONArray("coordinates")
                AppLogger.logDebug("AutopayGatesParser JSON ppo ++++++++++++++++++++++++++++++++++++")

                val latitude = coordinates.getDouble(firstCoordIndex)
                val longitude = coordinates.getDouble(secondCoordIndex)
                val bearing = gateObject.getInt("bearing")
                AppLogger.logDebug("AutopayGatesParser JSON ppo " + latitude + " :: "+ longitude)

                val promotion = gateObject.getBoolean("promotion")

                // Entries are appended, not replaced, so calling loadGates twice lists every gate
                // twice.
                gates.add(AutopayGate(id, name, Coordinates(latitude, longitude), bearing, promotion))
            }
        }
    }
    private fun clearJson() {
        assetJson = null
    }

    fun loadGates() {
        AppLogger.logDebug("HighwayParser: before $ASSET_PATH")
        try {
            loadFromAssets(ASSET_PATH)
            parseGates()
        } catch (e: JSONException) {
            AppLogger.logException(e)
        } catch (e: IOException) {
            AppLogger.logException(e)
        } finally {
            clearJson()
        }
        AppLogger.logDebug("AutopayGatesParser: after $ASSET_PATH")
    }
}
