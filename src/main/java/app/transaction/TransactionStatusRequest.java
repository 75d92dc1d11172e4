/*
 * Builds a status query for one order, consisting of the status path plus OrderID and the config's
 * service id, encoded at construction.
 */
package app.transaction;

import app.payment.model.message.BaseRequest;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import pl.teldator.autopay.sdk.model.APConfig;

public class TransactionStatusRequest extends BaseRequest {

    public static final String STATUS_PATH = "/webapi/transactionStatus";

    public TransactionStatusRequest(@NonNull APConfig config, @NonNull final String orderId)
            throws UnsupportedEncodingException {
        super(config, STATUS_PATH);
        encodeParams(buildParams(orderId, config.getServiceId()));
    }

    private LinkedHashMap<String, String> buildParams(@NonNull final String orderId,
                                                      @NonNull final String serviceId) {
        // Unlike the other requests it starts from an empty map rather than the SDK headers, so
        // only these two parameters are encoded, with OrderID first.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("OrderID", orderId);
        map.put("ServiceID", serviceId);

        return map;
    }
}
