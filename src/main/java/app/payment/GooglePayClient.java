/*
 * Creates the Google Pay PaymentsClient for a context and builds the card payment method that
 * readiness checks and payment requests share.
 */
package app.payment;

import android.content.Context;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.teldator.autopay.sdk.model.APConfig;

import app.payment.model.type.Environment2;

public final class GooglePayClient {

    public final PaymentsClient paymentsClient;

    public final APConfig config;

    public static final JSONArray ALLOWED_CARD_NETWORKS = new JSONArray()
            .put("MASTERCARD")
            .put("VISA");

    public static final JSONArray ALLOWED_AUTH_METHODS = new JSONArray()
            .put("PAN_ONLY");

    public GooglePayClient(Context context, APConfig config) {
        // Chooses the test wallet environment when the config's hash algorithm string contains the
        // DEV environment name, and production otherwise.
        int environment = config.getHashAlgorithm().contains(Environment2.DEV.toString()) ? WalletConstants.ENVIRONMENT_TEST : WalletConstants.ENVIRONMENT_PRODUCTION;

        this.paymentsClient = Wallet.getPaymentsClient(
                context, // eg, Activity
                new Wallet.WalletOptions.Builder().setEnvironment(environment).build());

        this.config = config;
    }

    /**
     * Returns a new object on each call, {"type":"CARD","parameters":{allowedAuthMethods,
     * allowedCardNetworks}}, so a caller can add a tokenizationSpecification without changing
     * other requests; the two arrays inside are the shared static ones.
     */
    public final JSONObject buildCardPaymentMethod() throws JSONException {
        JSONObject payObject = new JSONObject();
        payObject.put("allowedAuthMethods", ALLOWED_AUTH_METHODS);
        payObject.put("allowedCardNetworks", ALLOWED_CARD_NETWORKS);

        return new JSONObject()
            .put("type", "CARD")
            .put("parameters", payObject);
    }

}
