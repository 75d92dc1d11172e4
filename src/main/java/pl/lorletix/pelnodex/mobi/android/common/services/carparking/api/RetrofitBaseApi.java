package pl.lorletix.pelnodex.mobi.android.common.services.carparking.api;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.GET;
import retrofit.http.HEAD;
import retrofit.http.Path;

/**
 * Parking data files of the server: GET for a file, HEAD for its headers (its Content-Length tells
 * whether the stored copy is current). The path keeps its slashes; the file name is URL-encoded.
 */
public interface RetrofitBaseApi {

	@GET("/{path}/{fileName}")
	void requestFile(@Path("fileName") String fileName, @Path(value = "path", encode = false) String path, Callback<Response> callback);

	@HEAD("/{path}/{fileName}")
	void requestHeader(@Path("fileName") String fileName, @Path(value = "path", encode = false) String path, Callback<Response> callback);
}
