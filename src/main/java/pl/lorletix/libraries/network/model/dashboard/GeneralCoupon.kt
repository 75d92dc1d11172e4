/*
 * Describes a dashboard coupon with images, code, texts, an optional discount and an age rating,
 * and converts the raw codeType and couponType ints into CouponType and AgeRating at construction.
 * Its getters derive display values on every access. writeToParcel and CREATOR pass all fifteen
 * values through a Parcel in constructor order, writing each enum back through its value.
 */
package pl.lorletix.libraries.network.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.dashboard.profile.code.AgeRating
import app.dashboard.profile.code.CouponType
import pl.lorletix.libraries.utils.kotlin.orFalse
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class GeneralCoupon(
        val imageUrl: String?,
        val logoUrl: String?,
        val couponName: String,
        val validTime: Long,
        val code: String?,
        val text: String?,
        val title: String?,
        val buttonClickUrl: String? = "",
        val couponId: Long,
        codeType: Int,
        val buttonText: String?,
        val imageUrlBig: String? = "",
        val discount: String?,
        val imageClickUrl: String? = "",
        couponType: Int
) : Serializable, Parcelable {

    /**
     * Converted once via AgeRating.fromValue; writeToParcel sends couponType.value rather than the
     * ordinal.
     */
    val couponType: AgeRating = AgeRating.fromValue(couponType)

    val codeType = CouponType.valueOf(codeType)

    val couponNameSpanned: Spanned
        get() = HtmlCompat.fromHtml(couponName, 0)

    /**
     * Builds a new formatter on each call and formats validTime as milliseconds in the default
     * time zone, so 0 gives 01.01.1970 under UTC.
     */
    val validDateText: String
        get() {
            val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

            return formatter.format(validTime)
        }

    val hasDiscount: Boolean
        get() = discount?.run { isNotBlank() }.orFalse()

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        dest.writeString(logoUrl)
        dest.writeString(couponName)
        dest.writeLong(validTime)
        dest.writeString(code)
        dest.writeString(text)
        dest.writeString(title)
        dest.writeString(buttonClickUrl)
        dest.writeLong(couponId)
        dest.writeInt(codeType.value)
        dest.writeString(buttonText)
        dest.writeString(imageUrlBig)
        dest.writeString(discount)
        dest.writeString(imageClickUrl)
        dest.writeInt(couponType.value)
    }

    companion object CREATOR : Parcelable.Creator<GeneralCoupon> {
        /**
         * Reads values in writeToParcel order. Only a null couponName is replaced with an empty
         * string, and the other strings keep their nulls, which overrides the "" defaults.
         */
        override fun createFromParcel(source: Parcel): GeneralCoupon {
            return GeneralCoupon(
                    source.readString(),
                    source.readString(),
                    source.readString() ?: "",
                    source.readLong(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readLong(),
                    source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt()
            )
        }

        override fun newArray(size: Int): Array<GeneralCoupon?> = arrayOfNulls(size)
    }
}
