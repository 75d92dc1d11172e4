/*
 * Holds a total price and three installment schedules as integers, exposes each divided by 100,
 * and writes them to a Parcel by hand. writeToParcel writes the price, then each list as a length
 * followed by its values. CREATOR.createFromParcel reads the same layout back in the same order.
 */
package pl.lorletix.libraries.network.model.kiosk.v2

import android.os.Parcel
import android.os.Parcelable

data class Price(
    val price: Int,
    val monthlyInstallments: List<Int>,
    val quarterInstallments: List<Int>,
    val halfYearInstallments: List<Int>,
) : Parcelable {

    /**
     * Integer division truncates toward zero, so 12345 gives 123 and -150 gives -1.
     */
    val priceAmount: Int
        get() = price / 100

    /**
     * Each element is divided separately, so truncated installments may not add up to priceAmount:
     * price 10000 with [3333, 3333, 3334] gives 100 against [33, 33, 33], which totals 99.
     */
    val monthlyInstallmentAmounts: List<Int>
        get() = monthlyInstallments.map { it / 100 }

    val quarterInstallmentAmounts: List<Int>
        get() = quarterInstallments.map { it / 100 }

    val halfYearInstallmentAmounts: List<Int>
        get() = halfYearInstallments.map { it / 100 }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        dest.writeInt(price)
        // Each list is prefixed by its size so the reader knows where one list ends and the next
        // begins; an empty list writes just 0.
        dest.writeInt(monthlyInstallments.size)
        monthlyInstallments.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(quarterInstallments.size)
        quarterInstallments.forEach {
            dest.writeInt(it)
        }
        dest.writeInt(halfYearInstallments.size)
        halfYearInstallments.forEach {
            dest.writeInt(it)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = object : Parcelable.Creator<Price> {
            override fun createFromParcel(source: Parcel): Price = with(source) {
                val price: Int = readInt()

                // Lists must be read in write order, monthly then quarter then half-year; reading
                // out of order shifts every later value.
                val monthlyInstallmentsSize: Int = readInt()
                var monthlyInstallments = listOf<Int>()
                repeat(monthlyInstallmentsSize) {
                    val installment = readInt()
                    monthlyInstallments = monthlyInstallments.plus(installment)
                }

                val quarterInstallmentsSize: Int = readInt()
                var quarterInstallments = listOf<Int>()
                repeat(quarterInstallmentsSize) {
                    val installment = readInt()
                    quarterInstallments = quarterInstallments.plus(installment)
                }

                val halfYearInstallmentsSize: Int = readInt()
                var halfYearInstallments = listOf<Int>()
                repeat(halfYearInstallmentsSize) {
                    val installment = readInt()
                    halfYearInstallments = halfYearInstallments.plus(installment)
                }

                // Named arguments keep each list in its own constructor slot whatever the
                // parameter order.
                return Price(
                    price = price,
                    monthlyInstallments = monthlyInstallments,
                    quarterInstallments = quarterInstallments,
                    halfYearInstallments = halfYearInstallments
                )
            }

            override fun newArray(size: Int): Array<Price?> {
                return arrayOfNulls(size)
            }
        }
    }
}
