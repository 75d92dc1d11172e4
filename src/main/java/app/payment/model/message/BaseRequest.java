/*
 * Holds the common data of an outgoing request and produces its headers and body. Each constructor
 * fills the signing and identity fields and stamps a random message token and the current time in
 * seconds. encodeParams then turns a parameter map into the body, which stays null until it is
 * called. getHeaders gives the transport headers, and getSdkHeaders gives the SDK fields that
 * subclasses extend and pass to encodeParams.
 */
package app.payment.model.message;

import app.tlv.util.RandomStrings;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import pl.teldator.autopay.sdk.model.APConfig;

/**
 * Class model of request
 */
public abstract class BaseRequest {

    /**
     * Charset name passed to URLEncoder for both keys and values.
     */
    public static final String UTF8_CHARSET = "UTF-8";

    public static final String ACCEPT_HEADER = "Accept";
    public static final String CONTENT_TYPE_HEADER = "Content-Type";

    public static final String MESSAGE_ID_HEADER = "MessageID";
    public static final String ORDER_ID_HEADER = "OrderID";
    public static final String SERVICE_ID_HEADER = "ServiceID";
    public static final String VERSION_SDK_HEADER = "VersionSDK";
    public static final String BM_HEADER = "BmHeader";

    public final String messageId;
    public final String signKey;
    public final String serviceKey;
    public final String sdkVersion;
    public final long timestamp;
    /**
     * Not final: encodeParams fills it after construction, and it is null before that call.
     */
    public String body;

    /**
     * serviceKey joins the base URL with the config path; the path constructor joins the base URL with the
     * given path instead.
     */
    public BaseRequest(@NonNull final APConfig config) {
        // Setup properties
        this.serviceKey = config.getHashAlgorithm() + config.getPath();
        // sdkVersion takes the config's service id, and signKey below takes its service key, which
        // getSdkHeaders later sends under ServiceID.
        this.sdkVersion = config.getServiceId();
        // Whole seconds since the epoch; integer division by 1000 truncates, so 12999 ms becomes
        // 12.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.messageId = RandomStrings.randomToken();
        this.signKey = config.getServiceKey();
    }

    /**
     * Used without a config: the given string becomes serviceKey as is, and sdkVersion and signKey
     * are empty strings, so getSdkHeaders sends an empty ServiceID.
     */
    public BaseRequest(@NonNull final String serviceKey) {
        // Setup properties
        this.serviceKey = serviceKey;
        this.sdkVersion = "";
        this.timestamp = System.currentTimeMillis() / 1000;
        this.messageId = RandomStrings.randomToken();
        this.signKey = "";
    }

    /**
     * Builds a form-encoded body. Entries with a null value are skipped, the rest are joined with
     * & in map iteration order, and each key and value is URL-encoded in UTF-8. For example, {a="x
     * y", b=null, c="1"} gives a=x+y&c=1, and an empty map gives an empty body.
     */
    public void encodeParams(@NonNull final Map<String, String> params) throws UnsupportedEncodingException {
        final StringBuilder builder = new StringBuilder();
        for (final Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() == null) {
                continue;
            }

            // The separator goes only between written pairs, so a skipped null entry never leaves
            // a stray &.
            if (builder.length() > 0) {
                builder.append("&");
            }

            builder.append(URLEncoder.encode(param.getKey(), UTF8_CHARSET));
            builder.append("=");
            builder.append(URLEncoder.encode(param.getValue(), UTF8_CHARSET));
        }

        this.body = builder.toString();
    }

    /**
     * Same as the config constructor, but joins getHashAlgorithm() with the given path instead of
     * the config path.
     */
    public BaseRequest(@NonNull final APConfig config,
                       @NonNull final String path) {
        // Setup properties
        this.serviceKey = config.getHashAlgorithm() + path;
        this.sdkVersion = config.getServiceId();
        this.timestamp = System.currentTimeMillis() / 1000;
        this.messageId = RandomStrings.randomToken();
        this.signKey = config.getServiceKey();
    }

    public LinkedHashMap<String, String> getHeaders() {
        // The anonymous LinkedHashMap keeps the headers in insertion order.
        return new LinkedHashMap<String, String>() {{
            put(BM_HEADER, "pay-bm");
            put(CONTENT_TYPE_HEADER, "application/x-www-form-urlencoded");
            put(ACCEPT_HEADER, "application/xml");
        }};
    }

    public LinkedHashMap<String, String> getSdkHeaders() {
        return new LinkedHashMap<String, String>() {{
            // Sends the version with dots replaced by underscores, giving 3_6.
            put(VERSION_SDK_HEADER, "3.6".replace(".", "_"));
            // The qualified this refers to the enclosing request, because inside the anonymous map
            // subclass a plain this would be the map itself.
            put(SERVICE_ID_HEADER, BaseRequest.this.signKey);
        }};
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getBody() {
        return body;
    }

}
