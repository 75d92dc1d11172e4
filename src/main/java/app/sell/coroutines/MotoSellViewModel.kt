/*
 * Backs a vehicle-selling screen: each public method starts a coroutine in viewModelScope, runs a
 * request helper on Dispatchers.IO, and publishes the Result2 it returns to one of the LiveData
 * fields. Posting or updating a vehicle can then fetch its history through htmlRenderer. The
 * callback answer is handled by historyHtmlHandler or historyFailReport, which write the history
 * into the draft held in repository and set vehicleState and offerState. submitImages later builds
 * the offer request from that draft.
 */
package app.sell.coroutines

import com.github.kittinunf.fuel.core.FuelError
import offer.model.CarData
import offer.model.CarModel
import offer.model.PhoneVerification
import offer.model.Result2
import offer.model.VehicleHistory2
import java.net.ConnectException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.kittinunf.result.Result
import kotlinx.coroutines.launch
import pl.lorletix.features.jalmevio.model.Brand
import pl.lorletix.features.jalmevio.model.Voivodeship
import app.config.carhistory.VehicleHistoryClient
import app.crashlog.feature.ConsoleFileTagLogger
import app.filter.criteria.VehicleTypeFilter
import app.util2.SingleEvent
import app.util2.StateLiveData
import offer.model.MotoCommunication
import offer.model.Offer
import offer.model.OfferDraft
import offer.model.OfferPosition
import offer.model.OfferSensitiveInfo
import offer.model.RegionDto
import offer.model.UserPhoneNumber
import offer.model.VehicleGeneration
import pictures.upload.SendingImageModel

@Deprecated("use AdCarDetailsViewModel instead")
class MotoSellViewModel : ViewModel() {

    private val logTag = "MotoSell"

    private val logger = ConsoleFileTagLogger(logTag, "pelnodex-log.txt")
    /**
     * The request wrappers at the end of the class call this for posting, updating, verifying and
     * parsing history; getStorage hands it out as well.
     */
    private val storage = MotoCommunication()

    /** The request helpers in this package reach the storage through these. */
    fun getStorage() = storage
    /**
     * Every caller in this class passes this, so the result is always this instance's storage.
     */
    private fun getStorage(viewModel: MotoSellViewModel) = viewModel.storage

    /**
     * Kept active from init until onCleared; createOfferHtml answers arrive through its Callback2.
     */
    private val htmlRenderer = VehicleHistoryClient()

    var message: String = ""

    var isEditMode: Boolean = false

    var isDraft: Boolean = false

    var isMultiStep: Boolean = false
    /**
     * Holds the verified phone numbers; getBrandsAndCars reads it to skip refetching once it has a
     * success.
     */
    val offersState = MutableLiveData<Result2<List<UserPhoneNumber>>>()
    var brandsState = MutableLiveData<Result2<List<Brand>>>()
    var carModel: CarModel = CarModel()
    /**
     * postVehicle appends to this list in place without reassigning value, so observers are not
     * notified of that addition.
     */
    val carModelsState = MutableLiveData<Result2<MutableList<CarModel>>>()
    val carState: MutableLiveData<Result2<CarModel>> = MutableLiveData()
    val updateState: MutableLiveData<Result2<CarModel>> = MutableLiveData()
    /**
     * Set directly by postVehicle, or later by the history handlers once the history request
     * finishes.
     */
    val vehicleState = MutableLiveData<Result2<CarModel>>()
    val photosState = MutableLiveData<Result2<ArrayList<VehicleGeneration>>>()
    var postState = MutableLiveData<Result2<CarModel>>()
    val offerState = MutableLiveData<Result2<VehicleHistory2>>()
    var offerEvents = SingleEvent<Result2<VehicleHistory2>>()
    /**
     * The offer draft: updateCar stores the vehicle and its history, and postOffer reads it to
     * build the request.
     */
    val repository: StateLiveData<OfferDraft> = StateLiveData(OfferDraft())

    val modelName = MutableLiveData<String>()

