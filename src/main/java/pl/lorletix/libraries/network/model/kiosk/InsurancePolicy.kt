/*
 * Holds one insurance policy built from a protobuf PolicyProto and passes it between Android
 * components as a Parcelable. The proto constructor turns the nested insurer and detail messages
 * into their own model classes and maps the integer status onto PolicyStatus. The Parcel
 * constructor reads fields back in exactly the order writeToParcel writes them. Insurer is written
 * as a nested Parcelable and details as a typed list, so the parcel layouts of those classes must
 * stay in step with this one.
 */
package pl.lorletix.libraries.network.model.kiosk

import android.os.Parcel
import android.os.Parcelable

import shared.core.model.user.data.insurance.PolicyStatus
import shared.core.proto.api.InsuranceProto

data class InsurancePolicy(val number : String,
                           val insurer: Insurer,
                           val price: Int,
                           val activeFrom: Long,
                           val activeTo: Long,
                           val details: List<InsuranceDetail>,
                           val policyUrl : String,
                           val insurerBOKPhone : String,
                           val insurerAgentPhone : String,
                           val vehicleName : String,
                           val vehicleRegistrationNumber : String,
                           val status : PolicyStatus): Parcelable {

    /**
     * A proto status at or beyond the number of PolicyStatus values becomes UNKNOWN. For example,
     * with five constants a status of 7 maps to UNKNOWN.
     */
    constructor(proto : InsuranceProto.PolicyProto): this(
            number = proto.number,
            insurer = Insurer(proto.insurer),
            price =  proto.price,
            activeFrom =  proto.activeFrom,
            activeTo =  proto.activeTo,
            details = proto.details.map { InsuranceDetail(it) },
            policyUrl = proto.policyUrl,
            insurerBOKPhone = proto.insurerBOKPhone,
            insurerAgentPhone = proto.insurerAgentPhone,
            vehicleName = proto.vehicleName,
            vehicleRegistrationNumber = proto.vehicleRegistrationNumber,
            status = if (proto.status < PolicyStatus.values().size) PolicyStatus.values()[proto.status] else PolicyStatus.UNKNOWN
    )

    /**
     * Each read mirrors the matching write in writeToParcel, field by field. A null string or a
     * null detail list is replaced with an empty value.
     */
    constructor(parcel: Parcel) : this(
            number = parcel.readString()?: "",
            insurer = parcel.readParcelable(Insurer::class.java.classLoader)!!,
            price = parcel.readInt(),
            activeFrom = parcel.readLong(),
            activeTo = parcel.readLong(),
            details = parcel.createTypedArrayList(InsuranceDetail.CREATOR)?: listOf(),
            policyUrl = parcel.readString()?: "",
            insurerBOKPhone =  parcel.readString() ?: "",
            insurerAgentPhone =  parcel.readString() ?: "",
            vehicleName =  parcel.readString() ?: "",
            vehicleRegistrationNumber =  parcel.readString() ?: "",
            status = PolicyStatus.values()[parcel.readInt()]
    )

    /**
     * Status is stored by its ordinal, so reordering the PolicyStatus constants changes how an
     * already written parcel decodes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(number)
        parcel.writeParcelable(insurer, flags)
        parcel.writeInt(price)
        parcel.writeLong(activeFrom)
        parcel.writeLong(activeTo)
        parcel.writeTypedList(details)
        parcel.writeString(policyUrl)
        parcel.writeString(insurerBOKPhone)
        parcel.writeString(insurerAgentPhone)
        parcel.writeString(vehicleName)
        parcel.writeString(vehicleRegistrationNumber)
        parcel.writeInt(status.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework looks up the companion named CREATOR to rebuild instances, and it does so
     * through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<InsurancePolicy> {
        override fun createFromParcel(parcel: Parcel): InsurancePolicy {
            return InsurancePolicy(parcel)
        }

        override fun newArray(size: Int): Array<InsurancePolicy?> {
            return arrayOfNulls(size)
        }
    }

}
