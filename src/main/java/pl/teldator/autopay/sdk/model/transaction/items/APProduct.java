/*
 * Pairs a sub-amount string with a list of APParam entries as an XStream product element. It
 * parcels the amount and then the typed list, in the same order the Parcel constructor reads them
 * back.
 */
package pl.teldator.autopay.sdk.model.transaction.items;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("product")
public class APProduct implements Parcelable {

    @XStreamAlias("subAmount") public final String subAmount;
    @XStreamAlias("params") public List<APParam> params = new ArrayList<>();

    public static final Parcelable.Creator<APProduct> CREATOR = new Parcelable.Creator<APProduct>() {
        @Override
        public APProduct createFromParcel(final Parcel source) {
            return new APProduct(source);
        }

        @Override
        public APProduct[] newArray(final int size) {
            return new APProduct[size];
        }
    };

    public APProduct(@NonNull final String subAmount, @NonNull final APParam param) {
        this.subAmount = subAmount;
        this.params.add(param);
    }

    /**
     * Keeps the caller's list itself, so a later addParam changes that list and the caller sees
     * the added entries.
     */
    public APProduct(@NonNull final String subAmount, @NonNull final List<APParam> params) {
        this.subAmount = subAmount;
        this.params = params;
    }

    public void addParam(final APParam param) {
        params.add(param);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(subAmount);
        dest.writeTypedList(params);
    }

    /**
     * params is already an empty ArrayList from its field initializer at this point, so
     * readTypedList fills it instead of working on null.
     */
    public APProduct(final Parcel source) {
        this.subAmount = source.readString();
        source.readTypedList(params, APParam.CREATOR);
    }
}
