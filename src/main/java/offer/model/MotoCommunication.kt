/*
 * Wraps the app's REST backend as one suspend function per endpoint, each built with Fuel: it
 * joins ApiUrls.baseUrl with a path, adds headers, optionally attaches a Gson-serialized JSON body
 * or query parameters, and awaits either the raw response text or an object parsed by a type-token
 * deserializer. Failures come back as the FuelError side of the returned Result. Calls made on
 * behalf of the user take their authorization header from provideAuthHeader, which reads the
 * access token again on every call, so the class caches no token. The listing calls share
 * appendFilterParams, which turns FilterCriterion lists into query pairs before paging and sorting
 * are appended. Apart from the two Accept header pairs, the class holds no state, so its methods
 * can be called in any order.
 */
package offer.model

import android.util.Log
import app.appraisal.report.PaymentUrl
import app.appraisal.report.PaymentUrlType
import app.appraisal.report.AppraiseReportBasicView as ReportBasicView
import app.appraisal.report.ReportBasicViewType
import app.appraisal.report.ReportBuyerDetails
import app.config.build.UserAccountStore
import app.action2.FeaturesProvider
import app.filter.FilterCriterion
import app.filter.FilterKey
import app.useroffers.OfferModeViewModel
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.awaitResult
import com.github.kittinunf.fuel.coroutines.awaitStringResult
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.google.gson.JsonObject
import pl.lorletix.features.jalmevio.model.Brand
import pl.lorletix.features.jalmevio.model.CharacteristicsDictionary
import pl.lorletix.features.jalmevio.model.EquipmentElement
import pl.lorletix.features.jalmevio.model.SuggestedFilters
import pl.lorletix.features.jalmevio.model.VehicleType
import pl.lorletix.features.jalmevio.model.VinRecognitionDto
import pl.lorletix.features.jalmevio.model.Voivodeship
import java.nio.charset.Charset
import java.util.LinkedHashMap
import offer.model.BrandListType as BrandListDeserializer
import offer.model.CarHistoryTypeToken as CarHistoryDeserializer
import offer.model.CarModel
import offer.model.CarModel as Vehicle
import offer.model.CarModelListTypeProvider as VehicleListDeserializer
import offer.model.CarModelType as VehicleDeserializer
import offer.model.CharacteristicsDictionaryTypeProvider as CharacteristicsDictionaryDeserializer
import offer.model.ContactMessage as OfferInteraction
import offer.model.EquipmentListToken as EquipmentListDeserializer
import offer.model.FiltersModel as SearchFilter
import offer.model.FiltersModelListType as SearchFilterListDeserializer
import offer.model.FiltersModelType as SearchFilterDeserializer
import offer.model.GenerationListType as VehicleGenerationListDeserializer
import offer.model.OfferIds as OfferIdsModel
import offer.model.OfferListType as OfferListDeserializer
import offer.model.OfferPosition as PositionDto
import offer.model.OfferSensitiveInfo as SensitiveOfferData
import offer.model.OfferSensitiveInfoType as SensitiveOfferDeserializer
import offer.model.OfferSurvey as EndSurvey
import offer.model.OfferTypeToken as OfferDeserializer
import offer.model.OfferWriteV4 as OfferWrite
import offer.model.OfferWriteV4TypeToken as OfferWriteDeserializer
import offer.model.Offers as OffersResponse
import offer.model.OffersType as OffersDeserializer
import offer.model.PhoneVerification as PhoneVerificationDto
import offer.model.Picture as UploadedImage
import offer.model.PictureTypeProvider as UploadedImageDeserializer
import offer.model.RegionDto as GeocodeResult
import offer.model.RegionDtoTypeProvider as GeocodeDeserializer
import offer.model.Report as OfferReport
import offer.model.SuggestedFiltersType as SuggestedFiltersDeserializer
import offer.model.TempPicture as TempImage
import offer.model.TempPictureType as TempImageDeserializer
import offer.model.UserOfferResultModel as UserOffersResponse
import offer.model.UserOfferResultModelType as UserOffersDeserializer
import offer.model.UserOffersCountModel as OfferCount
import offer.model.UserOffersCountType as OfferCountDeserializer
import offer.model.UserPhoneNumber as PhoneNumber
import offer.model.UserPhoneNumberListTypeToken as PhoneNumberListDeserializer
import offer.model.VehicleApiResponse as VehicleRecognitionResult
import offer.model.VehicleApiResponseType as VehicleRecognitionDeserializer
import offer.model.VehicleHistory2 as CarHistory
import offer.model.VehicleRecognitionDto as VehicleRecognition
import offer.model.VehicleTypeListToken as VehicleTypeListDeserializer
import offer.model.VinRecognitionDtoTypeProvider as VinRecognitionDeserializer
import offer.model.VoivodeshipListType as VoivodeshipListDeserializer

