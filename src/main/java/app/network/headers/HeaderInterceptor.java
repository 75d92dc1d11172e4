/*
 * OkHttp interceptor that adds identity headers to each request: user agent, installation id,
 * advertising id and API key. Each value is read from its provider when the request is made. A
 * value is added only if it is non-empty and passes StringValidator; otherwise that header is
 * skipped and the request still goes ahead.
 */
package app.network.headers;

import android.text.TextUtils;

import cloud.priravo.sdk.internal.interfaces.PlatformIdentifier;

import androidx.annotation.NonNull;

import app.sdk.core.apikey.ApiKeyProvider;
import app.util.StringValidator;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private final PlatformIdentifier platformIdentifier;
    private final ApiKeyProvider apiKeyProvider;

    public HeaderInterceptor(PlatformIdentifier platformIdentifier, ApiKeyProvider apiKeyProvider) {
        this.platformIdentifier = platformIdentifier;
        this.apiKeyProvider = apiKeyProvider;
    }

    /**
     * TextUtils.isEmpty treats null as empty, so a null or "" value is rejected before
     * StringValidator runs.
     */
    private boolean isValidHeaderValue(String headerValue) {
        return !TextUtils.isEmpty(headerValue) && StringValidator.isValid(headerValue);
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // Starts from a copy of the original headers, so headers set by the caller are kept.
        Headers.Builder headers = original.headers().newBuilder();

        String userAgent = platformIdentifier.getSafeUserAgent();

        if (isValidHeaderValue(userAgent)) {
            // add appends rather than replaces, so a User-Agent already on the request stays
            // alongside this one.
            headers.add("User-Agent", userAgent);
        }

        String installationId = platformIdentifier.getDeviceInstallationIdentifier();

        if (isValidHeaderValue(installationId)) {
            headers.add("X-iid", installationId);
        }

        String advertisingId = platformIdentifier.getAdvertiserIdentifier();

        if (isValidHeaderValue(advertisingId)) {
            headers.add("X-aid", advertisingId);
        }

        String apiKey = apiKeyProvider.getAppKey();

        if (isValidHeaderValue(apiKey)) {
            headers.add("X-Api-Key", apiKey);
        }

        Headers builtHeaders = headers.build();

        // newBuilder keeps the original method, URL and body; only the header set is swapped.
        Request.Builder builder = original.newBuilder().headers(builtHeaders);
        Request request = builder.build();

        return chain.proceed(request);
    }
}
