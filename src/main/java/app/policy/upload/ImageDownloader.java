/*
 * Downloads an image over HTTP with OkHttp and saves it to the small-policy path. downloadImage
 * formats the URL from the user id and hash and enqueues an asynchronous call. The shared callback
 * sends failures to onError and responses to handleResponse, which writes the body to disk and
 * reports onFileSaved. setListener must be called before downloadImage, because every outcome
 * calls the listener. These callbacks run on an OkHttp worker thread, not the UI thread.
 */
package app.policy.upload;

import java.io.File;
import java.io.IOException;

import app.policy.PolicyPaths;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class ImageDownloader implements ImageDownloadView {
    /**
     * The first placeholder takes the user id and the second takes the hash.
     */
    private static final String URL_FORMAT = " https://s3-eu-west-1.amazonaws.com/example-vehicle-insurance-bucket/%s/%s";

    private ImageDownloadListener listener;
    private Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            listener.onError();
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            handleResponse(response);
        }
    };
    private OkHttpClient httpClient;

    public ImageDownloader() {
        httpClient = new OkHttpClient();
    }

    private void handleResponse(final Response response) {
        // A non-2xx response is closed to release its connection, then reported as an error.
        if (!response.isSuccessful()) {
            response.close();
            listener.onError();
            return;
        }
        saveResponse(response);
    }

    private void saveResponse(Response response) {
        File downloadedFile = new File(PolicyPaths.smallPolicyPath());

        BufferedSink sink = null;
        try {
            sink = Okio.buffer(Okio.sink(downloadedFile));
            // Streams the body straight into the file instead of holding it all in memory.
            sink.writeAll(response.body().source());
            sink.close();
        } catch (IOException e) {
            listener.onError();
            return;
        } finally {
            if (sink != null) {
                try {
                    sink.close();
                } catch (IOException ignored) {
                }
            }
            // Closing the response in finally releases the body on both success and failure.
            response.close();
        }


        // Reached only after a successful write, because the catch block returns early.
        listener.onFileSaved(downloadedFile.getPath());
    }


    @Override
    public void setListener(ImageDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void downloadImage(String sha512, long userId) {
        String url = String.format(URL_FORMAT, userId, sha512);

        Request request = new Request.Builder().url(url).build();
        httpClient.newCall(request).enqueue(callback);
    }

    @Override
    public void init() {

    }

    @Override
    public void unit() {

    }
}