/**
 * Holds only the two constant Accept header pairs, so separate instances behave identically.
 */
class MotoCommunication {
    /**
     * Builds the authorization header pair. A non-blank access token gives a Bearer header;
     * otherwise the brand id from UserAccountStore is sent under the "PelnodexId" scheme. A
     * non-null fakeUserId overrides both.
     */
    private suspend fun provideAuthHeader(fakeUserId: Long? = null): Pair<String, String> {
        // The token is fetched on every call rather than stored, so a token that is refreshed or
        // cleared elsewhere takes effect on the next request.
        val token = FeaturesProvider.analyticsFeature.getTokensProvider().getAccessToken()
        // Only the words "present" or "missing" are logged, never the token value itself.
        Log.d("token_testing", "provideAuthHeader token ${if (token.isNullOrBlank()) "missing" else "present"}")
        // Null, empty and whitespace-only tokens are treated alike: a token of "   " falls through
        // to the user-id scheme rather than producing "Bearer    ".
        val mainAuthPair = if (token.isNullOrBlank().not()) {
            "authorization" to "Bearer $token"
        } else {
            "authorization" to "PelnodexId ${UserAccountStore.getUserId()}"
        }

        // The token is still looked up first, but a non-null fakeUserId always wins: for example,
        // fakeUserId = 42 yields "PelnodexId 42" even when a Bearer token exists.
        fakeUserId?.let {
            return "authorization" to "PelnodexId $fakeUserId"
        }

        return mainAuthPair
    }

    //Headers
    private val acceptV3Header = "Accept" to "application/vnd.jalmevio.pl-3+json"
    /**
     * The v4 media type is sent only by recognizeAztecCode, postOffer, updateOffer and
     * getOfferWriteV4; every other method that sets an Accept header uses v3.
     */
    private val acceptV4Header = "Accept" to "application/vnd.jalmevio.pl-4+json"

    // Single-choice filters contribute their own params; multi-choice ones are joined per key with commas
    private fun appendFilterParams(parameters: MutableList<Pair<String, Any>>, filters: List<FilterCriterion>) {
        // Filtering twice keeps the relative order within each group. The output is therefore
        // every single-choice pair first, then one pair per multi-choice key.
        val singleChoiceFilters = filters.filter { it.isSingleChoice() }
        val multiChoiceFilters = filters.filter { !it.isSingleChoice() }

        // getParams may return several pairs, and single-choice filters are not grouped. Two of
        // them with the same key therefore both add their pairs, which repeats the query name.
        singleChoiceFilters.forEach { parameters.addAll(it.getParams()) }

        // LinkedHashMap keeps keys in first-seen order, so multi-choice keys appear in the query
        // in the order they first occur in the filter list.
        val groupedFilters = LinkedHashMap<FilterKey, MutableList<FilterCriterion>>()
        for (filter in multiChoiceFilters) {
            groupedFilters.getOrPut(filter.key) { ArrayList() }.add(filter)
        }

        // Joins each key's values in list order with commas. For values "a", "b" and "c" under one
        // key, a comma follows every element whose index + 1 differs from the group size, giving
        // "a,b,c".
        for (key in groupedFilters.keys) {
            val paramName = key.paramName
            var value = ""
            groupedFilters[key]?.forEachIndexed { index, filter ->
                value += filter.getStringParamValue()
                if (index + 1 != groupedFilters[key]?.size) {
                    value += ","
                }
            }
            // Only a joined value that is entirely blank is skipped, such as a single filter whose
            // string value is empty. Two empty values join to "," and are still sent.
            if (value.isNotBlank()) {
                parameters.add(paramName to value)
            }
        }
    }

