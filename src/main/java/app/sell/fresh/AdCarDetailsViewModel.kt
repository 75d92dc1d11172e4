/*
 * Backs a screen that creates or edits a vehicle offer. Most public methods launch a coroutine in
 * viewModelScope, run a fetch helper on Dispatchers.IO and publish the returned Result2 on the
 * main thread into a matching LiveData or single event. The offer being built lives in offerStore.
 * parseAztec merges recognized data into it, and sendImages attaches photo ids from the images and
 * then either posts a new offer or updates an existing one. After a successful save of an offer
 * with registration date, VIN and plate, one more IO step runs before postOfferLiveData is set,
 * and requestGenerations publishes only the newest request's result.
 */
package app.sell.fresh

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.carhistory.VehicleHistoryClient
import app.crashlog.feature.ConsoleFileTagLogger
import app.util2.SingleEvent
import app.util2.StateLiveData
import app.util2.createSingleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import offer.model.MotoCommunication
import offer.model.Offer
import offer.model.OfferPosition
import offer.model.OfferWriteV4
import offer.model.PhoneVerification
import offer.model.RegionDto
import offer.model.Result2
import offer.model.UserPhoneNumber
import offer.model.VehicleApiResponse
import offer.model.VehicleGeneration
import pictures.upload.SendingImageModel
import pl.lorletix.features.jalmevio.model.Brand
import pl.lorletix.features.jalmevio.model.CharacteristicsDictionary
import pl.lorletix.features.jalmevio.model.EquipmentElement
import pl.lorletix.features.jalmevio.model.VehicleType
import pl.lorletix.features.jalmevio.model.VinRecognitionDto

class AdCarDetailsViewModel : ViewModel() {
    private val appName = "MotoSell"
    val logger = ConsoleFileTagLogger("MotoSell", "app-log.txt")
    val repository = MotoCommunication()
    /**
     * The history client is switched on when the view model is built and stays on until onCleared
     * turns it off.
     */
    private val tracker = VehicleHistoryClient().apply { isActive = true }

    var currentTitle = ""
    val generationsData = MutableLiveData<Result2<ArrayList<VehicleGeneration>>>()

    // Used to know if you have a verified phone number/
    val verifiedNumbers = MutableLiveData<Result2<List<UserPhoneNumber>>>()

    // Can be set from outside
    var brandsLiveData = MutableLiveData<Result2<List<Brand>>>()

    /**
     * Holds the offer being edited; postOffer, updateOffer and parseAztec read it with !! and
     * change that object in place rather than posting a new value.
     */
    val offerStore = StateLiveData(OfferWriteV4())
    val vinRecognitionLiveData = MutableLiveData<Result2<VinRecognitionDto>>()
    val offerLiveData = MutableLiveData<Result2<OfferWriteV4>>()
    val regionLiveData = MutableLiveData<Result2<RegionDto>>()
    val saveEvents = createSingleEvent()
    val updateEvents = createSingleEvent()

    val equipmentSelection = MutableLiveData<HashSet<EquipmentElement>>(hashSetOf())
    val vehicleTypesLiveData = MutableLiveData<Result2<List<VehicleType>>>()
    val characteristicsLiveData = MutableLiveData<Result2<CharacteristicsDictionary>>()
    val vinLiveData = MutableLiveData<Result2<VinRecognitionDto>>()
    val selectedVehicleType = MutableLiveData<VehicleType>()

    val equipmentLiveData = MutableLiveData<Result2<ArrayList<EquipmentElement>>>()
    val typeIdLiveData = MutableLiveData<Int?>(0)
    val phoneNumberEvent = SingleEvent<Result2<String>>()
    val aztecLiveData = MutableLiveData<Result2<String>>()
    val offerRecognitionLiveData = MutableLiveData<Result2<VehicleApiResponse>>()
    val postOfferLiveData = MutableLiveData<Result2<Offer>>()
    /**
     * Keeps the latest generations request so a new call to requestGenerations can cancel it
     * first.
     */
    var generationsRequest: GenerationsRequest? = null

