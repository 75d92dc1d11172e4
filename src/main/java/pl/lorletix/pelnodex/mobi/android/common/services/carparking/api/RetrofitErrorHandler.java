/*
 * Runs one file or header request through RetrofitBaseApi and retries it on network or HTTP
 * failures before the caller's callback hears about them. The constructor starts the request at
 * once, choosing requestFile or requestHeader by type, and every attempt gets errorhandleResponse
 * instead of the caller's callback. That wrapper passes successes straight through. On a NETWORK
 * or HTTP error it posts the same request again after DELAY, reusing the stored path, fileName and
 * type, until retries exceeds MAX_NUM_RETRIES. Each instance serves a single request, since its
 * counter is never reset.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.api;

import android.os.Handler;

import java.net.SocketTimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RetrofitErrorHandler {

	/**
	 * Milliseconds, as passed to Handler.postDelayed before each new attempt.
	 */
	private static final long DELAY = 5000;
	private static final int MAX_NUM_RETRIES = 3;

	private String path;
	private String fileName;
	private Callback<Response> callbackResponse;
	private RetrofitBaseApi retrofitApi;

	/**
	 * Counts the retryable failures of this request alone and is raised once per such failure.
	 */
	private AtomicInteger retries;
	private RetrofitRequestType type;

	private Callback<Response> errorhandleResponse = new Callback<Response>() {
		@Override
		public void success(Response response, Response _response) {
			Logger.info("RetrofitHelper success - URL: " + response.getUrl());
			callbackResponse.success(response, _response);
		}

		@Override
		public void failure(RetrofitError retrofitError) {
			Logger.info("RetrofitHelper failure - KIND: " + retrofitError.getKind() + " , URL: "
					+ retrofitError.getUrl() + " fileName: " + fileName);

			// retry when network or HTTP error
			if (retrofitError.getKind() == RetrofitError.Kind.NETWORK || retrofitError.getKind() == RetrofitError.Kind.HTTP) {
				// A timeout arrives as a NETWORK error, so it is only logged here and is still
				// retried below.
				if (retrofitError.getCause() instanceof SocketTimeoutException) {
					Logger.info("RetrofitHelper connection timeout " );
				}

				// With a limit of 3, failures one to three each schedule another attempt and the
				// fourth goes to the caller, so a request is sent at most four times.
				final int currRetry = retries.incrementAndGet();
				if (currRetry <= MAX_NUM_RETRIES) {
					Logger.info("RetrofitHelper retrying with delay: " + DELAY );
					// new Handler() binds to the Looper of the thread running this callback, so
					// the retry is posted back onto that thread.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							switch (type) {
							case FILE:
								// Passing errorhandleResponse again keeps later failures counted
								// by this same instance.
								retrofitApi.requestFile(fileName, path, errorhandleResponse);
								break;
							case HEADER:
								retrofitApi.requestHeader(fileName, path, errorhandleResponse);
								break;
							default:
								break;
							}
						}
					}, DELAY);
				} else {
					Logger.info("RetrofitHelper has no more retries "  );
					callbackResponse.failure(retrofitError);
				}
			} else {
				// Other kinds, such as CONVERSION or UNEXPECTED, reach the caller at once with no
				// retry.
				callbackResponse.failure(retrofitError);
			}
		}
	};

	public RetrofitErrorHandler(String path, String fileName, Callback<Response> callbackResponse, RetrofitBaseApi retrofitApi, RetrofitRequestType type) {
		this.path = path;
		this.fileName = fileName;
		this.callbackResponse = callbackResponse;
		this.retrofitApi = retrofitApi;
		this.type = type;
		this.retries = new AtomicInteger();
		retries.set(0);

		if (type == RetrofitRequestType.FILE) {
			requestFile(path, fileName, callbackResponse);
		} else if (type == RetrofitRequestType.HEADER) {
			requestHeader(path, fileName, callbackResponse);
		}
	}

	/**
	 * Method that starts a request to open file with given name
	 */
	private void requestFile(String path, String fileName, Callback<Response> callbackResponse) {
		this.path = path;
		this.fileName = fileName;
		this.callbackResponse = callbackResponse;
		this.type = RetrofitRequestType.FILE;

		Logger.info("RetrofitHelper requestFile - path: " + path + " fileName: " + fileName );
		retrofitApi.requestFile(fileName, path, errorhandleResponse);
	}

	/**
	 * Method that requests the header of the given file
	 */
	private void requestHeader(String path, String fileName, Callback<Response> callbackResponse) {
		this.path = path;
		this.fileName = fileName;
		this.callbackResponse = callbackResponse;
		this.type = RetrofitRequestType.HEADER;

		Logger.info("RetrofitHelper requestHeader - path: " + path + " fileName: " + fileName + "  pth '" + path + "/" + fileName );
		retrofitApi.requestHeader(fileName, path, errorhandleResponse);
	}
}
