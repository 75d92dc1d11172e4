/*
 * Sends a request in the background and reports the result through ResultCallback. requestAsync
 * hands the work to performRequest on an executor thread. performRequest posts a signed request
 * through PostConnection, checks certificate pins after connecting, reads the response and parses
 * it with ResponseParser into the class given at construction. Failures become callback calls:
 * onStart for missing pins or SSL errors, and onError with a type chosen by the exception.
 */
package net.jalnobex;

import app.payment.callback2.ResultCallback;
import app.payment.model.PaymentError;
import app.payment.model.message.BaseRequest;
import app.payment.model.message.BaseResponse;
import app.payment.model.type.ErrorDescription;
import app.payment.model.type.ErrorType;
import app.payment.util.SdkLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;

import app.tlv.util.CertificatePinning;
import app.tlv.util.PostConnection;

import pl.teldator.autopay.sdk.model.exceptions.APResponseException;

public class ApiClient<T extends BaseResponse> {
    public final Class<T> type;
    public final ResponseParser<T> parser = new ResponseParser<>();

    public ApiClient(Class<T> klass) {
        this.type = klass;
    }

    /**
     * Runs on the executor thread, so every callback method is called from that thread.
     */
    private void performRequest(ResultCallback<T> callback, BaseRequest request) {
        try {
            // No request is sent until pinned certificate hashes are available
            List<String> pins = CertificatePinning.pinnedHashes;
            if (pins == null || pins.isEmpty()) {
                callback.onStart();
            } else {
                // The service key is used as the request URL, the same value that RequestSigner
                // signs.
                PostConnection connection = new PostConnection(request.getServiceKey());
                HttpsURLConnection conn = connection.prepare(request);
                String response;
                try {
                    conn.connect();
                    // Pins are checked after connecting and before the body is read; on a mismatch
                    // the SSLException skips parsing.
                    CertificatePinning.checkPins(conn);
                    response = readResponse(conn);
                } finally {
                    // Always disconnects, even when the pin check or reading fails.
                    conn.disconnect();
                }
                // onSuccess is inside the try, so an exception thrown by the callback reaches the
                // final catch and leads to onError.
                callback.onSuccess(this.parser.parse(response, this.type));
            }
        } catch (SSLException e) {
            SdkLogger.logIfEnabled("HttpClient", "SSL error: ", e);
            callback.onStart();
        } catch (APResponseException e2) {
            if (e2.getName() == null || e2.getDescription() == null) {
                SdkLogger.logIfEnabled("HttpClient", "Error response: ", e2);
            } else {
                SdkLogger.log("HttpClient", e2.getName() + " " + e2.getDescription());
            }
            // GENERAL_ERROR carries the server's name and description; otherwise PARSING_ERROR is
            // used with a fixed description.
            if (e2.hasNameAndDescription()) {
                callback.onError(new PaymentError(ErrorType.GENERAL_ERROR, e2.getName() + " " + e2.getDescription()));
            } else {
                callback.onError(new PaymentError(ErrorType.PARSING_ERROR, ErrorDescription.PARSING_ERROR_DESCRIPTION));
            }
        } catch (Exception e3) {
            SdkLogger.logIfEnabled("HttpClient", "Problem with connection: ", e3);
            callback.onError(new PaymentError(ErrorType.CONNECTION_ERROR, e3.getMessage()));
        }
    }

    /**
     * Joins the lines with no separators, because readLine drops line endings, and decodes with
     * the platform default charset.
     */
    public final String readStream(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder out = new StringBuilder();
        while (true) {
            String tmp = reader.readLine();
            if (tmp != null) {
                out.append(tmp);
            } else {
                return out.toString();
            }
        }
    }

    /**
     * Only 200, 201 and 202 count as success. Any other code reads the error stream and throws the
     * exception that the parser builds from it.
     */
    public final String readResponse(HttpsURLConnection connection) throws IOException, APResponseException {
        switch (connection.getResponseCode()) {
            case 200:
            case 201:
            case 202:
                return readStream(connection.getInputStream());
            default:
                String error = readStream(connection.getErrorStream());
                throw this.parser.toException(error);
        }
    }

    /**
     * Returns at once, and the outcome arrives only through the callback.
     */
    public void requestAsync(final BaseRequest request, final ResultCallback<T> callback) {
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.submit(new Runnable() {
            @Override
            public final void run() {
                performRequest(callback, request);
            }
        });
    }
}