    /**
     * Posts with no body. The offer id is placed into the path verbatim by String.format, and the
     * response text is returned unparsed. deleteFavourite is the DELETE counterpart on the same
     * path.
     */
    suspend fun addFavourite(offerId: String): Result<String, FuelError> {
        val url = String.format("/offer/%s/favorite", offerId)
        return Fuel.post("${ApiUrls.baseUrl}$url")
            .header(provideAuthHeader(), acceptV3Header)
            .awaitStringResult()
    }

    /**
     * Sends neither an authorization nor an Accept header. A new Gson instance serializes the
     * position, and the reply is parsed as a RegionDto.
     */
    suspend fun geocodePosition(positionDto: PositionDto)
            : Result<GeocodeResult, FuelError> {
        return Fuel.post("${ApiUrls.baseUrl}/geocode/coord")
            .header("Content-type" to "application/json")
            .body(Gson().toJson(positionDto))
            .awaitResult(GeocodeDeserializer())
    }

    /**
     * Fetches the report by its hash id without authorization, using only the JSON content type
     * and the v3 Accept header.
     */
    suspend fun getAppraiserReport(hashId: String):
            Result<ReportBasicView, FuelError> {
        val url = String.format("/appraiser/%s", hashId)
        return Fuel.get("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json")
            .header(acceptV3Header)
            .awaitResult(ReportBasicViewType())
    }

    suspend fun getSuggestedFilters(): Result<SuggestedFilters, FuelError> {
        // The fingerprint query value is built directly from UserAccountStore in the same shape as
        // the auth fallback. It is sent this way even when a Bearer token exists, and the request
        // itself carries no authorization header.
        val url =
            String.format(
                "/filter/suggested?userFingerprint=%s",
                "PelnodexId ${UserAccountStore.getUserId()}"
            )
        return Fuel.get("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json", acceptV3Header)
            .awaitResult(SuggestedFiltersDeserializer())
    }

    /**
     * Query order is the filter pairs, then limit and offset, then the optional sort pairs. For
     * example, no filters, limit 10, offset 20 and no sort give limit=10&offset=20.
     */
    suspend fun getUserOffers(
        mode: OfferModeViewModel.OfferMode = OfferModeViewModel.OfferMode.PUBLISHED,
        filters: List<FilterCriterion>? = null,
        limit: Int = 10,
        offset: Int = 0,
        sort: SortOrder? = null
    ): Result<UserOffersResponse, FuelError> {

        val parameters = mutableListOf<Pair<String, Any>>()

        filters?.let { appendFilterParams(parameters, it) }

        parameters.add("limit" to limit)
        parameters.add("offset" to offset)
        // Both sort pairs come from the same SortOrder, so they are added together or not at all,
        // and they are added even when their values are blank.
        sort?.let { parameters.add("orderBy" to it.orderBy) }
        sort?.let { parameters.add("sortOrder" to it.order) }

        // Every mode other than PUBLISHED goes to the archive endpoint, not just one specific
        // archived mode.
        val url = if (mode == OfferModeViewModel.OfferMode.PUBLISHED) {
            "/offer/user"
        } else {
            "/offer/archive"
        }

        // For a GET, Fuel encodes the assigned parameters as the query string, so the list built
        // above becomes the entire query.
        return Fuel.get("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json")
            .header(provideAuthHeader()).header(acceptV3Header)
            .apply { this.parameters = parameters }
            .awaitResult(UserOffersDeserializer())
    }

    /**
     * Builds the same parameters as getUserOffers but always targets the published-offers path and
     * parses the reply into the generic Offers type instead of the user-offers model.
     */
    suspend fun getUserOffersOld(
        filters: List<FilterCriterion>? = null,
        limit: Int = 10,
        offset: Int = 0,
        sort: SortOrder? = null
    ): Result<OffersResponse, FuelError> {

        val parameters = mutableListOf<Pair<String, Any>>()

        filters?.let { appendFilterParams(parameters, it) }

        parameters.add("limit" to limit)
        parameters.add("offset" to offset)
        sort?.let { parameters.add("orderBy" to it.orderBy) }
        sort?.let { parameters.add("sortOrder" to it.order) }

        return Fuel.get("${ApiUrls.baseUrl}/offer/user")
            .header("Content-type" to "application/json").header(provideAuthHeader())
            .header(acceptV3Header)
            .apply { this.parameters = parameters }
            .awaitResult(OffersDeserializer())
    }

