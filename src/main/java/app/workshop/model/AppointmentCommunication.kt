/*
 * Wraps the workshop appointment HTTP calls made with Fuel as suspend functions that return a
 * Result, so network or HTTP failures come back as FuelError values rather than exceptions. Car
 * brand and model lists are parsed by the list parsers. Appointment creation and SMS verification
 * send a Gson-serialized body with a bearer token and return the raw response body as a UTF-8
 * string.
 */
package app.workshop.model

import app.action2.FeaturesProvider
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.deserializers.StringDeserializer
import com.github.kittinunf.fuel.coroutines.awaitResult
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.lorletix.features.workshopappointment.model.Brand
import pl.lorletix.features.workshopappointment.model.Model

class AppointmentCommunication {

    suspend fun fetchCarBrands(): Result<ArrayList<Brand>, FuelError> {

        val request = Fuel.get("https://api.workshop.example/panel/workshop/appointment/carbrands")

        return request.awaitResult(CarBrandListParser())
    }

    suspend fun fetchMobileCarBrands(): Result<ArrayList<Brand>, FuelError> {

        // The mobile brand route differs from fetchCarBrands by carrying a bearer access token,
        // read fresh from the tokens provider on each call.
        val accessToken = FeaturesProvider.analyticsFeature.getTokensProvider().getAccessToken()

        val request = Fuel.get("https://api.workshop.example/panel/workshop/appointment/mobile/carbrands").
            header("authorization" to "Bearer $accessToken")

        return request.awaitResult(CarBrandListParser())
    }

    suspend fun fetchCarModels(brandId: Long): Result<ArrayList<Model>, FuelError> {

        // %s renders the Long as decimal, so brandId 12 gives a route ending in carmodels/12.
        val route = String.format("/panel/workshop/appointment/carmodels/%s", brandId)

        val request = Fuel.get("https://api.workshop.example$route")

        return request.awaitResult(CarModelListParser())
    }

    suspend fun makeAppointment(workshopId: Long, appointmentToSend: AppointmentRequest): Result<String, FuelError> {

        val accessToken = FeaturesProvider.analyticsFeature.getTokensProvider().getAccessToken()

        val route = String.format("/panel/workshop/%s/appointment/mobile/make", workshopId)

        val request = Fuel.post("https://api.workshop.example$route").
            header("Content-type", "application/json").
            header("authorization" to "Bearer $accessToken")

        // The whole request object is serialized with Gson and sent as the JSON body, matching the
        // Content-type header.
        val jsonAppointmentInString = Gson().toJson(appointmentToSend)
        val requestWithBody = request.body(jsonAppointmentInString)
        // Only the two POST calls switch to the IO dispatcher before awaiting; the GET calls await
        // on the caller's context.
        return withContext(Dispatchers.IO) {
            requestWithBody.awaitResult(StringDeserializer(Charsets.UTF_8))
        }
    }

    suspend fun verifySmsCode(workshopId: Long, verifyAppointmentToSend: SmsVerificationRequest): Result<String, FuelError> {

        val accessToken = FeaturesProvider.analyticsFeature.getTokensProvider().getAccessToken()

        val route = String.format("/panel/workshop/%s/appointment/mobile/verify", workshopId)

        val request = Fuel.post("https://api.workshop.example$route").
            header("Content-type", "application/json").
            header("authorization" to "Bearer $accessToken")

        val jsonAppointmentInString = Gson().toJson(verifyAppointmentToSend)
        val requestWithBody = request.body(jsonAppointmentInString)
        return withContext(Dispatchers.IO) {
            requestWithBody.awaitResult(StringDeserializer(Charsets.UTF_8))
        }
    }
}
