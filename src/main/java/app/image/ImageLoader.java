/*
 * Downloads and decodes one image off the main thread, then hands the bitmap, or null on any
 * failure, to a callback on the main thread; load checks the URL first and reports null at once
 * when it is invalid.
 */
package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.webkit.URLUtil;

import java.io.InputStream;
import java.net.URL;

public final class ImageLoader extends AsyncTask<String, Void, Bitmap> {
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    public BitmapCallback callback;

    public void load(BitmapCallback callback, String url) {
        this.callback = callback;

        if (URLUtil.isValidUrl(url)) {
            // An AsyncTask can be executed only once, so each load call needs a new ImageLoader.
            this.execute(url);
        } else {
            callback.onBitmapLoaded(null);
        }
    }

    @Override
    public Bitmap doInBackground(String... urls) {
        Bitmap image = null;

        try {
            URL url = new URL(urls[0]);
            try (InputStream stream = url.openStream()) {
                image = BitmapFactory.decodeStream(stream);
            }
        } catch (Exception ignore) {}

        return image;
    }

    @Override
    public void onPostExecute(Bitmap image) {
        if (callback != null) {
            callback.onBitmapLoaded(image);
        }
    }
}