    /**
     * The numeric id is formatted into the path, and the request is authenticated with the v3
     * Accept header.
     */
    suspend fun getVehicle(vehicleId: Long): Result<Vehicle, FuelError> {

        val url = String.format("/vehicle/%s", vehicleId)

        return Fuel.get("${ApiUrls.baseUrl}$url")
            .header(provideAuthHeader())
            .header(acceptV3Header)
            .awaitResult(VehicleDeserializer())
    }

    /**
     * A public dictionary call with no authorization header.
     */
    suspend fun getVehicleTypes(): Result<ArrayList<VehicleType>, FuelError> {

        return Fuel.get("${ApiUrls.baseUrl}/categories/vehicle-type")
            .header(acceptV3Header)
            .awaitResult(VehicleTypeListDeserializer())
    }

    /**
     * Like parseCarHistory and uploadImage, this call sends the authorization header without any
     * Accept header.
     */
    suspend fun getVehicles(): Result<ArrayList<Vehicle>, FuelError> {

        val url = "/vehicle/"
        return Fuel.get("${ApiUrls.baseUrl}$url")
            .header(provideAuthHeader())
            .awaitResult(VehicleListDeserializer())
    }

    suspend fun getOfferContact(hashId: String, clientIpAddress: String):
            Result<String, FuelError> {

        // The seller contact of the offer, asked for in the same form as the VIN report.
        val url = String.format("/offer/contact/%s/%s", hashId, clientIpAddress)
        // Sends no headers at all and returns the raw response text for the caller to interpret.
        return Fuel.get("${ApiUrls.baseUrl}$url")
            .awaitStringResult()
    }

    suspend fun reportVin(hashId: String, clientIpAddress: String):
            Result<String, FuelError> {

        // The middle path segment is a fixed literal rather than a parameter, so only hashId and
        // clientIpAddress vary between calls. Like getOfferContact, the call is unauthenticated
        // and returns plain text.
        val url = String.format("/offer/reportVIN/%s/%s/%s", hashId, "80000213", clientIpAddress)
        return Fuel.get("${ApiUrls.baseUrl}$url")
            .awaitStringResult()
    }

    /**
     * A public dictionary call; the list is parsed through the voivodeship type token.
     */
    suspend fun getVoivodeships(): Result<ArrayList<Voivodeship>, FuelError> {
        return Fuel.get("${ApiUrls.baseUrl}/offer/voivodeship")
            .header(acceptV3Header)
            .awaitResult(VoivodeshipListDeserializer())
    }

