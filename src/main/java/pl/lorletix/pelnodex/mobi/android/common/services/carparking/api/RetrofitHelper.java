package pl.lorletix.pelnodex.mobi.android.common.services.carparking.api;

import com.squareup.okhttp.OkHttpClient;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.client.Response;

/**
 * Holds one RetrofitBaseApi for a base URL. Each call creates a new RetrofitErrorHandler, so every
 * request has its own retry count.
 */
public class RetrofitHelper {

	private RetrofitBaseApi retrofit;

	public RetrofitHelper(String baseUrl) {
		retrofit = new RestAdapter.Builder()
				.setEndpoint(baseUrl)
				.setClient(new OkClient(new OkHttpClient()))
				.build().create(RetrofitBaseApi.class);
	}

	/**
	 * Method that starts a request to open file with given name
	 */
	public void requestFile(String path, String fileName, Callback<Response> callbackResponse) {
		// The instance need not be kept, because its constructor starts the request.
		new RetrofitErrorHandler(path, fileName, callbackResponse, retrofit, RetrofitRequestType.FILE);
	}

	/**
	 * Method that requests the header of the given file
	 */
	public void requestHeader(String path, String fileName, Callback<Response> callbackResponse) {
		new RetrofitErrorHandler(path, fileName, callbackResponse, retrofit, RetrofitRequestType.HEADER);
	}
}
