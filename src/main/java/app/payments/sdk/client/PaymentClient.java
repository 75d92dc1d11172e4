package app.payments.sdk.client;

import android.app.Activity;
import android.webkit.URLUtil;

import app.payment.callback.GatewayListCallback;
import app.payment.callback.PaymentCallback;
import app.payment.callback.ResultCallback;
import app.payment.view.BaseGatewayView;

import com.google.android.gms.tasks.OnCompleteListener;

import androidx.annotation.NonNull;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APTransactionData;
import pl.teldator.autopay.sdk.model.exceptions.APConfigurationException;
import pl.teldator.autopay.sdk.views.blik.APBlikView;
import pl.teldator.autopay.sdk.views.categories.APGatewayCategoriesView;
import pl.teldator.autopay.sdk.views.transaction.APTransactionView;

import app.payment.BlikRequest;
import app.payment.GatewayListRequest;
import app.payment.GooglePayHelper;
import app.payment.TransactionRequest;
import app.payment.TransactionStatusRequest;

/**
 * Entry point that validates its arguments and passes gateway, transaction
 * and Google Pay requests to the service.
 */
public final class PaymentClient {

    /**
     * Built once in the constructor; every request method runs through it and reads its config.
     */
    public GooglePayHelper service;

    /**
     * Initialize the Teldator SDK module.
     *
     * @param config APConfig
     * @throws APConfigurationException if APConfig is null
     */
    public PaymentClient(final @NonNull APConfig config) throws APConfigurationException {
        // Checked before the helper is built, so no helper ever wraps a null config.
        if (config == null) throw new APConfigurationException("APConfig cannot be null");

        service = new GooglePayHelper(config);
    }

    /**
     * It will request the sdk to retrieve the available payment gateways.
     *
     * @param callback APGatewayListCallback
     * @throws APConfigurationException if callback is null
     */
    public void getGatewayList(final @NonNull GatewayListCallback callback) throws APConfigurationException {
        // throwInvalidConfig always throws, so the request below is reached only when the check
        // passed.
        if (isCallbackNull(callback)) throwInvalidConfig("APGatewayListCallback");
        service.run(new GatewayListRequest(service.config, callback));
    }

    /**
     * It will request the sdk to retrieve the available payment categories.
     *
     * @param callback         APGatewayListCallback
     * @param gatewayCategories APGatewayCategoriesView
     * @throws APConfigurationException if callback or gatewayCategories are null
     */
    public void getGatewayCategories(final @NonNull GatewayListCallback callback,
                                     final @NonNull APGatewayCategoriesView gatewayCategories)
            throws APConfigurationException {

        if (isCallbackOrViewNull(callback, gatewayCategories))
            throwInvalidConfig("APGatewayListCallback | APGatewayCategoriesView");

        service.run(new GatewayListRequest(service.config, callback, gatewayCategories));
    }

    /**
     * This method can be used in order to check the status of the transaction
     * with the given order id.
     *
     * @param callback APTransactionCallback
     * @param orderId  string
     * @throws APConfigurationException if callback is null or orderId is null or empty
     */
    public void queryTransactionStatus(final @NonNull ResultCallback callback,
                                       final @NonNull String orderId)
            throws APConfigurationException {

        // An empty order id is rejected just like a null one.
        if (isOrderIdInvalid(callback, orderId))
            throwInvalidConfig("APTransactionCallback | OrderId");

        service.run(new TransactionStatusRequest(service.config, callback, orderId));
    }

    /**
     * A finishing or destroyed activity is rejected as well as a null one.
     */
    public void bindActivity(final @NonNull Activity activity) throws APConfigurationException {
        if (isActivityUnavailable(activity)) throwInvalidConfig("Activity");
        service.requestPayment(activity);
    }

    /**
     * Start the transaction with the given callback and transaction data.
     *
     * @param callback        APTransactionCallback
     * @param transactionData APTransactionData
     * @throws APConfigurationException if callback or transactionData are null, or transactionData
     *                                  has no AuthorizationCode
     */
    public void startTransaction(final @NonNull ResultCallback callback,
                                 final @NonNull APTransactionData transactionData)
            throws APConfigurationException {
        if (isTransactionDataInvalid(callback, transactionData)) throwInvalidConfig("APTransactionCallback | APTransactionData");
        // This must come after the null check, because getParameters() is called on transactionData.
        if (!transactionData.getParameters().containsKey("AuthorizationCode"))
            throw new APConfigurationException("Missing AuthorizationCode in TransactionData.");
        service.run(new BlikRequest(service.config, callback, transactionData));
    }

