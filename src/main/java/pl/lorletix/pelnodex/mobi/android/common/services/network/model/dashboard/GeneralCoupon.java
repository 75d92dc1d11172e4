/*
 * A coupon model that the proto factory builds from strings, longs and two int codes. It is passed
 * between Android components as a Parcelable and is also Serializable. Both constructors turn the
 * int code type and coupon type into enums, and writeToParcel writes them back as ints through
 * getValue. Both enums therefore round-trip through their integer values.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import app.dashboard.profile.code.CouponType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.enums.GeneralCouponType;

public class GeneralCoupon implements Parcelable, Serializable {

    /**
     * Holds the enum resolved by GeneralCouponType.Companion.fromValue, not the raw int.
     */
    private GeneralCouponType couponType;
    /**
     * The empty-string initializers here and on imageUrlBig and imageClickUrl are overwritten by
     * both constructors. They do not keep these fields from being null.
     */
    private String buttonClickUrl = "";
    private String imageUrl;
    private String logoUrl;
    private String couponName;
    private long validTime;
    private String code;
    private String text;
    private String title;
    private long couponId;
    private CouponType codeType;
    private String imageUrlBig = "";
    private String discount;
    private String buttonText;
    private String imageClickUrl = "";
    /**
     * The fixed serialVersionUID keeps Java-serialized coupons readable as long as the fields stay
     * compatible. Changing it makes earlier serialized coupons fail to load.
     */
    private static final long serialVersionUID = -7304644195205684403L;

    public GeneralCoupon(String imageUrl, String logoUrl, String couponName, long validTime, String code, String text, String title, String buttonClickUrl, long couponId, int codeType, String buttonText, String imageUrlBig, String discount, String imageClickUrl, int couponType) {
        this.imageUrl = imageUrl;
        this.logoUrl = logoUrl;
        this.couponName = couponName;
        this.validTime = validTime;
        this.code = code;
        this.text = text;
        this.title = title;
        this.buttonClickUrl = buttonClickUrl;
        this.couponId = couponId;
        // The int code is resolved to a CouponType here, and writeToParcel later writes it back
        // through getValue.
        this.codeType = CouponType.valueOf(codeType);
        this.buttonText = buttonText;
        this.imageUrlBig = imageUrlBig;
        this.discount = discount;
        this.imageClickUrl = imageClickUrl;
        this.couponType = GeneralCouponType.Companion.fromValue(couponType);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getCouponName() {
        return couponName;
    }

    public long getValidTime() {
        return validTime;
    }

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public String getButtonClickUrl() {
        return buttonClickUrl;
    }

    public long getCouponId() {
        return couponId;
    }

    /**
     * The setters for couponId, codeType and couponType are the only ways to change a coupon after
     * construction.
     */
    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public CouponType getCodeType() {
        return codeType;
    }

    public void setCodeType(CouponType codeType) {
        this.codeType = codeType;
    }

    public String getImageUrlBig() {
        return imageUrlBig;
    }

    public String getDiscount() {
        return discount;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getImageClickUrl() {
        return imageClickUrl;
    }

    public GeneralCouponType getCouponType() {
        return couponType;
    }

    public void setCouponType(GeneralCouponType couponType) {
        this.couponType = couponType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fifteen values in a fixed order that the Parcel constructor reads back
        // identically. Adding a field means adding it at the same position in both.
        dest.writeString(this.imageUrl);
        dest.writeString(this.logoUrl);
        dest.writeString(this.couponName);
        dest.writeLong(this.validTime);
        dest.writeString(this.code);
        dest.writeString(this.text);
        dest.writeString(this.title);
        dest.writeString(this.buttonClickUrl);
        dest.writeLong(this.couponId);
        // Calls getValue on the enum, so a null codeType or couponType throws NullPointerException
        // while writing.
        dest.writeInt(this.codeType.getValue());
        dest.writeString(this.imageUrlBig);
        dest.writeString(this.discount);
        dest.writeString(this.buttonText);
        dest.writeString(this.imageClickUrl);
        dest.writeInt(this.couponType.getValue());
    }

    /**
     * Must mirror writeToParcel exactly. Reading a long where a string was written shifts every
     * later field.
     */
    protected GeneralCoupon(Parcel in) {
        this.imageUrl = in.readString();
        this.logoUrl = in.readString();
        this.couponName = in.readString();
        this.validTime = in.readLong();
        this.code = in.readString();
        this.text = in.readString();
        this.title = in.readString();
        this.buttonClickUrl = in.readString();
        this.couponId = in.readLong();
        this.codeType = CouponType.valueOf(in.readInt());
        this.imageUrlBig = in.readString();
        this.discount = in.readString();
        this.buttonText = in.readString();
        this.imageClickUrl = in.readString();
        this.couponType = GeneralCouponType.Companion.fromValue(in.readInt());
    }

    public static final Creator<GeneralCoupon> CREATOR = new Creator<GeneralCoupon>() {
        @Override
        public GeneralCoupon createFromParcel(Parcel source) {
            return new GeneralCoupon(source);
        }

        @Override
        public GeneralCoupon[] newArray(int size) {
            return new GeneralCoupon[size];
        }
    };
}
