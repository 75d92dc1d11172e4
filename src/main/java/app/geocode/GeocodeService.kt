package app.geocode

import app.net.message.JsonResponseDeserializer
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.awaitResult
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import offer.model.ApiUrls
import java.lang.reflect.Type

/**
 * The marketplace's geocoder over HTTP (MOTO_URLS_SERVER_ADDRESS): places for a typed text, and
 * addresses for points on the map. Both answer a JSON list of places.
 */
class GeocodeService {

    suspend fun geocode(query: GeocodeQuery): Result<ArrayList<Place>, FuelError> =
        Fuel.post("${ApiUrls.baseUrl}/geocode")
            .header("Content-type" to "application/json")
            .body(Gson().toJson(query))
            .awaitResult(PlacesDeserializer())

    suspend fun reverseGeocode(coordinates: List<Coordinates2>): Result<ArrayList<Place>, FuelError> =
        Fuel.post("${ApiUrls.baseUrl}${ApiUrls.GEOCODE_COORD_PATH}")
            .header("Content-type" to "application/json")
            .body(Gson().toJson(coordinates))
            .awaitResult(PlacesDeserializer())

    private class PlacesDeserializer : JsonResponseDeserializer<ArrayList<Place>>() {
        override fun getType(): Type = object : TypeToken<ArrayList<Place>>() {}.type
    }
}