    /**
     * Only loadBrandsAndCars calls this, and only when no successful result is stored yet.
     */
    private fun loadVerifiedNumbers() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                this@AdCarDetailsViewModel.verifiedNumbersCoroutine()
            }
            verifiedNumbers.value = result
        }
    }

    /**
     * sendImages takes the update path only when this is true and an offer id is also passed;
     * otherwise it posts a new offer.
     */
    var editMode = false

    private fun postOffer(sendingImages: List<SendingImageModel>) {
        val offerWrite = offerStore.value!!

        // The first image alone picks the id source. Example: three images where the first and
        // third have temp results give photosTempIds of two ids and leave photoIds unchanged;
        // images lacking the chosen result are dropped by mapNotNull.
        val isTempUploaded = isFirstImageUploaded(sendingImages)

        if (isTempUploaded) {
            offerWrite.photosTempIds = sendingImages
                .mapNotNull { it.tempUploadResult?.value?.id }
                .let { ArrayList(it) }
        } else {
            offerWrite.photoIds = sendingImages
                .mapNotNull { it.uploadResult?.value?.id }
                .let { ArrayList(it) }
        }

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                this@AdCarDetailsViewModel.postOfferResultCoroutine(offerWrite, isTempUploaded)
            }
            // Stays null when the save failed or the response carries no offer details, which
            // skips the follow-up step.
            val offerId = result.value?.offerDetailsValue?.offerId

            // request carHistory if possible
            if (result.isSuccess && offerId != null && isOfferValid(offerWrite)) {
                // This runs before postOfferLiveData is set, so observers get the save result only
                // after the follow-up call has returned.
                withContext(Dispatchers.IO) {
                    this@AdCarDetailsViewModel.postOfferCoroutine(offerWrite, offerId)
                }
            }

            postOfferLiveData.value = result
        }
    }

    /**
     * The !! on plate and VIN throw if either is null, so this needs an offer that passes
     * isOfferValid; a missing first registration is sent as 0L.
     */
    internal fun requestOfferHtml(offer: OfferWriteV4, offerId: Long) {
        tracker.requestHistory(
                offer.licensePlateNumber!!,
                offer.vin!!,
                offer.firstRegistration ?: 0L,
                object : VehicleHistoryClient.Callback2 {
                    override fun onResult(html: String) {
                        // The HTML arrives through a callback, so it is handed back into
                        // viewModelScope, which ties the work to this view model's lifetime.
                        viewModelScope.launch {
                            this@AdCarDetailsViewModel.carHistoryHtmlCoroutine(offerId, html)
                        }
                    }

                    override fun onError() {
                    }
                }
        )
    }

    private fun updateOffer(sendingImages: List<SendingImageModel>, offerId: Long) {
        val offerWrite = offerStore.value!!
        // Updates always use final upload ids, never temp ids, and replace photoIds entirely.
        offerWrite.photoIds = sendingImages
                .mapNotNull { it.uploadResult?.value?.id }
                .let { ArrayList(it) }

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                this@AdCarDetailsViewModel.updateOfferResultCoroutine(offerId, offerWrite)
            }
            // Unlike postOffer, no id check is needed because the caller supplied offerId.
            if (result.isSuccess && isOfferValid(offerWrite)) {
                withContext(Dispatchers.IO) {
                    this@AdCarDetailsViewModel.updateOfferCoroutine(offerWrite, offerId)
                }
            }
            postOfferLiveData.value = result
        }
    }

    /**
     * All three fields must be present, and an empty VIN or plate fails just like null.
     */
    private fun isOfferValid(offer: OfferWriteV4) = offer.firstRegistration != null
            && !offer.vin.isNullOrEmpty()
            && !offer.licensePlateNumber.isNullOrEmpty()

    /**
     * An empty list gives false, so postOffer then sets photoIds to an empty list.
     */
    private fun isFirstImageUploaded(sendingImages: List<SendingImageModel>) =
        sendingImages.isNotEmpty() && sendingImages[0].tempUploadResult != null



    fun loadCharacteristicsDictionary() {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                characteristicsFetchCall(this@AdCarDetailsViewModel)
            }
            characteristicsLiveData.value = result
        }
    }

    fun loadEquipment(typeId: Int) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                equipmentFetchCall(this@AdCarDetailsViewModel, typeId)
            }
            equipmentLiveData.value = result
        }
    }

    fun requestGenerations(modelId: Int) {
        // Cancelling only sets a flag; the old fetch still runs but its result is then discarded.
        // Example: asking for model 10 and then model 12 means a late answer for 10 never reaches
        // generationsData.
        generationsRequest?.cancel()
        generationsRequest = GenerationsRequest(modelId)
        generationsRequest?.execute()
    }

    fun loadOffer(offerId: Long) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                offerFetchCall(this@AdCarDetailsViewModel, offerId)
            }
            offerLiveData.value = result
        }
    }

    fun loadRegion(position: OfferPosition) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                regionFetchCall(this@AdCarDetailsViewModel, position)
            }
            regionLiveData.value = result
        }
    }

    fun loadVehicleTypes() {
        viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    this@AdCarDetailsViewModel.vehicleTypesCoroutine()
                }
                vehicleTypesLiveData.value = result
        }
    }

    fun parseAztec(aztec: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                this@AdCarDetailsViewModel.aztecParseCoroutine(aztec)
            }

            if (result.isSuccess) {
                // Applied before publishing, so observers of vinRecognitionLiveData see the store
                // already updated; a successful result is assumed to carry a non-null value.
                offerStore.value!!.applyVinRecognition(result.value!!)
            }

            vinRecognitionLiveData.value = result
        }
    }

    fun sendImages(sendingImages: List<SendingImageModel>, offerID: Long?) {
        // different flow for edit mode & add offer.
        if(editMode && offerID != null) {
            updateOffer(sendingImages, offerID)
        } else {
            postOffer(sendingImages)
        }
    }

    fun recognizeVehicle(offerModel: OfferWriteV4) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                this@AdCarDetailsViewModel.recognizeVehicleCoroutine(offerModel)
            }
            offerRecognitionLiveData.value = result
        }
    }

    fun verifyPhoneNumber(verificationDto: PhoneVerification) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                this@AdCarDetailsViewModel.verifyPhoneResultCoroutine(verificationDto)
            }
            // Phone verification results are published through aztecLiveData, so observers of that
            // field receive them.
            aztecLiveData.value = result
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // viewModelScope is cancelled by the framework as the view model is cleared, and this also
        // turns off the history client.
        tracker.isActive = false
    }

    inner class GenerationsRequest(val modelId: Int) {

        /**
         * Read only after the fetch returns on the main thread, so cancel affects publishing, not
         * the request itself.
         */
        private var cancelled = false

        fun cancel() {
            cancelled = true
        }

        fun execute() {
            viewModelScope.launch {
                val result = withContext(Dispatchers.IO) {
                    generationsResultFetch(this@AdCarDetailsViewModel, this@GenerationsRequest)
                }

                if (!cancelled) {
                    generationsData.value = result
                }
            }
        }
    }

    fun addPhoneNumber(phoneNumber: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                phoneNumberAddCall(this@AdCarDetailsViewModel, phoneNumber)
            }
            // Sent as a single event, unlike the LiveData fields that keep their last value.
            phoneNumberEvent.post(result)
        }
    }

    fun decodeVin(vin: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                vinDecodeCall(this@AdCarDetailsViewModel, vin)
            }
            vinLiveData.value = result
        }
    }

    /**
     * Fetches brands and cars for given vehicle type.
     *
     * @param typeId vehicle type identifier
     */
    fun loadBrandsAndCars(typeId: Int? = null) {
        // Vehicle types 4 and 5 are requested without a type filter.
        val brandsTypeId = typeId.takeUnless { it == 4 || it == 5 }

        // A missing or failed earlier result triggers a reload, and it runs alongside the brands
        // fetch with no order between the two.
        if (verifiedNumbers.value?.isSuccess != true) loadVerifiedNumbers()
        viewModelScope.launch {
                    val brandsResult = withContext(Dispatchers.IO) {
                        // Example: typeId 4 or 5 sends null, typeId 3 sends 3, and a null typeId
                        // stays null.
                        brandsFetchCall(this@AdCarDetailsViewModel, brandsTypeId)
                    }
                    brandsLiveData.value = brandsResult

        }
    }
}
