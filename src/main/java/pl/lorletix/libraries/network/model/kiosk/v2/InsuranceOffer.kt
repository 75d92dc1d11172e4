/*
 * Holds one insurance offer as an immutable value: its insurer, risk variants, regular and promo
 * prices, labels and optional risks.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import app.kiosk.mapper.CategoryType
import app.kiosk.mapper.RiskType
import app.kiosk.mapper.SalesChannel

@Parcelize
data class InsuranceOffer (
    val id: Long,
    val insurer: Insurer,
    val risksVariants: List<RiskType>,
    val price: Price,
    val promoPrice: Price,
    val sellingReferer: String,
    val owuUrl: String,
    val hasDetails: Boolean,
    val summaryDetails: List<String>,
    val offlineOnline: SalesChannel, // enum
    val labels: List<Label>,
    val insuranceCategory: CategoryType,
    val optionalRisks: List<Risk>
) : Parcelable
