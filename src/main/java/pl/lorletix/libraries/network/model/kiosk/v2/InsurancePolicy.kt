/*
 * Holds one issued insurance policy as a Parcelable value: its number, insurer, price as an Int, a
 * validity window given by two Long values, details, document link, phones and status.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import app.kiosk.mapper.PolicyStatus

@Parcelize
data class InsurancePolicy (
    val number: String,
    val insurer: Insurer,
    val price: Int,
    val activeFrom: Long,
    val activeTo: Long,
    val details: List<InsuranceDetail>,
    val policyUrl: String,
    val insurerBOKPhone: String,
    val insurerAgentPhone: String,
    val status: PolicyStatus
) : Parcelable
