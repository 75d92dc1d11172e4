/*
 * Drives Google Pay for an Activity: checkReadyToPay asks whether the user can pay with the
 * supported cards, and requestPayment opens the payment sheet. Each builds a fresh GooglePayClient
 * and version 2.0 request JSON around its card payment method. A JSON error or an unparsable
 * request becomes an APConfigurationException rather than a partial request. run executes a given
 * payment task.
 */
package app.payment;

import android.app.Activity;

import app.autopay.sdk.core.payment.task.PaymentTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentDataRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;

public final class GooglePayHelper {

    public final APConfig config;

    public GooglePayHelper(APConfig config) {
        this.config = config;
    }

    public void checkReadyToPay(Activity activity, OnCompleteListener<Boolean> callback) throws APConfigurationException {
        final GooglePayClient googlePayClient = new GooglePayClient(activity, this.config);

        JSONObject isReadyToPayJson = null;
        try {
            isReadyToPayJson = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0);

            JSONArray allowedPaymentMethods = new JSONArray();
            allowedPaymentMethods.put(googlePayClient.buildCardPaymentMethod());
            isReadyToPayJson.put("allowedPaymentMethods", allowedPaymentMethods);

        } catch (JSONException e) {
            // A JSON failure leaves no request, which ends in the configuration exception below.
            isReadyToPayJson = null;
        }

        Task<Boolean> task = null;
        if (isReadyToPayJson != null) {
            final IsReadyToPayRequest readyToPayRequest =
                    IsReadyToPayRequest.fromJson(isReadyToPayJson.toString());

            if (readyToPayRequest != null) {
                task = googlePayClient.paymentsClient.isReadyToPay(readyToPayRequest);
            }
        }

        if (task != null) {
            // The listener receives the readiness answer asynchronously; this method returns
            // before that answer is known.
            task.addOnCompleteListener(callback);
        } else {
            throw new APConfigurationException("Problem while configuration.");
        }
    }

    public final void run(PaymentTask task) throws APConfigurationException {
        if (task != null) {
            // A null task is reported as a configuration problem rather than ignored.
            task.execute();
        } else {
            throw new APConfigurationException("Problem while configuration.");
        }
    }

    public void requestPayment(Activity activity) throws APConfigurationException {
        final GooglePayClient googlePayClient = new GooglePayClient(activity, this.config);

        JSONObject requestJson = null;
        try {

            requestJson = new JSONObject()
                    .put("apiVersion", 2)
                    .put("apiVersionMinor", 0);

            JSONArray allowedPaymentMethods = new JSONArray();
            JSONObject paymentMethod = googlePayClient.buildCardPaymentMethod();

            // The tokenization spec asks Google Pay to return a token for a payment gateway, using
            // a fixed gateway name and the config's report URL as the merchant id.
            JSONObject tokenizationParams = new JSONObject()
                    .put("gateway", "teldator")
                    .put("gatewayMerchantId", googlePayClient.config.getReportUrl());

            JSONObject tokenizationSpec = new JSONObject()
                    .put("type", "PAYMENT_GATEWAY")
                    .put("parameters", tokenizationParams);
            paymentMethod.put("tokenizationSpecification", tokenizationSpec);

            allowedPaymentMethods.put(paymentMethod);
            requestJson.put("allowedPaymentMethods", allowedPaymentMethods);

            // The total is left unknown and the currency is fixed to PLN, whatever the transaction
            // is.
            JSONObject transactionSpec = new JSONObject()
                    .put("totalPriceStatus", "NOT_CURRENTLY_KNOWN")
                    .put("currencyCode", "PLN");
            requestJson.put("transactionInfo", transactionSpec);

            JSONObject merchantInfo = new JSONObject()
                    .put("merchantName", "Sample Payments");
            // merchantId is added only when the config title is non-null and non-empty;
            // merchantName is always the fixed text.
            if (googlePayClient.config.getTitle() != null && !googlePayClient.config.getTitle().isEmpty()) {
                merchantInfo.put("merchantId", googlePayClient.config.getTitle());
            }
            requestJson.put("merchantInfo", merchantInfo);

        } catch (JSONException e) {
            requestJson = null;
        }

        Task<PaymentData> task = null;
        if (requestJson != null) {
            final PaymentDataRequest request = PaymentDataRequest.fromJson(requestJson.toString());

            if (request != null) {
                task = googlePayClient.paymentsClient.loadPaymentData(request);
            }
        }

        if (task != null) {
            // resolveTask shows the payment sheet; the outcome comes back to the activity's
            // onActivityResult with request code 9101, which the activity uses to recognise it.
            AutoResolveHelper.resolveTask(
                    task,
                    activity,
                    9101);
        } else {
            throw new APConfigurationException("Problem while configuration.");
        }
    }

}
