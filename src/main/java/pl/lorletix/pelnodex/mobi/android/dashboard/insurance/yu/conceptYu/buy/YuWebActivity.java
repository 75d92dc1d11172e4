/*
 * Shows a URL passed in the intent inside a WebView with DOM storage and JavaScript enabled,
 * hiding a progress bar when a page finishes loading. It optionally sets the title from a string
 * resource and shows an infolinia icon only when the launch flag is set. Tapping that icon opens
 * YuInfoliniaInactiveActivity with this class's simple name as the source. Every finish, including
 * the back arrow, reports RESULT_OK.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.widgets.BaseActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia.YuInfoliniaInactiveActivity;

public class YuWebActivity extends BaseActivity {

    public static final String WEB_VIEW_URL_KEY = "webViewUrl";
    public static final String TITLE_RES_KEY = "name";
    public static final String INFOLINIA_ACTIVE_KEY = "infolinia_active";
    public static final String VEHICLE_ID_KEY = "vehicle_id";

    public WebView webView;
    public TextView topBarTitle;
    public ProgressBar progressBar;
    public ImageView rightActionImage;

    /**
     * Built once in onCreate and reused on every icon tap.
     */
    private Intent infoliniaIntent;

    private void bindViews() {
        webView = (WebView) findViewById(R.id.web_view);
        topBarTitle = (TextView) findViewById(R.id.topBarTitle);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        rightActionImage = (ImageView) findViewById(R.id.yuRightActionImage);
    }

    private void setupClickListeners() {
        rightActionImage.setOnClickListener(view -> onInfoliniaClick(view));
        findViewById(R.id.yuBackArrow).setOnClickListener(view -> onBackArrowClick(view));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_web);
        bindViews();
        setupClickListeners();
        infoliniaIntent = new Intent(this, YuInfoliniaInactiveActivity.class);
        infoliniaIntent.putExtra(YuInfoliniaInactiveActivity.sourceIdExtraKey, this.getClass().getSimpleName());
        // A missing vehicle id is sent as 0.
        infoliniaIntent.putExtra(YuInfoliniaInactiveActivity.vehicleIdKey, getIntent().getLongExtra(VEHICLE_ID_KEY, 0));
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Nothing makes the progress bar visible again, so it stays hidden after the first
                // finished page, including on later navigations.
                progressBar.setVisibility(View.GONE);
            }
        });
        // A missing or null URL leaves the WebView blank.
        if (getIntent().hasExtra(WEB_VIEW_URL_KEY)) {
            final String url = getIntent().getStringExtra(WEB_VIEW_URL_KEY);
            if (url != null) {
                webView.loadUrl(url);
            }
        }
        if (getIntent().hasExtra(TITLE_RES_KEY)) {
            final int titleRes = getIntent().getIntExtra(TITLE_RES_KEY, 0);
            // A title of 0 is skipped, keeping the layout's own title.
            if (titleRes != 0) {
                setTopBarTitle(titleRes);
            }
        }
        if (getIntent().getBooleanExtra(INFOLINIA_ACTIVE_KEY, false)) {
            rightActionImage.setVisibility(View.VISIBLE);
        } else {
            rightActionImage.setVisibility(View.GONE);
        }
    }

    public void setTopBarTitle(int resId) {
        topBarTitle.setText(resId);
    }

    private void onBackArrowClick(View view) {
        finish();
    }

    private void onInfoliniaClick(View view) {
        startActivity(infoliniaIntent);
    }

    @Override
    public int provideAnalyticsId() {
        return -1;
    }

    @Override
    public void finish() {
        // The result is set inside finish(), so every close path reports RESULT_OK to a caller
        // waiting for a result.
        setResult(RESULT_OK);
        super.finish();
    }
}
