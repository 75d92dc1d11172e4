package pl.lorletix.pelnodex.mobi.android.common.ads.skin;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.runtime.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

/**
 * The images of one ad campaign ("skin"). load fetches every image of the list from the banner
 * server (campaign id and slot) off the main thread and then tells the listeners whether all of
 * them arrived. The id and token identify the skin that was loaded last.
 */
public class AdSkin {

    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    private final List<AdImage> images = new ArrayList<>();
    private final List<SkinListener> listeners = new ArrayList<>();
    private long campaignId;
    private String token;

    public List<AdImage> getImages() {
        return images;
    }

    public long getCampaignId() {
        return campaignId;
    }

    public boolean isSame(long campaignId, String token) {
        return this.campaignId == campaignId && (token == null ? this.token == null : token.equals(this.token));
    }

    public void addListener(SkinListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(SkinListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void load(final long campaignId, final String token) {
        final List<AdImage> toLoad = new ArrayList<>(images);
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                boolean complete = true;
                for (AdImage image : toLoad) {
                    final Bitmap bitmap = download(campaignId, image);
                    if (bitmap == null) {
                        complete = false;
                        break;
                    }
                    image.setBitmap(bitmap);
                }
                // The id and token change only with a complete skin, so a failed one is loaded
                // again on the next campaign response.
                if (complete) {
                    AdSkin.this.campaignId = campaignId;
                    AdSkin.this.token = token;
                }
                final List<SkinListener> current;
                synchronized (listeners) {
                    current = new ArrayList<>(listeners);
                }
                for (SkinListener listener : current) {
                    if (complete) {
                        listener.onSkinCompleted(AdSkin.this);
                    } else {
                        listener.onSkinFailed();
                    }
                }
            }
        });
    }

    private static Bitmap download(long campaignId, AdImage image) {
        HttpURLConnection connection = null;
        try {
            final String url = String.format(AppConfig.BANNER_URL_FORMAT, campaignId, image.getSlot().name().toLowerCase(Locale.US));
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            final InputStream input = connection.getInputStream();
            try {
                final Bitmap bitmap = BitmapFactory.decodeStream(input);
                return bitmap == null ? null : Bitmap.createScaledBitmap(bitmap, image.getWidth(), image.getHeight(), true);
            } finally {
                input.close();
            }
        } catch (Exception e) {
            AppLog.log("AdSkin - image not loaded", e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
