/*
 * Describes one payment gateway. It can be filled from a JSON object, from a Parcel, or field by
 * field after the no-argument constructor. Equality and hash codes depend on gatewayId alone. The
 * raw gatewayType string is mapped to the GatewayType enum each time it is read. isInvalid flags a
 * missing or non-positive id, a null type, or a missing icon URL.
 */
package pl.teldator.autopay.sdk.model.gateway.items;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class APGateway implements Parcelable {

    /**
     * Represents default value of gateway id.
     */
    public static final int DEFAULT_ID = 0;

    /**
     * Left at 0 when a gateway is built empty, a value isInvalid treats as invalid.
     */
    public int gatewayId = DEFAULT_ID;
    public String gatewayName;
    public String gatewayType;
    public String bankName;
    public String iconUrl;
    public String stateDate;
    public String state;
    public String gatewayDescription;
    public Boolean inBalanceAllowed;
    public List<APCurrency> currencies;

    public APGateway() {
    }

    public APGateway(JSONObject resultJson) throws JSONException {
        // Each get call throws JSONException when its key is absent or cannot be converted, so one
        // missing field aborts the whole construction.
        this.gatewayId = resultJson.getInt("gatewayID");
        this.gatewayName = resultJson.getString("gatewayName");
        this.gatewayType = resultJson.getString("gatewayType");
        this.bankName = resultJson.getString("bankName");
        this.iconUrl = resultJson.getString("iconURL");
        this.stateDate = resultJson.getString("stateDate");
        this.state = resultJson.getString("state");
        this.gatewayDescription = resultJson.getString("gatewayDescription");
        this.inBalanceAllowed = resultJson.getBoolean("inBalanceAllowed");

        currencies = new ArrayList<>();
        // Each array element must be an object with a "currency" key; an empty array yields an
        // empty list.
        JSONArray currencyListJson = resultJson.getJSONArray("currencyList");
        for (int i = 0; i < currencyListJson.length(); i++) {
            String currency = currencyListJson.getJSONObject(i).getString("currency");
            currencies.add(new APCurrency(currency));
        }
    }

    public APGateway(Parcel in) {
        gatewayId = in.readInt();
        gatewayName = in.readString();
        gatewayType = in.readString();
        bankName = in.readString();
        iconUrl = in.readString();
        stateDate = in.readString();
        state = in.readString();
        gatewayDescription = in.readString();
        // Pairs with the byte written in writeToParcel, so a null inBalanceAllowed comes back as
        // false.
        inBalanceAllowed = in.readByte() != 0;
        // Read last, mirroring writeTypedList at the end of writeToParcel.
        currencies = in.createTypedArrayList(APCurrency.CREATOR);
    }

    public String getBankName() {
        return bankName;
    }

    public List<APCurrency> getCurrencies() {
        return currencies;
    }

    public String getGatewayDescription() {
        return gatewayDescription;
    }

    public int getGatewayId() {
        return gatewayId;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    /**
     * Checks if <code>@param obj</code> is an instance of APGateway.
     * If so, checks if IDs of both gateways are the same.
     *
     * @param obj object to compare to
     * @return true if objects equal, false otherwise
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof APGateway))
            return false;

        // Other fields are ignored, so two gateways with the same id but different names are
        // equal.
        return gatewayId == ((APGateway) obj).gatewayId;
    }

    @Override
    public int hashCode() {
        // Uses the id, matching equals so hash-based collections treat same-id gateways as one.
        return gatewayId;
    }

    public GatewayType getGatewayType() {
        // Unknown, null or empty type text returns UNDEFINED rather than null.
        return GatewayType.get(gatewayType);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Boolean getInBalanceAllowed() {
        return inBalanceAllowed;
    }

    public String getState() {
        return state;
    }

    public String getStateDate() {
        return stateDate;
    }

    public boolean isInvalid() {
        // An empty type string passes this check and only a null one fails it.
        if (gatewayId <= 0 || gatewayType == null)
            return true;

        return iconUrl == null || iconUrl.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gatewayId);
        dest.writeString(gatewayName);
        dest.writeString(gatewayType);
        dest.writeString(bankName);
        dest.writeString(iconUrl);
        dest.writeString(stateDate);
        dest.writeString(state);
        dest.writeString(gatewayDescription);
        // Boolean.TRUE.equals writes 0 for both false and null without unboxing.
        dest.writeByte((byte) (Boolean.TRUE.equals(inBalanceAllowed) ? 1 : 0));
        dest.writeTypedList(currencies);
    }

    public static final Creator<APGateway> CREATOR = new Creator<APGateway>() {
        @Override
        public APGateway createFromParcel(Parcel in) {
            return new APGateway(in);
        }

        @Override
        public APGateway[] newArray(int size) {
            return new APGateway[size];
        }
    };

    public enum GatewayType {
        BLIK("BLIK"),
        AUTO_PAYMENT_BLIK("PŁATNOŚĆ AUTOMATYCZNA BLIK"),
        PBL("PBL"),
        FAST_TRANSFER("SZYBKI PRZELEW"),
        CARD("KARTA PŁATNICZA"),
        AUTO_PAYMENT_CARD("PŁATNOŚĆ AUTOMATYCZNA KARTOWA"),
        INSTALLMENTS("RATY"),
        PIS("PIS"),
        AIS("AIS"),
        OTP("OTP"),
        MASTER_PASS("MASTERPASS"),
        GOOGLE_PAY("GOOGLE PAY"),
        APPLE_PAY("APPLE PAY"),
        VISA_CHECKOUT("VISA CHECKOUT"),
        AUTO_PAYMENT_DCB("PŁATNOŚĆ AUTOMATYCZNA DCB"),
        UNDEFINED("UNDEFINED");

        public final String value;

        GatewayType (String value) {
            this.value = value;
        }

        /**
         * Input is upper-cased and trimmed before comparing, so " pbl " becomes "PBL" and matches
         * PBL; text that matches no value falls through to UNDEFINED.
         */
        public static GatewayType get(String text) {
            if (text == null || text.isEmpty()) {
                return GatewayType.UNDEFINED;
            }

            // Compares against each constant in declaration order, including UNDEFINED, so the
            // text "undefined" also maps to UNDEFINED.
            for (GatewayType type: GatewayType.values()) {
                if (type.value.equals(text.toUpperCase().trim()))
                    return type;
            }

            return GatewayType.UNDEFINED;
        }
    }
}
