package offer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The best loan found for an amount and period (OfferCalculator.fetchBestOffer): the monthly
 * instalment and the RRSO as the calculator sends them, and as numbers.
 */
data class LoanOffer(
    @SerializedName("rata_kg")
    val installmentRaw: String? = null,
    @SerializedName("rrso")
    val rrsoRaw: String? = null,
) : Serializable {

    val installment: Double? get() = installmentRaw?.toDoubleOrNull()

    val rrso: Double? get() = rrsoRaw?.toDoubleOrNull()
}
