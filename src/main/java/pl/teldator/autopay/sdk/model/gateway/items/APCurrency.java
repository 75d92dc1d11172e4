/*
 * Wraps one currency code string and parcels it as a single string, so APGateway can keep and pass
 * on its currency list.
 */
package pl.teldator.autopay.sdk.model.gateway.items;

import android.os.Parcel;
import android.os.Parcelable;

public class APCurrency implements Parcelable {

    public String code;

    public APCurrency(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Reads back the one string that writeToParcel writes.
     */
    public APCurrency(Parcel in) {
        code = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }

    public static final Creator<APCurrency> CREATOR = new Creator<APCurrency>() {
        @Override
        public APCurrency createFromParcel(Parcel in) {
            return new APCurrency(in);
        }

        @Override
        public APCurrency[] newArray(int size) {
            return new APCurrency[size];
        }
    };
}