    /**
     * Start the transaction with the given callback, transaction data and APBlikView.
     *
     * @param callback        APTransactionCallback
     * @param transactionData APTransactionData
     * @param blikView        APBlikView
     * @throws APConfigurationException if callback, transactionData or blikView are null, or
     *                                  transactionData has no AuthorizationCode
     */
    public void startBlikTransaction(final @NonNull ResultCallback callback,
                                     final @NonNull APTransactionData transactionData,
                                     final @NonNull APBlikView blikView)
            throws APConfigurationException {

        if (isBlikTransactionInvalid(callback, transactionData, blikView))
            throwInvalidConfig("APTransactionCallback | APTransactionData | APBlikView");

        // This must stay after the null check, because getParameters() is called on transactionData.
        if (!transactionData.getParameters().containsKey("AuthorizationCode"))
            throw new APConfigurationException("Missing AuthorizationCode in TransactionData.");

        service.run(new BlikRequest(service.config, callback, transactionData, blikView));
    }


    /**
     * Start the transaction with the given callback and transaction data in the given
     * APTransactionView.
     *
     * @param callback        APTransactionCallback
     * @param transactionData APTransactionData
     * @param transactionView APTransactionView
     * @throws APConfigurationException if callback, transactionData or transactionView are null
     */
    public void startTransactionView(final @NonNull ResultCallback callback,
                                     final @NonNull APTransactionData transactionData,
                                     final @NonNull APTransactionView transactionView)

            throws APConfigurationException {
        // The BLIK check is reused for the view argument. Unlike the BLIK paths, no
        // AuthorizationCode key is required here.
        if (isBlikTransactionInvalid(callback, transactionData, transactionView))
            throwInvalidConfig("APTransactionCallback | APTransactionData | APTransactionView");

        service.run(new TransactionRequest(service.config, callback, transactionData, transactionView));
    }

    public final static int REQUEST_CODE_TRANSACTION = 9101;
    public final static int REQUEST_CODE_GATEWAYS = 9102;

    public final static int REQUEST_CODE_BLIK_RESULT = 9200;

    public final static int REQUEST_CODE_TRANSACTION_RESULT = 9201;

    /**
     * The readiness result is delivered to completeListener, so a null listener is rejected up
     * front.
     */
    public void initializeWithActivity(final @NonNull Activity activity, OnCompleteListener<Boolean> completeListener)
            throws APConfigurationException {
        if (isCompleteUnavailable(activity, completeListener))
            throwInvalidConfig("Activity | OnCompleteListener");
        service.checkReadyToPay(activity, completeListener);
    }

    /**
     * An activity that is finishing or destroyed counts as unavailable, so no work starts on it.
     */
    public static boolean isActivityUnavailable(final Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * This applies the same activity rules as isActivityUnavailable and also requires a listener.
     */
    public static boolean isCompleteUnavailable(final Activity activity, OnCompleteListener<Boolean> completeListener) {
        return activity == null || activity.isFinishing() || activity.isDestroyed() || completeListener == null;
    }

    public static boolean isCallbackNull(final PaymentCallback callback) {
        return callback == null;
    }

    public static boolean isCallbackOrViewNull(final PaymentCallback callback, BaseGatewayView gatewayList) {
        return callback == null || gatewayList == null;
    }

    /**
     * Returns true on the first failing condition, so isEmpty is never called on null.
     */
    public static boolean isOrderIdInvalid(final PaymentCallback callback, String orderId) {
        return callback == null || orderId == null || orderId.isEmpty();
    }

    public static boolean isTransactionDataInvalid(final PaymentCallback callback, APTransactionData transactionData) {
        return callback == null || transactionData == null;
    }

    public static boolean isBlikTransactionInvalid(final PaymentCallback callback,
                                                   final APTransactionData transactionData, BaseGatewayView transactionView) {

        return callback == null || transactionData == null || transactionView == null;
    }

    /**
     * The URL must be non-empty and pass URLUtil validation, not merely be non-null.
     */
    public static boolean areTransactionArgsInvalid(final PaymentCallback callback,
                                                    final String url,
                                                    final BaseGatewayView transactionView) {

        return callback == null || isInvalidUrl(url) || transactionView == null;
    }

    public static boolean isInvalidUrl(final String url) {
        // The null and empty cases are decided before URLUtil is consulted.
        return url == null || url.isEmpty() || !URLUtil.isValidUrl(url);
    }

    /**
     * Always throws. The message lists every argument that could have failed, not which one did.
     */
    public static void throwInvalidConfig(String config) throws APConfigurationException {
        throw new APConfigurationException("Invalid configuration -> One of objects: " + config + " is null.");
    }

    /**
     * Static, so it needs no client instance. The URL is validated before being handed to the
     * view.
     */
    public static void showTransaction(final @NonNull ResultCallback callback,
                                       final @NonNull String url,
                                       final @NonNull APTransactionView transactionView)
            throws APConfigurationException {
        if (areTransactionArgsInvalid(callback, url, transactionView))
            throwInvalidConfig("APTransactionCallback | URL | APTransactionView");

        transactionView.loadPage(url, callback);
    }

    /**
     * The sdk version
     *
     * @return current version of the sdk
     */
    public static String getSdkVersion() {
        // A fixed literal, not read from build metadata.
        return "3.6.2";
    }
}
