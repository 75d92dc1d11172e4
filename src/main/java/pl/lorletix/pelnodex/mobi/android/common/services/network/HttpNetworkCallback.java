package pl.lorletix.pelnodex.mobi.android.common.services.network;

/**
 * Listener of HttpNetworkService, called on its worker threads: a text body with its content type,
 * encoding and URL, an image body as bytes, or the text of an error.
 */
public interface HttpNetworkCallback {

    void onSuccess(String content, String contentType, String encoding, String url);

    void onImageSuccess(byte[] content, String contentType, String encoding);

    void onError(String message);
}