    val modelCode = MutableLiveData<String>()

    val carTitle = MutableLiveData<String>()

    val sellResult = MutableLiveData<Result2<Offer>>()

    var voivodeshipsState = MutableLiveData<Result2<List<Voivodeship>>>()

    /**
     * The most recent generations request; loadGenerations cancels it before replacing it.
     */
    var generationsRequest: GenerationsRequest? = null

    /**
     * Cancelling only blocks publishing the result; the IO work that was already started still
     * runs to completion.
     */
    inner class GenerationsRequest(val modelId: Int) {

        private var cancelled = false

        fun cancel() {
            cancelled = true
        }

        fun execute() {
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    this@MotoSellViewModel.generationsRequestResult(this@GenerationsRequest)
                }
                // a cancelled request must not overwrite the newer one's result
                if (!cancelled) {
                    photosState.value = result
                }
            }
        }

    }

    val regionState = MutableLiveData<Result2<RegionDto>>()

    /**
     * Only images whose uploadResult has a non-null value are kept, in their original order. The
     * request is built on the calling thread before the coroutine starts.
     */
    private fun postOffer(sendingImages: List<SendingImageModel>) {
        repository.value.images = sendingImages.map {
            it.uploadResult?.value
        }.filterNotNull().toMutableList()
        val request = repository.value.toRequest()

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                this@MotoSellViewModel.postOfferResult(request)
            }

            sellResult.value = result
        }
    }


    /**
     * Drafts go to uploadImagesDirect; everything else is posted as a full offer through
     * postOffer.
     */
    fun submitImages(sendingImages: List<SendingImageModel>) {
        if (isDraft) {
            uploadImagesDirect(sendingImages)
        } else {
            postOffer(sendingImages)
        }
    }

    private fun uploadImagesDirect(sendingImages: List<SendingImageModel>) {
    }

    init {
        htmlRenderer.isActive = true
    }

    /**
     * A missing firstRegistration is sent as 0. Both callbacks relaunch in viewModelScope, so the
     * handlers set LiveData values on its main dispatcher.
     */
    fun createOfferHtml(carModel: CarModel, draft: Boolean = false, vehicleResult: Result2<CarModel>? = null) {
        htmlRenderer.requestHistory(carModel.licencePlateNumber, carModel.vin,
                carModel.firstRegistration ?: 0, object : VehicleHistoryClient.Callback2 {
            override fun onError() {
                viewModelScope.launch {
                    historyFailReport(this@MotoSellViewModel, draft, carModel, vehicleResult)
                }
            }

            override fun onResult(html: String) {
                viewModelScope.launch { historyHtmlHandler(draft, this@MotoSellViewModel, carModel, vehicleResult, html) }
            }
        })
    }

    /**
     * Example: loadGenerations(1) then loadGenerations(2) cancels the first request, so if its
     * result arrives last, photosState still holds only the result for model 2.
     */
    fun loadGenerations(modelId: Int) {
        generationsRequest?.cancel()
        generationsRequest = GenerationsRequest(modelId).apply {
            execute()
        }
    }

    /**
     * A failure yields a null model, so all three LiveData fields receive empty strings. On
     * success the vin goes to modelName, phoneNumber to modelCode and email to carTitle.
     */
    fun getOfferSensetiveInfo(id: Long) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                this@MotoSellViewModel.offerSensitiveInfoResult(id)
            }
            val model = when (result) {
                is Result.Success -> {
                    Result2(result.value)
                }
                is Result.Failure -> {
                    Result2<OfferSensitiveInfo>(result.error)
                }
            }.value
            modelName.value = model?.vin ?: ""
            modelCode.value = model?.phoneNumber ?: ""
            carTitle.value = model?.email ?: ""
        }
    }

    fun getRegion(position: OfferPosition) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                this@MotoSellViewModel.regionResult(position)
            }
            regionState.value = result
        }
    }

    fun loadVehicles() {
        viewModelScope.launch {
            carModelsState.value = withContext(Dispatchers.IO) { this@MotoSellViewModel.vehiclesResult() }
        }
    }

    fun getUserVerifiedNumbers() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { this@MotoSellViewModel.verifiedNumbersResult() }
            offersState.value = result
        }
    }

    fun getVoivodeshipWithDistrict() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { this@MotoSellViewModel.voivodeshipResult() }
            voivodeshipsState.value = result
        }
    }

    fun noteAztecCode(aztec: String) {

    }

    /**
     * On failure the first branch is skipped and vehicleState receives the failure directly.
     */
    fun postVehicle(carModelToSend: CarData) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                postVehicleRequest(this@MotoSellViewModel, carModelToSend)
            }
            if (result.isSuccess) {
                // If the vehicle list has not been loaded yet, the safe calls make this a no-op.
                carModelsState.value?.value?.add(result.value!!)

                // Without a first registration date the car goes straight into the draft; with
                // one, the history's answer or failure puts it there and sets vehicleState. Either
                // way observers see the draft already updated.
                if (carModelToSend.firstRegistration != null) {
                    // The history request is started from the IO dispatcher; vehicleState is then
                    // left to historyHtmlHandler or historyFailReport.
                    withContext(Dispatchers.IO) { postVehicleSaveAction(this@MotoSellViewModel, result) }
                    return@launch
                } else repository.value.updateCar(result.value!!, null)
            }
            vehicleState.value = result
        }
    }

    /**
     * postState is set before any history request starts. Example: a non-draft update with a first
     * registration starts a history fetch in draft mode, so vehicleState is never touched on this
     * path.
     */
    fun updateVehicle(id: Long, carModelToSend: CarData, draft: Boolean) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { updateVehicleRequest(this@MotoSellViewModel, id, carModelToSend) }

            postState.value = result
            if (result.isSuccess && !draft && carModelToSend.firstRegistration != null) {
                withContext(Dispatchers.IO) { updateVehicleSaveAction(this@MotoSellViewModel, result) }
            }
        }
    }

    /**
     * Only addPhoneNumber posts here; verifyPhoneNumber reports through verificationResult
     * instead.
     */
    val phoneVerificationEvents = SingleEvent<Result2<String>>()

    fun verifyPhoneNumber(verificationDto: PhoneVerification) {
        viewModelScope.launch {
            val result =
                    withContext(Dispatchers.IO) { verifyPhoneRequest(this@MotoSellViewModel, verificationDto) }
            verificationResult.value = result
        }
    }

    val verificationResult = MutableLiveData<Result2<String>>()

    fun addPhoneNumber(phoneNumber: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { this@MotoSellViewModel.addPhoneNumberResult(phoneNumber) }
            phoneVerificationEvents.post(result)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Pairs with the init block so the client stops once the ViewModel is cleared.
        htmlRenderer.isActive = false
    }

    /**
     * Example: a tag of 4 requests brands with a null filter, while a tag of 3 passes the filter
     * unchanged.
     */
    fun getBrandsAndCars(tag: VehicleTypeFilter? = null) {

        // vehicle types 4 and 5 are requested without a type filter
        val param = when (tag?.tag) {
            4, 5 -> null
            else -> tag
        }

        // Refetches the verified numbers when none are stored yet or the last attempt did not
        // succeed.
        if (offersState.value?.isSuccess != true) getUserVerifiedNumbers()

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { this@MotoSellViewModel.brandsAndCarsResult(param) }
            brandsState.value = (result)
        }
    }


    /**
     * Must be called only with a successful result, since value is dereferenced with !!. With
     * draft left false, the history handlers publish vehicleState.
     */
    private suspend fun postVehicleSaveAction(viewModel: MotoSellViewModel, result: Result2<CarModel>){
        val vehicle = result.value!!
        viewModel.createOfferHtml(vehicle, vehicleResult = result)

    }

    /**
     * Turns the storage's Result into Result2, keeping either the value or the error.
     */
    private suspend fun postVehicleRequest(viewModel: MotoSellViewModel, vehicle: CarData):Result2<CarModel>{
        val storage = getStorage(viewModel)
        return when (val result = storage.postVehicle(vehicle)) {
            is Result.Success -> {
                Result2.success(result.value)
            }
            is Result.Failure -> {
                Result2.failure(result.error)
            }
        }
    }

    /**
     * offerEvents receives nothing on this path, unlike in historyHtmlHandler. In draft mode the
     * repository and vehicleState are left untouched.
     */
    private suspend fun historyFailReport(viewModel: MotoSellViewModel, fromDraft: Boolean, car: CarModel, vehicleResult: Result2<CarModel>?) {
        // The failure is always a wrapped ConnectException, whatever the real cause; outside
        // drafts the vehicle is published and its history cleared, as in historyHtmlHandler.
        viewModel.offerState.value =
            Result2.failure(FuelError.wrap(ConnectException("History download failed")))
        if (!fromDraft) {
            viewModel.vehicleState.value = vehicleResult
            viewModel.repository.value.updateCar(car, null)
        }
        viewModel.logger.write("http on history fail")
    }


    /**
     * Parses the history HTML against car.id and logs the outcome before returning it as a
     * Result2.
     */
    private suspend fun carHistoryFetch(car:CarModel, html:String):Result2<VehicleHistory2>{
         val storage = getStorage(this)
         return when (val result = storage.parseCarHistory(car.id, html)) {
             is Result.Success -> {
                 val result = result.value
                 logger.write("car history success")
                 Result2.success(result)
             }
             is Result.Failure -> {
                 val err = result.error
                 logger.write("car history fail: $err")
                 Result2.failure(err)
             }
         }
    }

    /**
     * Runs in viewModelScope from the history callback. The parse runs on IO, and the LiveData
     * updates that follow run back on the scope's dispatcher.
     */
    private suspend fun historyHtmlHandler(
        fromDraft: Boolean,
        viewModel: MotoSellViewModel,
        car: CarModel,
        vehicleResult: Result2<CarModel>?,
        html: String
    ) {
        val result = withContext(Dispatchers.IO) {
            viewModel.carHistoryFetch(car, html)
        }
        if (fromDraft) {
            // Draft: apply the history only when it was fetched
            if (result.isSuccess) { (viewModel.repository.value).updateCar(car, result.value!!) }
        } else {
            // Publish the vehicle, then apply the fetched history or clear it
            viewModel.vehicleState.value = vehicleResult
            if (result.isSuccess) {
                (viewModel.repository.value).updateCar(car, result.value!!)
            } else {
                (viewModel.repository.value).updateCar(car, null)
            }
        }
        // Both offerState and offerEvents receive the parse result, whatever the mode and outcome.
        viewModel.offerState.value = result
        viewModel.offerEvents.post(result)


    }

    /**
     * Runs in draft mode without a vehicleResult, so a history answer only updates the draft and
     * never sets vehicleState.
     */
    private suspend fun updateVehicleSaveAction(viewModel: MotoSellViewModel, result: Result2<CarModel>){
        val vehicle = result.value!!
        viewModel.createOfferHtml(vehicle, draft = true)
    }

    /**
     * Same mapping as postVehicleRequest, with the value taken through get().
     */
    private suspend fun updateVehicleRequest(viewModel: MotoSellViewModel, vehicleId:Long, vehicle: CarData):Result2<CarModel>{
        val storage = getStorage(viewModel)
        return when(val result = storage.updateVehicle(vehicleId, vehicle)) {
            is Result.Success ->Result2.success(result.get())
            is Result.Failure ->Result2.failure(result.error)
        }
    }

    /**
     * Wraps the storage verification answer in the same way for verificationResult.
     */
    private suspend fun verifyPhoneRequest(viewModel:MotoSellViewModel, phone:PhoneVerification):Result2<String>{
        val storage = getStorage(viewModel)
        return when(val result = storage.verifyPhoneNumber(phone)) {
            is Result.Success ->Result2.success(result.get())
            is Result.Failure ->Result2.failure(result.error)
        }
    }

}