    /**
     * The scanned Aztec text is posted as a plain-text body encoded in the platform default
     * charset, which is UTF-8 on Android, and the v4 representation is requested.
     */
    suspend fun recognizeAztecCode(aztec: String):
            Result<VinRecognitionDto, FuelError> {

        val url = "/vehicle/aztec"
        return Fuel.post("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "text/plain").header(acceptV4Header)
            .body(aztec, Charset.defaultCharset())
            .awaitResult(VinRecognitionDeserializer())
    }

    /**
     * Posts the supplied history text under the vehicle's path as text/html and returns the
     * server's parsed result as VehicleHistory2.
     */
    suspend fun parseCarHistory(vehicleId: Long, history: String):
            Result<CarHistory, FuelError> {

        val url = String.format("/vehicle/%s/history", vehicleId)
        return Fuel.post("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "text/html").header(provideAuthHeader())
            .body(history)
            .awaitResult(CarHistoryDeserializer())
    }

    /**
     * The contact message is serialized to JSON and posted without an authorization header; only
     * the response text is returned.
     */
    suspend fun postInteraction(modelToSend: OfferInteraction, hashId: String):
            Result<String, FuelError> {

        val url = String.format("/offer/interact/%s", hashId)
        return Fuel.post("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json").header(acceptV3Header)
            .body(Gson().toJson(modelToSend))
            .awaitStringResult()
    }

    suspend fun postOffer(sendingOffer: java.io.Serializable, tempPhotos: Boolean): Result<Offer, FuelError> {
        // tempPhotos picks the endpoint; the JSON body is the same for both. The older sell steps
        // send an OfferWriteV3, the newer an OfferWriteV4.
        val url = if (tempPhotos) {
            "/offer/temp-photos"
        } else {
            "/offer/"
        }
        // The serialized JSON is logged at error level inside also, and the same string is then
        // used as the request body.
        return Fuel.post("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV4Header)
            .body(Gson().toJson(sendingOffer).also {
                Log.e("offerRequestDetails", it)
            })
            .awaitResult(OfferDeserializer())
    }

    /**
     * An unauthenticated post of the buyer details; the reply is parsed into a PaymentUrl.
     */
    suspend fun postAppraiserForm(appraiserFormWrite: ReportBuyerDetails):
            Result<PaymentUrl, FuelError> {
        return Fuel.post("${ApiUrls.baseUrl}/appraiser/")
            .header("Content-type" to "application/json").header(acceptV3Header)
            .body(Gson().toJson(appraiserFormWrite))
            .awaitResult(PaymentUrlType())
    }

    suspend fun postReportOffer(report: OfferReport):
            Result<String, FuelError> {

        // The path id is read from the report itself, and the whole report, including that id, is
        // also sent as the body.
        val url = String.format("/offer/%s/report", report.offerId)
        return Fuel.post("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .body(Gson().toJson(report))
            .awaitStringResult()
    }

    /**
     * Creates a vehicle from CarData and returns the stored vehicle. updateVehicle is the PUT
     * counterpart on /vehicle/{id}.
     */
    suspend fun postVehicle(carModel: CarData): Result<Vehicle, FuelError> {

        return Fuel.post("${ApiUrls.baseUrl}/vehicle/")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .body(Gson().toJson(carModel))
            .awaitResult(VehicleDeserializer())
    }

    suspend fun putUpdateOfferStatus(offerId: Long, offerStatus: OfferStatus):
            Result<String, FuelError> {
        // The status goes into the path by its enum constant name, so renaming an OfferStatus
        // constant changes the request URL.
        val url =String.format("/offer/%s/status/%s", offerId, offerStatus.name)
        return Fuel.put("${ApiUrls.baseUrl}${url}")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .awaitStringResult()
    }

    /**
     * Posts the recognition input as JSON without authorization and parses the reply as a
     * VehicleApiResponse.
     */
    suspend fun recognizeVehicle(vehicleRecognition: VehicleRecognition):
            Result<VehicleRecognitionResult, FuelError> {
        return Fuel.post("${ApiUrls.baseUrl}/vehicle/recognize-vehicle")
            .header("Content-type" to "application/json").header(acceptV3Header)
            .body(Gson().toJson(vehicleRecognition))
            .awaitResult(VehicleRecognitionDeserializer())
    }

    /**
     * Deletes a saved search filter by id. It pairs with addFilter, which creates one, and
     * getFilters, which lists them.
     */
    suspend fun removeFilter(filterId: Long): Result<String, FuelError> {
        return Fuel.delete("${ApiUrls.baseUrl}/filter/$filterId")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .awaitStringResult()
    }

    suspend fun republishOffer(offerId: Long): Result<String, FuelError> {

        // The single-offer republish puts the id in the path and sends no body.
        val url = String.format("/offer/%s/republish", offerId)
        return Fuel.put("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .awaitStringResult()
    }

    /**
     * The bulk calls republishUserOffers, archiveUserOffers and endUserOffers all wrap the id list
     * in OfferIds and PUT it to /offer/change-status/{action}.
     */
    suspend fun republishUserOffers(ids: ArrayList<Long>): Result<String, FuelError> {

        val url = "/offer/change-status/republish"
        return Fuel.put("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .body(Gson().toJson(OfferIdsModel(ids)))
            .awaitStringResult()
    }

    /**
     * Returns the filter as stored by the server, parsed from the response rather than echoing the
     * argument.
     */
    suspend fun addFilter(filter: SearchFilter): Result<SearchFilter, FuelError> {
        return Fuel.post("${ApiUrls.baseUrl}/filter/")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .body(Gson().toJson(filter))
            .awaitResult(SearchFilterDeserializer())
    }

    /**
     * Sends the v4 write model with the v4 Accept header. getOfferWriteV4 reads the same shape for
     * editing.
     */
    suspend fun updateOffer(offerId: Long, sendingOffer: OfferWrite): Result<Offer, FuelError> {
        val url = String.format("/offer/%s", offerId)
        return Fuel.put("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV4Header)
            .body(Gson().toJson(sendingOffer))
            .awaitResult(OfferDeserializer())
    }

    suspend fun addPhoneNumber(phoneNumber: String)
            : Result<String, FuelError> {
        // The body is a JSON object with a single phoneNumber property, built by hand rather than
        // from a DTO.
        val body = JsonObject().apply { addProperty("phoneNumber", phoneNumber) }.toString()
        val params = listOf("scope" to "AUTOCONSIGNMENT")
        return Fuel.post("${ApiUrls.baseUrl}/user-contacts/phone-number")
            .header("Content-type" to "application/json", acceptV3Header)
            .header(provideAuthHeader())
            .body(body)
            .awaitStringResult()
    }

    suspend fun updateVehicle(vehicleId: Long, carModel: CarData):
            Result<Vehicle, FuelError> {
        // Replaces the vehicle at this id with the serialized CarData and returns the updated
        // vehicle.
        val url=String.format("/vehicle/%s", vehicleId)
        return Fuel.put("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .body(Gson().toJson(carModel))
            .awaitResult(VehicleDeserializer())
    }

    suspend fun archiveUserOffers(ids: ArrayList<Long>): Result<String, FuelError> {
        // Moves every listed offer to the archive in one request; the response text is returned
        // unparsed.
        return Fuel.put("${ApiUrls.baseUrl}/offer/change-status/archive")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .body(Gson().toJson(OfferIdsModel(ids)))
            .awaitStringResult()
    }

    suspend fun uploadImage(byteString: ByteArray, progress: (Long, Long) -> Unit):
            Result<UploadedImage, FuelError> {

        // Posts the raw bytes labelled image/jpeg whatever they contain. Fuel calls progress with
        // (bytes written, total bytes) while the body uploads.
        return Fuel.post("${ApiUrls.baseUrl}/image/").header("Content-type" to "image/jpeg")
            .header(provideAuthHeader()).requestProgress(progress)
            .body(byteString)
            .awaitResult(UploadedImageDeserializer())
    }

    suspend fun recognizeVin(vin: String): Result<VinRecognitionDto, FuelError> {
        // The VIN is placed into the query string by String.format, and the reply is parsed as a
        // VinRecognitionDto.
        val url = String.format("/vehicle/vin?vin=%s", vin)
        return Fuel.get("${ApiUrls.baseUrl}$url")
            .header(acceptV3Header)
            .body(Gson().toJson(vin))
            .awaitResult(VinRecognitionDeserializer())
    }

    suspend fun uploadTempImage(byteString: ByteArray, progress: (Long, Long) -> Unit)
            : Result<TempImage, FuelError> {

        // Same as uploadImage but to the temp endpoint, without an authorization header, and
        // parsed as a TempPicture.
        return Fuel.post("${ApiUrls.baseUrl}/image/temp")
            .header("Content-type" to "image/jpeg").requestProgress(progress)
            .body(byteString)
            .awaitResult(TempImageDeserializer())
    }

    suspend fun deleteFavourite(offerId: String): Result<String, FuelError> {
        val url = String.format("/offer/%s/favorite", offerId)
        // The DELETE counterpart of addFavourite on the same path and with the same headers.
        return Fuel.delete("${ApiUrls.baseUrl}$url")
            .header(provideAuthHeader(), acceptV3Header)
            .awaitStringResult()
    }

    suspend fun verifyPhoneNumber(verificationDto: PhoneVerificationDto)
            : Result<String, FuelError> {
        // The verification DTO is serialized to JSON and sent with PUT; only the response text is
        // returned.
        val body = Gson().toJson(verificationDto)
        val params = listOf("scope" to "AUTOCONSIGNMENT")
        return Fuel.put("${ApiUrls.baseUrl}/user-contacts/phone-number/verify")
            .header("Content-type" to "application/json", acceptV3Header)
            .header(provideAuthHeader())
            .body(body)
            .awaitStringResult()
    }

    suspend fun deleteOffer(offerId: Long): Result<String, FuelError> {
        // Deletes the offer with no body. deleteOfferWithSurvey targets a separate survey path
        // instead.
        val url = String.format("/offer/%s", offerId)
        return Fuel.delete("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .awaitStringResult()
    }

    suspend fun deleteOfferWithSurvey(endSurvey: EndSurvey, offerId: Long)
            : Result<String, FuelError> {
        val url = String.format("/offer/survey/%s", offerId)
        // Unlike deleteOffer, this DELETE carries a JSON body holding the end survey.
        return Fuel.delete("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .body(Gson().toJson(endSurvey))
            .awaitStringResult()
    }

    suspend fun endUserOffers(ids: ArrayList<Long>): Result<String, FuelError> {

        val url = "/offer/change-status/end"
        // Ends every listed offer in one request, using the same OfferIds body as the archive and
        // republish bulk calls.
        return Fuel.put("${ApiUrls.baseUrl}$url")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .body(Gson().toJson(OfferIdsModel(ids)))
            .awaitStringResult()
    }

    suspend fun getAllPhoneNumbers(): Result<ArrayList<PhoneNumber>, FuelError> {
        val params = ArrayList<Pair<String, String>>()
        params.add("scope" to "AUTOCONSIGNMENT")
        // The scope pair is attached to this GET as a query parameter through Fuel's parameters.
        return Fuel.get("${ApiUrls.baseUrl}/user-contacts/phone-numbers")
            .header("Content-type" to "application/json", acceptV3Header)
            .header(provideAuthHeader())
            .apply { parameters = params }
            .awaitResult(PhoneNumberListDeserializer())
    }

    suspend fun getArchived(): Result<ArrayList<Offer>, FuelError> {
        // This targets /offer/archived, a different path from the /offer/archive used by
        // getUserOffers in its non-published modes.
        return Fuel.get("${ApiUrls.baseUrl}/offer/archived")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .awaitResult(OfferListDeserializer())
    }

    suspend fun getBrands(tag: Int? = null):
            Result<ArrayList<Brand>, FuelError> {

        val parameters = mutableListOf<Pair<String, Any>>()

        // The tag pair is added only when tag is non-null. Otherwise an empty list is assigned,
        // which leaves the request with no query.
        tag?.let { parameters.add("tag" to tag) }
        return Fuel.get("${ApiUrls.baseUrl}/vehicle/brand")
            .header(acceptV3Header)
            .apply { this.parameters = parameters }
            .awaitResult(BrandListDeserializer())
    }

    suspend fun getAvailableBrands(tag: Int?)
            : Result<ArrayList<Brand>, FuelError> {

        val parameters = mutableListOf<Pair<String, Any>>()

        tag?.let { parameters.add("tag" to tag) }
        return Fuel.get("${ApiUrls.baseUrl}/vehicle/brand/available")
            .header(acceptV3Header)
            .apply {
                // Parameters are assigned only when a tag exists, so getAvailableBrands(null)
                // leaves Fuel's parameter list untouched and sends no query.
                if (parameters.isNotEmpty()) {
                    this.parameters = parameters
                }
            }
            .awaitResult(BrandListDeserializer())
    }

    suspend fun getCharacteristicsDictionary()
            : Result<CharacteristicsDictionary, FuelError> {

        val url = "/categories/characteristics-dictionary"
        return Fuel.get("${ApiUrls.baseUrl}$url")
            .header(acceptV3Header)
            .awaitResult(CharacteristicsDictionaryDeserializer())
    }

    suspend fun getEquipmentTags(vehicleTypeId: Int)
            : Result<ArrayList<EquipmentElement>, FuelError> {

        // The group ids are a fixed list written into the URL; only the vehicle type is
        // substituted.
        val url = String.format(
            "/vehicle-dictionary/tags?groupIds=18,10,15,12,16,11,14,13,17&vehicleType=%s",
            vehicleTypeId
        )
        return Fuel.get("${ApiUrls.baseUrl}$url")
            .header(acceptV3Header)
            .awaitResult(EquipmentListDeserializer())
    }

    suspend fun getFavourites(): Result<ArrayList<Offer>, FuelError> {
        // An authenticated list of the user's favourite offers, parsed with the shared offer-list
        // token.
        return Fuel.get("${ApiUrls.baseUrl}/offer/favorites")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .awaitResult(OfferListDeserializer())
    }

    suspend fun getFilters(): Result<ArrayList<SearchFilter>, FuelError> {
        // An authenticated list of the user's saved search filters.
        return Fuel.get("${ApiUrls.baseUrl}/filter/")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .awaitResult(SearchFilterListDeserializer())
    }

    suspend fun getVehicleGenerations(modelId: Int): Result<ArrayList<VehicleGeneration>, FuelError> {
        // The model id is substituted into the path, and the call is unauthenticated.
        val url = String.format("/vehicle/model/%s/generations", modelId)
        return Fuel.get("${ApiUrls.baseUrl}${url}")
            .header(acceptV3Header)
            .awaitResult(VehicleGenerationListDeserializer())
    }

    suspend fun getOfferCount(): Result<OfferCount, FuelError> {
        // An authenticated call that returns the user's offer counts.
        return Fuel.get("${ApiUrls.baseUrl}/offer/offers-count")
            .header("Content-type" to "application/json").header(provideAuthHeader(), acceptV3Header)
            .awaitResult(OfferCountDeserializer())
    }

    suspend fun getOfferDetails(offerId: Long, archived: Boolean = false): Result<Offer, FuelError> {
        // archived=true is written directly into the URL string rather than added through Fuel
        // parameters. When archived is false, no query is sent.
        val url = if (archived) {
            "${ApiUrls.baseUrl}/offer/$offerId?archived=true"
        } else {
            "${ApiUrls.baseUrl}/offer/$offerId"
        }

        val request = Fuel.get(url).header("Content-type" to "application/json")
            .header(provideAuthHeader(), acceptV3Header)
        // Logs the request's string form before it is sent.
        Log.e("offerDetails", request.toString())
        // Inside apply, the parsed offer is logged, or an empty string when component1() is null
        // because the call failed. apply then returns the Result unchanged.
        return request.awaitResult(OfferDeserializer()).apply {
            Log.e("offerResponseDetails", component1()?.toString() ?: "")
        }
    }

    suspend fun getSensitiveOffer(offerId: Long)
            : Result<SensitiveOfferData, FuelError> {
        val url=String.format("/offer/%s/sensitive?g-recaptcha-response=", offerId)
        return Fuel.get("${ApiUrls.baseUrl}${url}")
            .header("Content-type" to "application/json", acceptV3Header)
            .awaitResult(SensitiveOfferDeserializer())
    }

    /**
     * Fetches an existing offer in its v4 write shape for editing, with the offer id in the path.
     */
    suspend fun getOfferWriteV4(offerID: Long)
            : Result<OfferWrite, FuelError> {
        val url = String.format("/offer/edit/%s", offerID)
        return Fuel.get("${ApiUrls.baseUrl}${url}")
            .header(provideAuthHeader()).header(acceptV4Header)
            .awaitResult(OfferWriteDeserializer())
    }

    suspend fun getOffers(
        filters: List<FilterCriterion>? = null,
        limit: Int = 10,
        offset: Int = 0,
        userId: Long? = null,
        sort: SortOrder? = null
    ): Result<OffersResponse, FuelError> {

        val parameters = mutableListOf<Pair<String, Any>>()

        filters?.let { appendFilterParams(parameters, it) }

        parameters.add("limit" to limit)
        parameters.add("offset" to offset)
        // Unlike getUserOffers, sort is applied only when its order is non-blank, and then both
        // pairs are added. For example, a SortOrder with order "" adds neither orderBy nor
        // sortOrder.
        sort?.let {
            if (it.order.isNotBlank()) {
                parameters.add("orderBy" to it.orderBy)
                parameters.add("sortOrder" to it.order)
            }
        }

        // When userId is set, a userId pair is added after the sort pairs; with null, nothing is
        // added.
        userId?.let {
            parameters.add("userId" to it)
        }
        // The public listing is sent without an authorization header. Only the content type, the
        // v3 Accept header and the built query are set.
        val request = Fuel.get("${ApiUrls.baseUrl}/offer/")
            .header("Content-type" to "application/json")
            .header(acceptV3Header).apply { this.parameters = parameters }
        Log.e("offersModel", request.toString())
        return request.awaitResult(
            OffersDeserializer()
        )
    }
}
