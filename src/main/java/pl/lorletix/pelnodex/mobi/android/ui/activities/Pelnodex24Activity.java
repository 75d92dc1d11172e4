/*
 * Shows a web page in an in-app web view and turns taps on track links into a save-track flow. The
 * start URL comes from the launching intent's "pelnodex24_url" extra; a blank or absent value
 * closes the activity. When a tapped link points at a track on pelnodex24.pl, a dialog asks for a
 * name and hands the track id and name to TrackGeneratorService. While the activity is resumed, a
 * local broadcast with that service's send-track action reloads the page.
 */
package pl.lorletix.pelnodex.mobi.android.ui.activities;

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
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import java.net.MalformedURLException;
import java.net.URL;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.services.pelnodex24.tracks.TrackGeneratorService;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.BaseSettingsActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class Pelnodex24Activity extends BaseSettingsActivity {

    private ExWebView webView;
    private ProgressBar progressBar;

    /**
     * Registered only between onResume and onPause, so a broadcast sent while the activity is
     * paused is not seen and causes no reload.
     */
    private BroadcastReceiver trackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //reload current url to display track is visible
            AppLog.log("Pelnodex24 - send track success - reload");
            webView.reload();
        }
    };

    private LocalBroadcastManager broadcastManager;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pelnodex24);
        webView = (ExWebView) findViewById(R.id.message_webView);
        progressBar = (ProgressBar) findViewById(R.id.message_progress);
        enableSoftwareLayer();
        setSupportActionBar((Toolbar) findViewById(R.id.pelnodex_toolbar));

        // Feeds load progress, 0 to 100, into the progress bar that onPageStarted shows and
        // onPageFinished hides.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }
        });

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(final WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                // Resetting to 0 makes the next load start the bar from empty rather than from the
                // last value.
                progressBar.setProgress(0);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(final WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }

            // Returning true keeps the web view from loading the URL itself, so a track link only
            // opens the dialog.
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                boolean load = true;
                try {
                    URL clickedUrl = new URL(url);
                    String[] paths = clickedUrl.getPath().split("/");
                    AppLog.log("Clicked url: " + clickedUrl);

                    // The host must match exactly, so a link on another host, even a subdomain,
                    // loads as a normal page.
                    if ("pelnodex24.pl".equals(clickedUrl.getHost()) && paths.length >= 3 && "track".equals(paths[1])) {
                            int id = Integer.parseInt(paths[2]);
                            AppLog.logInfo("Pelnodex24Activity => " + clickedUrl.getHost() + " => " + clickedUrl.getPath() + " : " + id);
                            showSaveTrackDialog(id);
                            return load;
                    }

                } catch (MalformedURLException e) {
                    // A bad URL or a non-numeric id is only logged, and the link then loads
                    // normally through the default handling below.
                    AppLog.logException(e);
                } catch (NumberFormatException e) {
                    AppLog.logException(e);
                }

                return super.shouldOverrideUrlLoading(view, url);
            }


        });


        // With no extras, openUrl is never called and the web view stays empty.
        if(getIntent() != null && getIntent().getExtras() != null){
            String url = getIntent().getExtras().getString("pelnodex24_url");
            AppLog.log("Pelnodex24Activity: " + url);
            openUrl(url);
        }

        setTitle(R.string.menu_pelnodex24);
    }


    @Override
    protected void onResume() {
        super.onResume();
        broadcastManager = LocalBroadcastManager.getInstance(this);
        // Paired with the unregister in onPause; the manager is fetched here so onPause always has
        // the instance used for registering.
        broadcastManager.registerReceiver(trackReceiver, new IntentFilter(TrackGeneratorService.sendTrackAction));
    }

    @Override
    protected void onPause() {
        super.onPause();
        broadcastManager.unregisterReceiver(trackReceiver);
    }

    private void openUrl(final String url) {
        // A color value of 0 is fully transparent, letting the layout behind show until the page
        // paints.
        webView.setBackgroundColor(0);
        if(url == null || url.trim().equals("")){
            finish();
        }else{
            // Posting defers the load to the view's message queue, after the current layout work.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if(webView != null){
                        webView.loadUrl(url);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Walks back through the web view's history first and leaves the activity only when none
        // is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @SuppressLint({"NewApi", "InlinedApi"})
    private void enableSoftwareLayer() {
        // Layer types exist from API 11; on older devices the web view keeps its default
        // rendering.
        boolean layerTypeSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
        if (layerTypeSupported) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * The slot is the id parsed from the track link and is passed on unchanged as "extra-id-slot".
     */
    private void showSaveTrackDialog(final int slot) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatDialogStyle);
        final View dialogView = getLayoutInflater().inflate(R.layout.dialog_editext, null, false);
        builder.setView(dialogView);
        builder.setPositiveButton(getString(R.string.dialog_save_track), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String editText = "";

                View edit = dialogView.findViewById(R.id.dialog_editText);
                if (edit != null) {
                    editText = ((EditText) edit).getText().toString();
                }
                // An empty name starts nothing, so the service always receives a non-empty
                // "extra-track-name".
                if (!TextUtils.isEmpty(editText)) {
                    Intent intent = new Intent(Pelnodex24Activity.this, TrackGeneratorService.class);
                    intent.putExtra("extra-id-slot", slot);
                    intent.putExtra("extra-track-name", editText);
                    startService(intent);
                    dialog.dismiss();
                }
            }
        });
        // Any dismissal, whether after saving, on cancel or on back, finishes the activity, so the
        // web page closes once the dialog is gone.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dialog.dismiss();
                Pelnodex24Activity.this.finish();
            }
        });
        builder.show();
    }

}
