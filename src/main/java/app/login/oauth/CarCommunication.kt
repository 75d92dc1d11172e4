/*
 * Runs two vehicle lookups for the UI and publishes their results through two observable fields.
 * Brands come from a coroutine that calls the api on the IO dispatcher and lands the result in
 * brandsLiveData. A car comes from an Aztec-code request sent through a Downloader whose callbacks
 * post into carsLiveData. The brands path ends with the ViewModel's scope. The Aztec path has no
 * return value and its only outcome is what the callbacks post.
 */
package app.login.oauth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.build.UserAccountStore
import app.action2.FeaturesProvider
import app.net.message.ProtobufMessage
import app.net.message.ProtobufRequest
import app.network.downloader.Downloader
import app.message.vehicle.ParseVehicleAztecRequestMessage
import app.message.vehicle.VehicleInfoResponseMessage
import app.util2.SingleEvent
import app.util2.postValue
import com.github.kittinunf.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.lorletix.features.jalmevio.model.Brand
import offer.model.MotoCommunication
import offer.model.Result2

class CarCommunication : ViewModel(), Downloader.Listener<ProtobufRequest, ProtobufMessage> {

    private val api = MotoCommunication()
    /**
     * Built with this ViewModel as its listener, so onSuccess and onNetworkFail below receive the
     * results. VehicleInfoResponseMessage is the only response class registered, and the Main
     * dispatcher is given.
     */
    private val requestManager = Downloader.Builder<ProtobufRequest, ProtobufMessage>(this)
        .withResponseClasses((VehicleInfoResponseMessage::class.java))
        .withDispatcher(Dispatchers.Main)
        .build()

    var brandsLiveData: MutableLiveData<Result2<List<Brand>>> = MutableLiveData()

    /**
     * brandId is passed unchanged to getAvailableBrands and defaults to null; each call launches
     * an independent fetch.
     */
    fun getBrandsAndCars(brandId: Int? = null) {
        viewModelScope.launch {
            val result: Result2<List<Brand>> = withContext(Dispatchers.IO) {
                // Both outcomes are mapped into Result2, so observers handle one wrapper type:
                // Success carries the brand list and Failure carries its error.
                when (val response = api.getAvailableBrands(brandId)) {
                    is Result.Success -> {
                        Result2.success(response.value)
                    }
                    is Result.Failure -> {
                        Result2.failure(response.error)
                    }
                }
            }
            // The value is set after withContext returns, back on viewModelScope's main-thread
            // dispatcher, which LiveData requires for setting value directly.
            brandsLiveData.value = result
        }
    }

    //<editor-fold desc="Downloader">
    override fun onNetworkFail(request: ProtobufRequest) {
        // Only failed Aztec requests emit null, which tells carsLiveData observers the lookup
        // failed; network failures of other request types post nothing.
        if (request is ParseVehicleAztecRequestMessage) {
            carsLiveData.postValue(null)
        }
    }

    override fun onSuccess(request: ProtobufRequest, response: ProtobufMessage) {
        when (response) {
            is VehicleInfoResponseMessage -> {
                // CarDetails names: color and variant carry make and model (the add-car dialog
                // shows them so), category the registration number (as identityFromOffer reads it),
                // which maps to licencePlateNumber. Other response types produce nothing.
                carsLiveData.postValue(Car(response.color, response.variant, response.category))
            }
        }
    }

    /**
     * Receives a Car from a successful Aztec lookup or null from a failed one.
     */
    val carsLiveData: SingleEvent<Car?> = SingleEvent()

    fun requestCarByAztecCode(aztecCode: String) {
        val request = ParseVehicleAztecRequestMessage()
        request.aztec = aztecCode
        // Nothing is returned here; the outcome arrives later through onSuccess or onNetworkFail.
        requestManager.send(request)

    }

    /**
     * Returns authorization header key and authorization data in second field of returned pair.
     *
     * @param fakeUserId that userId will be sent in auth header
     */
    private suspend fun provideAuthHeader(fakeUserId: Long? = null): kotlin.Pair<String, String> {
        val accessToken = FeaturesProvider.analyticsFeature.getTokensProvider().getAccessToken()
        var header: kotlin.Pair<String, String> = if (accessToken.isNullOrBlank()) {
            Pair("authorization", "PelnodexId ${UserAccountStore.getUserId()}")
        } else {
            Pair("authorization", "Bearer $accessToken")
        }
        if (fakeUserId != null) {
            header = Pair("authorization", "PelnodexId ${fakeUserId}")
        }
        return header
    }

    //</editor-fold>
}
