/*
 * Shows a point-of-interest page in a web view and lets the user start navigation to that point.
 * onCreate reads the page address and coordinates from the launching intent's extras, closes at
 * once if the extras or the address are missing, wires the web view's callback and client, and
 * defers the page load. The stored coordinates are read again only by onNavigateTo, which hands
 * them to the event bus as a single waypoint and closes with RESULT_OK.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import java.util.Arrays;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import app.events2.EventBus;
import app.drive.geocode.CalculateWaypointEvent;
import pl.lorletix.libraries.geocode.GeocodeAdapter;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.GeocodeDescription;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.PoiInfoCallback;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import app.util2.OrientationUtil;

public class PoiInfoActivity extends AbstractActivity implements PoiInfoCallback {

    /**
     * Intent extra keys; URL is required, while a missing LATITUDE or LONGITUDE falls back to 0.
     */
    public static final String URL = "poi_info_url";
    public static final String LATITUDE = "poi_info_latitude";
    public static final String LONGITUDE = "poi_info_longitude";

    private Coordinates coordinates;
    private ExWebView poi_webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_info);

        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return;
        }

        String url = bundle.getString(URL);
        coordinates = new Coordinates();
        coordinates.setLatitude(bundle.getDouble(LATITUDE, 0));
        coordinates.setLongitude(bundle.getDouble(LONGITUDE, 0));

        if (url == null) {
            finish();
            return;
        }

        poi_webview = (ExWebView) findViewById(R.id.poiInfo_webview);
        poi_webview.setBackgroundColor(Color.TRANSPARENT);

        poi_webview.setPoiInfoCallback(this);

        // Posting queues the load behind the rest of onCreate, so the WebViewClient set below is
        // already in place when the first page starts and the progress bar can react to it.
        poi_webview.post(new Runnable() {
            @Override
            public void run() {
                loadPoiUrl(url);
            }
        });

        poi_webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setLoadingVisible(true);
            }

            @Override
            public void onPageFinished(final WebView view, String url) {
                super.onPageFinished(view, url);
                setLoadingVisible(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Link handling is left to the web view's own overrideUrl; returning true keeps
                // the WebView from loading the link itself.
                return poi_webview.overrideUrl(view, url);
            }
        });

        // Locks the screen to the orientation family it was opened in; the sensor variants still
        // allow the 180-degree flip within that family.
        if (OrientationUtil.getActivityOrientation(this) == OrientationUtil.Orientation.PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

    }

    private void loadPoiUrl(String url) {
        if (poi_webview != null && url != null) {
            Logger.d("PoiInfoActivity - loadPage: " + url);
            poi_webview.loadUrl(url);
        }
    }

    /**
     * Called through PoiInfoCallback, letting the web view close this screen.
     */
    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * The bar is looked up on each call; INVISIBLE rather than GONE keeps its space in the layout.
     */
    private void setLoadingVisible(boolean visible) {
        ProgressBar bar = (ProgressBar) findViewById(R.id.poiInfo_progressBar);
        bar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPoiEvent(int eventId, String eventName) {

    }

    @Override
    public List<String> getPoiNames() {
        return null;
    }

    @Override
    public void onPoiStatus(String status) {

    }

    @Override
    public void onPoiCode(int code) {

    }

    /**
     * Wraps the saved coordinates in one GeocodeAdapter, posts the route request to the event bus,
     * then returns RESULT_OK to the caller and closes.
     */
    public void onNavigateTo(View view) {
        GeocodeDescription point = new GeocodeDescription();
        point.setCoordinates(coordinates);

        EventBus.postEvent(new CalculateWaypointEvent(Arrays.asList(new GeocodeAdapter(point))), false);

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Steps back through the web view's own history first and closes the screen only when there is
     * no earlier page.
     */
    public void onBackClick(View view) {
        if (poi_webview != null && poi_webview.canGoBack()) {
            poi_webview.goBack();
        } else {
            finish();
        }
    }

    public void onClose(View view) {
        finish();
    }
}
