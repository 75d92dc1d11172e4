/*
 * Builds the parameters for a transaction request from the SDK config and transaction data,
 * encodes them at construction, and sends a fixed BmHeader header.
 */
package app.transaction;

import app.payment.model.message.BaseRequest;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.LinkedHashMap;

import pl.teldator.autopay.sdk.model.APConfig;
import pl.teldator.autopay.sdk.model.APTransactionData;

public class TransactionRequest extends BaseRequest {
    public static final String AMOUNT_KEY = "Amount";
    public static final String PRODUCTS_KEY = "Products";

    public TransactionRequest(@NonNull APConfig config, @NonNull APTransactionData transactionData)
            throws UnsupportedEncodingException {
        super(config);
        encodeParams(buildParams(transactionData));
    }

    private LinkedHashMap<String, String> buildParams(@NonNull APTransactionData transactionData) {
        // Starts from the base SDK headers, so a parameter later copied by putAll with the same
        // key overwrites that header's value while keeping its original position in the
        // LinkedHashMap.
        LinkedHashMap<String, String> map = super.getSdkHeaders();
        map.put("OrderID", transactionData.getTransactionId());
        // Amount is put before putAll so it sits early in the insertion order, and putAll then
        // writes the same value again under that key.
        map.put(AMOUNT_KEY, transactionData.getParameters().get(AMOUNT_KEY));
        map.putAll(transactionData.getParameters());
        // Products is added only when the product list is non-null and non-empty, and it is
        // encoded as base64 XML.
        if (transactionData.getProducts() != null && !transactionData.getProducts().isEmpty()) {
            // Put last, so it overrides any Products entry coming from the parameters.
            map.put(PRODUCTS_KEY, transactionData.getProducts().toBase64Xml());
        }
        return map;
    }

    @Override
    public LinkedHashMap<String, String> getHeaders() {
        // Each call returns a new anonymous LinkedHashMap subclass holding only BmHeader.
        return new LinkedHashMap<String, String>() {{
            put("BmHeader", "pay-bm-continue-transaction-url");
        }};
    }
}
