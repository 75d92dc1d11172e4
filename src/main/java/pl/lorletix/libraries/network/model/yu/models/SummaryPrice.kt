/*
 * Holds a price summary: a total, monthly amounts, payment dates and their promotional
 * counterparts. It is built from a Messages13.ChunkInfo message or from a Parcel, and it is both
 * Parcelable and Serializable.
 */
package pl.lorletix.libraries.network.model.yu.models

import android.os.Parcel
import android.os.Parcelable
import app.proto.messages2.Messages13
import java.io.Serializable
import kotlinx.android.parcel.Parcelize

@Parcelize
class SummaryPrice(
    val amount: Int,
    val monthlyAmounts: List<Int>,
    val monthlyPaymentDates: List<Int>,
    val promotionalAmount: Int,
    val promotionalMonthlyAmounts: List<Int>
) : Parcelable, Serializable {
    /**
     * Each list is read as an int array, and a null array becomes an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createIntArray()?.toList() ?: emptyList(),
        parcel.createIntArray()?.toList() ?: emptyList(),
        parcel.readInt(),
        parcel.createIntArray()?.toList() ?: emptyList()
    )
    /**
     * Maps the message fields: kind to amount, values to monthlyAmounts, offsets to
     * monthlyPaymentDates, getLimit() to promotionalAmount, and indexes to
     * promotionalMonthlyAmounts.
     */
    constructor(summaryPrice:Messages13.ChunkInfo): this(
        summaryPrice.kind,
        summaryPrice.values.toList(),
        summaryPrice.offsets.toList(),
        summaryPrice.getLimit(),
        summaryPrice.indexes.toList()

    )

    override fun describeContents(): Int {
        return 0
    }

}
