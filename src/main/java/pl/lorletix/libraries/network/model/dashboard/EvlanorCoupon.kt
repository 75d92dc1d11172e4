/*
 * Describes a dashboard coupon with its images, code, texts and validity time, and converts two
 * raw ints into CampaignType and CouponType when it is constructed. Its display getters derive an
 * HTML-parsed name and a formatted date on each access. writeToParcel and CREATOR move all fifteen
 * constructor values through a Parcel in the same positional order.
 */
package pl.lorletix.libraries.network.model.dashboard

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.dashboard.profile.code.CampaignType
import app.dashboard.profile.code.CouponType
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class EvlanorCoupon(
    val imageUrl: String?,
    val isUsed: Boolean,
    evlanorEventType: Int,
    val couponName: String,
    val validTime: Long,
    val code: String?,
    val text: String?,
    val title: String?,
    val couponId: Long,
    codeType: Int,
    val logoUrl: String?,
    val imageUrlBig: String?,
    val buttonText: String?,
    val imageClickUrl: String? = "",
    val buttonClickUrl: String? = "") : Serializable, Parcelable {

    /**
     * Resolved once at construction, and writeToParcel stores this enum's ordinal.
     */
    val evlanorEventType: CampaignType = CampaignType.valueOf(evlanorEventType)

    val codeType = CouponType.valueOf(codeType)

    /**
     * Parses couponName as HTML with flag 0, the legacy mode, each time it is read, so the result
     * is never cached.
     */
    val couponNameSpanned: Spanned
        get() = HtmlCompat.fromHtml(couponName, 0)

    val validDateText: SpannableString
        get() = with(SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())) {
            SpannableString(this.format(validTime))
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
        // isUsed goes out as a byte of 1 or 0, and createFromParcel treats only 1 as true.
        dest.writeByte((if(isUsed) 1 else 0).toByte())
        dest.writeInt(evlanorEventType.ordinal)
        dest.writeString(couponName)
        dest.writeLong(validTime)
        dest.writeString(code)
        dest.writeString(text)
        dest.writeString(title)
        dest.writeLong(couponId)
        dest.writeInt(codeType.value)
        dest.writeString(logoUrl)
        dest.writeString(imageUrlBig)
        dest.writeString(buttonText)
        dest.writeString(imageClickUrl)
        dest.writeString(buttonClickUrl)
    }

    /**
     * True only when evlanorEventType is CampaignType.TIRED.
     */
    fun isTired(): Boolean {
        return evlanorEventType == CampaignType.TIRED
    }

    companion object CREATOR : Parcelable.Creator<EvlanorCoupon> {
        /**
         * Reads values in writeToParcel order. A null couponName becomes empty, while the other
         * nullable strings stay null, so the defaults for imageClickUrl and buttonClickUrl never
         * apply here.
         */
        override fun createFromParcel(source: Parcel): EvlanorCoupon? = EvlanorCoupon(
                source.readString(),
                source.readByte().toInt() == 1,
                source.readInt(),
                source.readString() ?: "",
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
        )

        override fun newArray(size: Int): Array<EvlanorCoupon?> = arrayOfNulls(size)
    }
}
