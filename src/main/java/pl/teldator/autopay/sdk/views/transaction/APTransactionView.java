/*
 * Hosts the APWebView inflated from ap_layout_transaction and forwards page loading, back
 * navigation and state saving to it. On API 24 and above, setLayout records the application's
 * first locale in a static field. applyLocale writes that locale back into the view's resources
 * and the application's resources whenever they differ; it runs from initViews and on detach.
 * Saved state nests the WebView's own bundle beside the superclass state.
 */
package pl.teldator.autopay.sdk.views.transaction;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

import pl.teldator.autopay.sdk.R;
import pl.teldator.autopay.sdk.views.transaction.webview.APWebView;

import app.payment.callback.ResultCallback;
import app.payment.view.BaseGatewayView;

/**
 * Widget for loading url for payment.
 */
public final class APTransactionView extends BaseGatewayView {
    /**
     * Assigned in initViews; hasHistory, navigateBack and loadPage need initViews to have run
     * first.
     */
    public APWebView webView;

    public APTransactionView(Context context) {
		super(context);
    }

    public APTransactionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public APTransactionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public APTransactionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void initViews() {
        webView = (APWebView) findViewById(R.id.ap_web_view);
        applyLocale();
    }

    /**
     * Static, so it is shared by all instances and the most recent setLayout call wins.
     */
    public static Locale appLocale = null;

    public final void applyLocale() {
        // Configuration.getLocales needs API 24, so older platforms skip the whole method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            return;
        try {
            Resources systemResources = getResources();
            Configuration systemConfiguration = systemResources.getConfiguration();
            // Updates only when the first locale differs. Locale.setDefault also changes the
            // default locale for the whole process.
            if (appLocale != null && !appLocale.equals(systemConfiguration.getLocales().get(0))) {
                Locale.setDefault(appLocale);
                Configuration appConfiguration = new Configuration(systemConfiguration);
                appConfiguration.setLocale(appLocale);
                systemResources.updateConfiguration(appConfiguration, null);
            }

            // The application context has its own Resources, so the same check is repeated there.
            // Any exception ends the method silently, possibly after the first block has already
            // applied.
            Resources appResources = getActivity().getApplicationContext().getResources();
            Configuration appConfiguration = appResources.getConfiguration();
            if (appLocale != null && !appLocale.equals(appConfiguration.getLocales().get(0))) {
                Locale.setDefault(appLocale);
                Configuration appConfiguration2 = new Configuration(appConfiguration);
                appConfiguration2.setLocale(appLocale);
                appResources.updateConfiguration(appConfiguration2, null);
            }
        }catch (Exception ex){
        }
    }

    public boolean hasHistory() {
        return webView.canGoBack();
    }

    public void navigateBack() {
        webView.goBack();
    }

    public void loadPage(@NonNull String pageUrl, @NonNull ResultCallback resultCallback){
        if (pageUrl == null || pageUrl.isEmpty() || !URLUtil.isValidUrl(pageUrl)){
            throw new RuntimeException("Invalid url");
        }

        if (resultCallback == null){
            throw new RuntimeException("Callback can't be null");
        }

        webView.loadPage(pageUrl, resultCallback);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reapplies the recorded locale when the view leaves the window.
        applyLocale();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
		// Only bundles built by onSaveInstanceState are unpacked; any other state goes straight to
		// the superclass.
		if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            Parcelable superState = bundle.getParcelable("SUPER_STATE_KEY");
            webView.restoreState((Bundle) bundle.getParcelable("WEB_VIEW_STATE"));
			state = superState;
		}

		super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state and the WebView's history go into one Bundle under two keys, which
        // onRestoreInstanceState reads back.
        Parcelable state = super.onSaveInstanceState();

        Bundle webViewBundle = new Bundle();
        webView.saveState(webViewBundle);

		Bundle bundle = new Bundle();
		bundle.putParcelable("SUPER_STATE_KEY", state);
		bundle.putParcelable("WEB_VIEW_STATE", webViewBundle);
        return bundle;
    }

    @Override
    public void setLayout(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            try {
                // Records the locale before inflation, so later applyLocale calls can restore it.
                appLocale = getActivity().getApplicationContext().getResources().getConfiguration().getLocales().get(0);
            } catch (Exception ex) {
            }

        inflate(context, R.layout.ap_layout_transaction, this);
    }

    @Override
    public void initAttributes(Context context, AttributeSet attrs) {

    }
}
