/*
 * Shows a message screen with a toolbar, a progress bar and a web view, and fills the web view
 * either by loading a URL or by inserting text into an HTML template read from a raw resource.
 * Callers start it through show or showWithType, which put the title, text, URL and message type
 * into intent extras under the key constants. onCreate reads those extras back and passes them to
 * loadContent. The two web view clients drive the progress bar: it appears when a page starts,
 * follows the load progress, and is hidden and reset when the page finishes. Back first walks the
 * web view's history before closing the screen.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.log2.AppLogger;
import app.ui.widgets.BaseActivity;
import app.ui.widgets.ScreenUtils;
import app.util4.ResourceUtils;
import pl.lorletix.libraries.network.model.TextMessage;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.ExWebView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class MessageActivity extends BaseActivity {

    private ProgressBar progressBar;
    private ExWebView webView;
    /**
     * showWithType writes the extras under these keys and onCreate reads them back; the type
     * travels as the int from MessageType.getValue, not as the enum.
     */
    public final static String titleKey = "message_title";
    public final static String textKey = "message_text";
    public final static String urlKey = "message_url";
    public final static String typeKey = "message_type";


    /**
     * The software layer type is set only from Honeycomb on; the annotation keeps lint quiet about
     * the newer constants on older targets.
     */
    @SuppressLint({"NewApi", "InlinedApi"})
    private void useSoftwareLayer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        Toolbar toolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is only set once setSupportActionBar has run on the line above, so
        // these calls must stay after it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.message);

        webView = (ExWebView) findViewById(R.id.message_webView);
        progressBar = (ProgressBar) findViewById(R.id.message_progress);


        // This must run after webView is assigned above, because it dereferences the field.
        useSoftwareLayer();

        webView.setWebChromeClient(new WebChromeClient() {

            public void onProgressChanged(WebView view, int progress) {
                // The chrome client reports progress from 0 to 100, which is copied straight into
                // the bar.
                progressBar.setProgress(progress);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden and set back to 0 so the next page load starts from an empty
                // bar.
                progressBar.setVisibility(View.GONE);
                progressBar.setProgress(0);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(View.VISIBLE);
            }
        });


        // With no extras nothing is loaded and the screen keeps the generic title.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle createBundle = getIntent().getExtras();
            String title = createBundle.getString(titleKey);
            String text = createBundle.getString(textKey);
            String url = createBundle.getString(urlKey);
            // getInt returns 0 when the type extra is absent; here the decoded type is only used
            // in the debug log.
            TextMessage.MessageType messageType = TextMessage.MessageType
                    .valueOf(createBundle.getInt(typeKey));
            AppLogger
                    .logDebug("MessageActivity: " + title + ", " + text + ", " + url + ", " + messageType);
            loadContent(title, text, url);
            // The message title replaces the generic title set earlier in onCreate.
            setTitle(title);
        } else {
            setTitle(R.string.message);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back steps through pages opened inside the web view before it leaves the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Same as showWithType with the NORMAL message type.
     */
    public static void show(Activity activity, String url, String title, String text) {
        showWithType(activity, url, title, text, TextMessage.MessageType.NORMAL);
    }

    public static void showWithType(Activity activity, String url, String title, String text,
                                    TextMessage.MessageType type) {
        Intent i = new Intent(activity, MessageActivity.class);
        i.putExtra(titleKey, title);
        i.putExtra(textKey, text);
        i.putExtra(urlKey, url);
        i.putExtra(typeKey, type.getValue());
        activity.startActivity(i);
        // The slide-in transition is applied to the calling activity right after the start
        // request.
        ScreenUtils.applySlideInRight(activity);
    }

    private void loadContent(String title, String text, final String url) {
        // Fully transparent, so whatever lies behind the web view shows through.
        webView.setBackgroundColor(0x00000000);
        // A null, empty or whitespace-only URL selects text mode. For example, text "Hello"
        // becomes "<p>Hello</p>", text that already contains "<p>" anywhere is used unchanged, and
        // null text becomes "<p></p>".
        if (url == null || url.trim().equals("")) {
            String content = text != null ? text : "";
            String format = "<p>";
            if (!content.contains(format)) {
                content = format + content + "</p>";
            }
            String body = ResourceUtils.readRawResource(this, R.raw.text_message);
            // String.replace swaps every "[%text]" placeholder in the template, not just the first
            // one.
            body = body.replace("[%text]", content);
            webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null);

        } else {
            // The URL load is posted to the web view's queue, so it runs after the current UI
            // pass; the runnable reads the web view again through getWebView and skips the load if
            // it is null.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (getWebView(MessageActivity.this) != null) {
                        getWebView(MessageActivity.this).loadUrl(url);
                    }
                }
            });
        }
    }

    public static ProgressBar getProgressBar(MessageActivity ma) {

        return ma.progressBar;
    }

    public static ExWebView getWebView(MessageActivity ma) {
        return ma.webView;
    }


    @Override
    public int provideAnalyticsId() {
        return -1;
    }
}
