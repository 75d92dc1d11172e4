/*
 * Collects ordered string key/value pairs for one product parameter through the nested Builder.
 * XStream annotations and a converter map the pairs to a param XML element, and the whole map is
 * parcelled as a single Serializable.
 */
package pl.teldator.autopay.sdk.model.transaction.items;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;

import sdkinternal.payments.core.impl.model.xml.converter.ParamConverter;

import java.util.LinkedHashMap;

@XStreamAlias("param")
@XStreamConverter(ParamConverter.class)
public class APParam implements Parcelable {

    /**
     * This is the same map object the Builder filled, not a copy, so later add calls on that
     * Builder also show in every APParam it already built.
     */
    @XStreamAsAttribute public final LinkedHashMap<String, String> params;

    public static final Parcelable.Creator<APParam> CREATOR = new Parcelable.Creator<APParam>() {
        @Override
        public APParam createFromParcel(final Parcel source) {
            return new APParam(source);
        }

        @Override
        public APParam[] newArray(final int size) {
            return new APParam[size];
        }
    };

    public APParam(final Builder builder) {
        params = Builder.extractParams(builder);
    }

    public LinkedHashMap<String, String> getParams() {
        return params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(params);
    }

    /**
     * The cast relies on writeToParcel having written a LinkedHashMap, whose insertion order
     * survives serialization.
     */
    public APParam(Parcel source) {
        params = (LinkedHashMap<String, String>) source.readSerializable();
    }

    public static class Builder {

        public static final String NAME = "name";
        public static final String VALUE = "value";

        public final LinkedHashMap<String, String> params = new LinkedHashMap<>();

        public Builder() { }

        /**
         * Builder("sku", "12") yields {name=sku, value=12}, stored under the fixed NAME and VALUE
         * keys rather than as one pair.
         */
        public Builder(final String name, final String value) {
            params.put(NAME, name);
            params.put(VALUE, value);
        }

        /**
         * add("sku", "12") yields {sku=12}; a repeated name replaces the value but keeps the key's
         * first position in the order.
         */
        public Builder add(@NonNull final String name, @NonNull final String value) {
            params.put(name, value);
            return this;
        }

        public static LinkedHashMap<String, String> extractParams(final Builder builder) {
            return builder.params;
        }

        public APParam build() {
            return new APParam(this);
        }
    }
}
