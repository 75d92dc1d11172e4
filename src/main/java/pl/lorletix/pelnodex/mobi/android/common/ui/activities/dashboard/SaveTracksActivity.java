/*
 * The page's progress drives a progress bar that is shown when loading starts and hidden and reset
 * when it finishes. The title depends on the extras: with none it is the save-track title and no
 * page loads, otherwise "save_tracks_add_action" picks between the save and saved-tracks titles.
 * The completion receiver is registered only between onResume and onPause, so a broadcast that
 * arrives while the screen is paused is not received by it. Closing the naming dialog in any way
 * also finishes the activity, and back steps through the web history before leaving.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import java.net.MalformedURLException;
import java.net.URL;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.services.pelnodex24.tracks.TrackGeneratorService;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

/**
 * Shows the page from the "pelnodex24_url" extra. Track links open a naming dialog that starts
 * TrackGeneratorService, and the screen closes when that service broadcasts sendTrackAction.
 */
public class SaveTracksActivity extends BaseSettingsActivity {

    private ExWebView webView;
    private ProgressBar progressBar;

    /**
     * Set in onResume and used in onPause, which relies on onResume always running before onPause.
     */
    private LocalBroadcastManager broadcastManager;
    /**
     * Any sendTrackAction broadcast closes the screen, whatever slot or name the service handled.
     */
    private BroadcastReceiver trackSentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLog.debug("SaveTracksActivity - send track success - reload");
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_tracks);

        // Must run before the clients are set below, since they use webView and progressBar.
        findUI();

        final Toolbar toolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.menu_messages);
        // Despite the name, on Honeycomb and later this puts the WebView on a software layer.
        enableHardwareLayer();
        this.webView.setWebChromeClient(new WebChromeClient() {
            // WebView reports progress from 0 to 100, which feeds the bar directly.
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
            }
        });

        this.webView.setWebViewClient(new WebViewClient() {
            // The bar is hidden and reset to 0, so the next page's progress starts from empty.
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);
                super.onPageFinished(view, url);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    URL uri = new URL(url);
                    String path = uri.getPath();
                    String[] split = path.split("/");
                    AppLog.debug("Clicked url: " + uri);
                    // links of the form /track/<slot> open the save dialog instead of navigating
                    if ("tracks.example".equals(uri.getHost()) && split.length >= 3 && "track".equals(split[1])) {
                        int id = Integer.parseInt(split[2]);
                        AppLog.info("SaveTracksActivity => " + uri.getHost() + " => " + uri.getPath() + " : " + id);
                        showSaveTrackDialog(id);
                        return true;
                    }
                } catch (MalformedURLException | NumberFormatException e) {
                    AppLog.error(e);
                }
                // Links that are not intercepted fall back to WebViewClient's default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Without extras no page is loaded and only the title is set.
        if (getIntent() == null || getIntent().getExtras() == null) {
            setTitle(R.string.statistics_save_track);
        } else {
            Bundle extras = getIntent().getExtras();
            String url = extras.getString("pelnodex24_url");
            // A missing flag reads as false and selects the saved-tracks title.
            boolean addAction = extras.getBoolean("save_tracks_add_action");
            AppLog.debug("SaveTracksActivity: " + url);
            // With a null or blank URL, loadPage finishes the activity, but this method still goes
            // on to set the title.
            loadPage(url);
            if (addAction) {
                setTitle(R.string.statistics_save_track);
            } else {
                setTitle(R.string.statistics_saved_tracks);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(trackSentReceiver, new IntentFilter(TrackGeneratorService.sendTrackAction));
    }

    @Override
    protected void onPause() {
        super.onPause();
        broadcastManager.unregisterReceiver(trackSentReceiver);
    }

    private void findUI() {
        this.webView = (ExWebView) findViewById(R.id.message_webView);
        this.progressBar = (ProgressBar) findViewById(R.id.message_progress);
    }

    private void loadPage(final String url) {
        // A colour of 0 is fully transparent, so the layout behind shows through the WebView.
        this.webView.setBackgroundColor(0);
        if (url == null || url.trim().equals("")) {
            finish();
            return;
        }
        // Posting defers the load to the view's message queue, after the rest of onCreate has run.
        this.webView.post(new Runnable() {
            public void run() {
                if (webView != null) {
                    webView.loadUrl(url);
                }
            }
        });
    }


    /**
     * Back first steps through the WebView's history and leaves the screen only when there is no
     * earlier page.
     */
    public void onBackPressed() {
        if (this.webView.canGoBack()) {
            this.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @SuppressLint(value = {"NewApi", "InlinedApi"})
    private void enableHardwareLayer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Asks for a track name for the slot taken from the clicked link and starts
     * TrackGeneratorService with "extra-id-slot" and "extra-track-name".
     */
    private void showSaveTrackDialog(final int slot) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,
                R.style.AppCompatDialogStyle);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_editext, null, false);
        builder.setView(dialogView);
        builder.setPositiveButton(getString(R.string.dialog_save_track),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        View v = dialogView.findViewById(R.id.dialog_editText);
                        String name = "";
                        // If the layout has no dialog_editText view, the name stays empty and no
                        // service is started.
                        if (v != null) {
                            name = ((EditText) v).getText().toString();
                        }
                        // An empty name starts nothing. The standard AlertDialog positive button
                        // still closes the dialog, which then finishes the activity.
                        if (!TextUtils.isEmpty(name)) {
                            Intent intent = new Intent(SaveTracksActivity.this, TrackGeneratorService.class);
                            intent.putExtra("extra-id-slot", slot);
                            intent.putExtra("extra-track-name", name);
                            // When the service broadcasts sendTrackAction, trackSentReceiver also
                            // finishes this screen if it is still resumed.
                            startService(intent);
                            dialog.dismiss();
                        }
                    }
                });
        // This runs on every dismissal, including Save, back and touching outside, because the
        // builder is left cancelable. So closing the dialog always ends the activity.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                finish();
            }
        });
        builder.show();
    }
}
