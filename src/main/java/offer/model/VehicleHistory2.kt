/*
 * A serializable Gson model of a vehicle history record, with every field bound to a JSON key
 * through SerializedName.
 */
package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VehicleHistory2 : Serializable {
    /**
     * Because the class has a no-argument constructor Gson can call, these initial values remain
     * when a key is missing from the JSON.
     */
    @SerializedName("insuranceActive")
    var insuranceActive: Boolean = true

    @SerializedName("registrationVoivodeship")
    var registrationVoivodeship: String = ""

    @SerializedName("vin")
    var vin: String = ""

    /**
     * Nullable, but it starts at 0 rather than null.
     */
    @SerializedName("insuranceEndDate")
    var insuranceEndDate: Long? = 0

    @SerializedName("body")
    var body: String? = ""

    @SerializedName("coOwnersCount")
    var coOwnersCount = 0

    @SerializedName("domestic")
    var domestic: Boolean? = null

    @SerializedName("currentRegistrationDocumentIssue")
    var currentRegistrationDocumentIssue = 0

    /**
     * The JSON key "id" is stored in recordId.
     */
    @SerializedName("id")
    var recordId: Long = 0

    @SerializedName("lastRegisteredMileage")
    var lastRegisteredMileage: Long = 0

    @SerializedName("price")
    var price: Long? = null

    @SerializedName("mileage")
    var mileage: Long = 0

    @SerializedName("ownersCount")
    var ownersCount: Int? = null

    @SerializedName("registered")
    var registered = false

    @SerializedName("serviceEndDate")
    var serviceEndDate: Long = 0

    @SerializedName("stolen")
    var stolen: Boolean = false

    @SerializedName("vehicleCardIssue")
    var vehicleCardIssue: Long = 0

    @SerializedName("vehicleId")
    var vehicleId: Long = 0

    @SerializedName("bodyType")
    var bodyType: BodyType? = null

    /**
     * Starts as an empty list, so a response without eventList leaves an empty list rather than
     * null.
     */
    @SerializedName("eventList")
    val eventList: ArrayList<HistoryEvent> =  ArrayList<HistoryEvent>()


}
