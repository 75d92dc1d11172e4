package pl.teldator.autopay.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import app.tlv.util.RandomStrings;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import pl.teldator.autopay.sdk.model.transaction.items.APProduct;
import pl.teldator.autopay.sdk.model.transaction.items.APProductList;

import app.payment.status.AcceptanceState;
import app.payment.status.RecurringAction;

/**
 * Describes a transaction of a list of products with a given ID.
 */
public final class APTransactionData implements Parcelable {

    // keys to parameters of transaction
    public static final String CUSTOMER_EMAIL_KEY = "CustomerEmail";
    public static final String CUSTOMER_PHONE_KEY = "CustomerPhone";
    public static final String GATEWAY_ID_KEY = "GatewayID";
    public static final String AUTHORIZATION_CODE_KEY = "AuthorizationCode";
    public static final String PAYMENT_TOKEN_KEY = "PaymentToken";
    public static final String RECURRING_ACTION_KEY = "RecurringAction";
    public static final String RECURRING_ACCEPTANCE_STATE_KEY = "RecurringAcceptanceState";
    public static final String RECURRING_ACCEPTANCE_ID_KEY = "RecurringAcceptanceID";
    public static final String RECURRING_ACCEPTANCE_TIME_KEY = "RecurringAcceptanceTime";
    public static final String WALLET_TYPE_KEY = "WalletType";
    public static final String SDK_TYPE = "SDK_NATIVE";
    public static final String LANGUAGE_KEY = "Language";
    public static final String MSISDN_KEY = "Msisdn";

    public final String transactionId;
    public final String serviceId;
    public final APProductList products;
    public final HashMap<String, String> parameters;

    /**
     * Collects the ID, products and parameters. Parameters keep insertion order, and putting an
     * existing key replaces its value in the same position.
     */
    public static class Builder {
        public static String DEFAULT_LANGUAGE = "PL";

        public final String transactionId;
        public final String serviceId;
        public final APProductList products = new APProductList();
        public final HashMap<String, String> parameters = new LinkedHashMap<>();

        public Builder(@NonNull String serviceId) {
            // With no explicit transaction ID, a random alphanumeric one is generated.
            this(serviceId, RandomStrings.randomAlphanumeric());
        }

        public Builder(@NonNull String serviceId, @NonNull String transactionId) {
            this.serviceId = serviceId;
            this.transactionId = transactionId;

            // These defaults are set before any caller input, so withGatewayId or putParameter
            // with the same key overrides them.
            parameters.put(GATEWAY_ID_KEY, "0");

            // The device language is uppercased, so "pl" becomes "PL". An empty language falls
            // back to DEFAULT_LANGUAGE, a mutable static that is read at this moment.
            String language = Locale.getDefault().getLanguage().toUpperCase();
            parameters.put(LANGUAGE_KEY, TextUtils.isEmpty(language) ? DEFAULT_LANGUAGE : language);
        }

        /**
         * Use this method to put a single transactional parameter like email and description or add custom app-specific information like userID
         *
         * @param key   key of parameter, can be one of constant strings from this class
         * @param value value of parameter
         * @return {@code Builder}
         */
        public Builder putParameter(@NonNull String key, @NonNull String value) {
            parameters.put(key, value);
            return this;
        }

        /**
         * Use this method to put multiple parameters at once. For more information see {@link #putParameter(String, String) putParameter()}.
         *
         * @param params map of {@code <key, value>} pairs of parameters
         * @return {@code Builder}
         */
        public Builder putAllParameters(@NonNull Map<String, String> params) {
            parameters.putAll(params);
            return this;
        }

        /**
         * Use this method to add a single product to a list.
         *
         * @param product product to add
         * @return {@code Builder}
         */
        public Builder addProduct(@NonNull APProduct product) {
            products.addProduct(product);
            return this;
        }

        /**
         * Use this method to add multiple products at once. For more information see {@link #addProduct(APProduct) addProduct()}.
         *
         * @param productList list of products
         * @return {@code Builder}
         */
        public Builder addProducts(@NonNull APProductList productList) {
            products.addAllProducts(productList);
            return this;
        }

        /**
         * Use this method to specify a customer email.
         *
         * @param email email of customer
         * @return {@code Builder}
         */
        public Builder withCustomerEmail(@NonNull String email) {
            return putParameter(CUSTOMER_EMAIL_KEY, email);
        }

        /**
         * Use this method to specify a customer phone number.
         *
         * @param phone phone number of customer
         * @return {@code Builder}
         */
        public Builder withCustomerPhone(@NonNull String phone) {
            return putParameter(CUSTOMER_PHONE_KEY, phone);
        }

        public Builder withGatewayId(long gatewayId) {
            return putParameter(GATEWAY_ID_KEY, Long.toString(gatewayId));
        }

        /**
         * Use this method to specify a payment token.
         *
         * @param paymentTokenResult payment token result from payment client
         * @return {@code Builder}
         */
        public Builder withPaymentToken(@NonNull String paymentTokenResult) {
            // If the token result cannot be parsed, buildPaymentToken yields null, and that null
            // is what gets stored.
            return putParameter(PAYMENT_TOKEN_KEY, buildPaymentToken(paymentTokenResult));
        }

        public Builder withRecurringAcceptanceState(@NonNull AcceptanceState acceptanceState) {
            return putParameter(RECURRING_ACCEPTANCE_STATE_KEY, acceptanceState.toString());
        }

        public Builder withRecurringAction(@NonNull RecurringAction recurringAction) {
            return putParameter(RECURRING_ACTION_KEY, recurringAction.toString());
        }

        /**
         * The built object shares this builder's product list and parameter map. Later calls on
         * the builder change it too.
         */
        public APTransactionData build() {
            return new APTransactionData(this);
        }
    }

    private APTransactionData(Builder builder) {
        transactionId = builder.transactionId;
        serviceId = builder.serviceId;
        products = builder.products;
        parameters = builder.parameters;
    }

    /**
     * Read order must match writeToParcel field for field.
     */
    public APTransactionData(Parcel in) {
        transactionId = in.readString();
        serviceId = in.readString();
        products = in.readParcelable(APProductList.class.getClassLoader());
        parameters = (HashMap<String, String>) in.readSerializable();
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public HashMap<String, String> getParameters() {
        return parameters;
    }

    public APProductList getProducts() {
        return products;
    }

    /**
     * Takes paymentMethodData.tokenizationData from the result JSON and renames every "type"
     * substring, including any inside values, to "tokenizationType". It then Base64-encodes the
     * bytes.
     */
    public static String buildPaymentToken(String paymentTokenResult) {
        try {
            // Base64.DEFAULT breaks lines every 76 characters, so the newlines are removed to give
            // a single line.
            return Base64.encodeToString( new JSONObject(paymentTokenResult).getJSONObject("paymentMethodData").getString("tokenizationData").replace("type","tokenizationType").getBytes(), Base64.DEFAULT).replaceAll("\n", "");
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(transactionId);
        dest.writeString(serviceId);
        dest.writeParcelable(products, flags);
        dest.writeSerializable(parameters);
    }

    public static final Creator<APTransactionData> CREATOR = new Creator<APTransactionData>() {
        @Override
        public APTransactionData createFromParcel(Parcel in) {
            return new APTransactionData(in);
        }

        @Override
        public APTransactionData[] newArray(int size) {
            return new APTransactionData[size];
        }
    };
}
