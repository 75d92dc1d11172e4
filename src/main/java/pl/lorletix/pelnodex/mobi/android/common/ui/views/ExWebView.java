/*
 * A WebView that sends both clicked links and programmatic loads through handleUrl before loading
 * them. setup extends the user agent, enables DOM storage and JavaScript, and installs a client
 * whose shouldOverrideUrlLoading calls overrideUrl. It also exposes a bridge object to page
 * JavaScript that sends analytics events as pages open, and creates the PDF downloader. handleUrl
 * can also be called without a view; it turns special links into intents, bus events or calls on
 * the WebViewBridge listener, and returns true when the page must not load the url. The listener
 * (set directly or through setPoiInfoCallback) and the newWindow flag change which branches
 * handleUrl takes.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import pl.lorletix.libraries.actions.utils.PDFDownloader;
import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.libraries.geocode.GeocodeAdapter;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;

import app.addcar.AnalyticsEvent;
import app.events2.EventBus;
import app.drive.geocode.CalculateWaypointEvent;
import app.log2.AppLogger;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.prefs.PreferenceStore;
import app.release.AppVersion;
import app.analytics.model.EventSource;
import app.net.message.WebInterface;
import app.action2.AppIntents;
import app.core.runtime.config.AppConfig;
import app.map.views.WebViewBridge;
import app.navigation.route2.RouteType;

public class ExWebView extends WebView {

    /**
     * Path marker for links that ask the listener to start another app. Everything after it is
     * taken as the package name.
     */
    public static final String START_EXTERNAL_APP_PREFIX = "/startExternalApp/";

    public static final String CLOSE_SOURCE = "close_source";

    /**
     * Result code passed to the listener when a navigation link closes the view.
     */
    public static int CLOSE_RESULT_CODE = Activity.RESULT_FIRST_USER;
    private WebViewBridge listener;
    /**
     * When true, handleUrl opens every url not caught by an earlier branch in a new
     * WebViewActivity instead of handling it in this view.
     */
    private boolean newWindow = false;

    /**
     * Created in setup. It stays null in layout edit mode, which is why every use checks it first.
     */
    private PDFDownloader pdfDownloader;

    public ExWebView(Context context) {
        super(context);
        setup();
    }

    public ExWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setup() {
        // Layout previews skip all of setup, including the Activity cast below.
        if (isInEditMode())
            return;
        // Appends "/Android/" and the app version code to the default user agent, so a default of
        // "X" becomes "X/Android/<versionCode>".
        String userAgent = getSettings().getUserAgentString() + "/Android" + "/" + AppVersion.versionCode;
        getSettings().setUserAgentString(userAgent);
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        // Every link clicked in the page goes through overrideUrl. Returning true stops the
        // WebView from loading it.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return overrideUrl(view, url);
            }
        });
        // Methods of this object can be called from page JavaScript under the name given below.
        // The WebView calls them on its own background thread, not the UI thread.
        addJavascriptInterface(new WebInterface() {
            @Override
            @JavascriptInterface
            public void pageOpened(final String url) {
                // The fragments are tested in order and only the first match acts, so a url
                // containing several fragments sends one event.
                if (url.contains("/complete-user-data")) {
                    AnalyticsEvent.newBuilder(11003).send();
                } else if (url.contains("/assistance-comparison")) {
                    AnalyticsEvent.newBuilder(11005).send();
                } else if (url.contains("/ac-comparison")) {
                    AnalyticsEvent.newBuilder(11006).send();
                } else if (url.contains("/car-option/ac")) {
                    AnalyticsEvent.newBuilder(11007).send();
                } else if (url.contains("/car-option/car-theft")) {
                    AnalyticsEvent.newBuilder(11008).send();
                } else if (url.contains("/monthly-schedule")) {
                    AnalyticsEvent.newBuilder(11009).send();
                } else if (url.contains("/summary-data")) {
                    AnalyticsEvent.newBuilder(11004).send();
                } else if (url.contains("lapki-na-kierownice/podsumowanie")) {
                    // This page sends no event; it turns a preference off instead.
                    AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.LAPKI_NA_KIEROWNICY_SHOW, false);
                } else if (url.contains("/oc/choose-assurance/")) {
                    AnalyticsEvent.newBuilder(11001).send();
                } else if (url.contains("/ac/choose-assurance/")) {
                    AnalyticsEvent.newBuilder(11002).send();
                }
                AppLogger.logDebug("PelnodexWebInterface - pageOpened - " + url);
            }
        }, "PelnodexWebInterface");
        // The context must be an Activity, or this cast throws. The downloader takes it together
        // with the system DownloadManager.
        Activity activity = (Activity) getContext();
        DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        pdfDownloader = new PDFDownloader(activity, downloadManager);
    }

    /**
     * Handles app-specific links (sms, call, mail, navigation, pdf, app views, Facebook).
     * Returns true when the url was consumed and must not be loaded in the web view.
     */
    public static boolean handleUrl(@NonNull String url, @NonNull Activity context, @Nullable ExWebView exWebView) {
        // Chooses which analytics event a navigation link sends. It is read only when the key
        // exists and defaults to false.
        boolean isPoiEvlanor = false;
        PreferenceStore store = PreferenceStore.getInstance(context);
        if (store.getDefaultPrefs().contains("map_click_at_poi_evlanor"))
            isPoiEvlanor = store.getDefaultPrefs().getBoolean("map_click_at_poi_evlanor", false);
        // Branch order sets priority: the first matching test wins. Several branches return false,
        // so the WebView still loads the url.
        if (url.contains("/sms/")) {
            String[] parts = url.split("/");
            int i = 0;
            // Finds the first segment equal to "sms", ignoring case. The contains test above
            // guarantees such a segment exists.
            while (i < parts.length) {
                if (parts[i].equalsIgnoreCase("sms"))
                    break;
                i++;
            }
            final String number = i + 1 < parts.length ? parts[i + 1] : null;
            final String text = i + 2 < parts.length ? URLDecoder.decode(parts[i + 2]) : null;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("sms:" + number));
            if (text != null)
                intent.putExtra("sms_body", text);
            // If no app can take the intent, the link is still consumed and nothing visible
            // happens.
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
            return true;
        } else if (url.startsWith("tel:")) {
            // Opens the dialer with the number filled in; no call is placed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            } catch (SecurityException e) {
            }
            return true;
        } else if (url.contains("/call/")) {
            String[] parts = url.split("/");
            int i = 0;
            while (i < parts.length) {
                if (parts[i].equalsIgnoreCase("call"))
                    break;
                i++;
            }
            final String number = i + 1 < parts.length ? parts[i + 1] : null;
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // Without a number segment the dialer opens empty.
            if (number != null)
                intent.setData(Uri.parse("tel:" + number));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            } catch (SecurityException e) {
            }
            return true;
        } else if (url.contains("/mail/")) {
            String[] parts = url.split("/");
            int i = 0;
            while (i < parts.length) {
                if (parts[i].equalsIgnoreCase("mail"))
                    break;
                i++;
            }
            // The segments after "mail" are the address, subject and body, each URL-decoded.
            // Missing ones are left out of the intent.
            final String mail = i + 1 < parts.length ? URLDecoder.decode(parts[i + 1]) : null;
            final String subject = i + 2 < parts.length ? URLDecoder.decode(parts[i + 2]) : null;
            final String text = i + 3 < parts.length ? URLDecoder.decode(parts[i + 3]) : null;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            if (mail != null)
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
            if (subject != null)
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            if (text != null)
                intent.putExtra(Intent.EXTRA_TEXT, text);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
            return true;
        } else if (url.contains("/navi/")) {
            String[] parts = url.split("/");
            int i = 0;
            while (i < parts.length) {
                if (parts[i].equalsIgnoreCase("navi"))
                    break;
                i++;
            }
            // Needs two segments after "navi". With fewer, nothing happens, but the url is still
            // consumed.
            if (i + 2 < parts.length) {
                final double latitude;
                final double longitude;
                try {
                    latitude = Double.parseDouble(parts[i + 1]);
                    longitude = Double.parseDouble(parts[i + 2]);
                } catch (NumberFormatException e) {
                    AppLogger.logException(e);
                    // A coordinate that is not a number returns false, so the WebView loads the
                    // url as a page.
                    return false;
                }
                // The preference only chooses the event id. Both events carry the same coordinates
                // and source.
                if (isPoiEvlanor)
                    AnalyticsEvent.newBuilder(7202)
                            .putDouble("drive_to_longitude", longitude)
                            .putDouble("drive_to_latitude", latitude)
                            .putString("navigation_source", RouteType.ROUTE_NAVIGATION.name()).send();
                else
                    AnalyticsEvent.newBuilder(1306)
                            .putDouble("drive_to_longitude", longitude)
                            .putDouble("drive_to_latitude", latitude)
                            .putString("navigation_source", RouteType.ROUTE_NAVIGATION.name()).send();
                AppLogger.logDebug("navi: " + latitude + ", " + longitude);
                // If either coordinate is zero, only the event is sent: no waypoint is posted and
                // the view stays open. For "/navi/52.1/21.0", a one-waypoint request is posted at
                // 52.1, 21.0 and the listener closes with CLOSE_RESULT_CODE.
                if (latitude != 0 && longitude != 0) {
                    final GeocodeAdapter geocode = new GeocodeAdapter();
                    final ILocation location = new PelnodexLocation("geocode");
                    location.setLatitude(latitude);
                    location.setLongitude(longitude);
                    geocode.setLocation(location);
                    EventBus.postEvent(new CalculateWaypointEvent(Arrays.asList(geocode)), false);
                    if (exWebView != null && exWebView.getListener() != null)
                        exWebView.getListener().closeWebView(CLOSE_RESULT_CODE);
                }
            }
            return true;
        } else if (url.contains(".pdf")) {
            if (exWebView == null)
                new PDFDownloader(context).downloadFile(url);
            else
                exWebView.downloadPdf(url);
            return true;
        } else if (exWebView != null && exWebView.isNewWindow()) {
            final Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("extraUrl", url);
            context.startActivity(intent);
            return true;
        } else if (exWebView != null && exWebView.getListener() != null && url.contains("::back-to-app::")) {
            exWebView.getListener().closeWebView();
            return true;
        } else if (exWebView != null && exWebView.getListener() != null && url.contains("y-finish-screen")) {
            exWebView.getListener().closeWebView();
        } else if (exWebView != null && exWebView.getListener() != null && url.contains(START_EXTERNAL_APP_PREFIX)) {
            int index = url.indexOf(START_EXTERNAL_APP_PREFIX);
            String externalAppPackage = url.substring(index + START_EXTERNAL_APP_PREFIX.length(), url.length());
            exWebView.getListener().startApp(externalAppPackage);
            return true;
        } else if (exWebView != null && exWebView.getListener() != null && exWebView.getListener().getExtraResultOkStringList() != null && !exWebView.getListener().getExtraResultOkStringList().isEmpty()) {
            for (String account : exWebView.getListener().getExtraResultOkStringList()) {
                if (url.contains(account)) {
                    exWebView.getListener().closeWebView(Activity.RESULT_OK, account);
                    return false;
                }
            }
            return false;
        } else if (url.contains("/action_geoscreen_start")) {
            context.startActivity(new Intent(context, AppIntents.INSTANCE.geocodeActivityClass()));
        } else if (exWebView == null) {
            final Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("extraUrl", url);
            context.startActivity(intent);
        } else if (url.contains("y_mobile_view=")) {
            String adapteeId = url.split("y_mobile_view=")[1];
            String[] adaptee = adapteeId.split("&");
            adaptee[0] = adaptee[0].replace("%5B", "");
            adaptee[0] = adaptee[0].replace("%5D", "");
            adaptee[0] = adaptee[0].replace("%5b", "");
            adaptee[0] = adaptee[0].replace("%5d", "");
            final Intent intent = new Intent(App.getContext(), AppConfig.getServiceClass());
            final int appViewAction;
            try {
                // A non-numeric id returns false, and the url loads as a page.
                appViewAction = Integer.parseInt(adaptee[0]);
            } catch (NumberFormatException e) {
                AppLogger.logException(e);
                return false;
            }
            // NEW_TASK and CLEAR_TOP start the target in a new task and clear any activities above
            // an existing instance of it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("app_view_action", appViewAction);
            // Only action 0 is marked as coming from inside the app, and it also posts
            // ADVERT_SOURCE as a transient event.
            if (appViewAction == 0) {
                intent.putExtra("inside_app_source", true);
                EventBus.postTransient(EventSource.ADVERT_SOURCE);
            }
            // The extra is read as a real query parameter, unlike the id above, so it arrives
            // URL-decoded.
            if (url.contains("y_mobile_view_extra")) {
                intent.putExtra("push_extra_web", Uri.parse(url).getQueryParameter("y_mobile_view_extra"));
            }
            context.startActivity(intent);
            return true;
        } else if (url.contains("mailto:")) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Removes every "mailto:" occurrence and uses what is left as the single recipient.
            String email = url.replace("mailto:", "");
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                    email
            });
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
            return true;
        } else if (exWebView.isFacebookUrl(url)) {
            try {
                // getPackageInfo throws NameNotFoundException when this package is absent. The
                // catch then returns false, so the page loads in the web view.
                context.getPackageManager().getPackageInfo(
                        "com.facebook.katana", 0);
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
                        .parse(exWebView.toFacebookUrl(url, context))));
                if (exWebView.getListener() != null)
                    exWebView.getListener().closeWebView();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    public void setListener(WebViewBridge listener) {
        this.listener = listener;
    }

    /**
     * The hosting screen must forward its permission results here for the downloader to receive
     * them. Nothing happens if setup was skipped.
     */
    public void handlePermissionResult(int requestCode, @NonNull String permissions[],
                                       @NonNull int[] grantResults) {
        if (pdfDownloader != null) {
            pdfDownloader.checkPermissionResult(requestCode, permissions, grantResults);
        }
    }

    public void downloadPdf(String url) {
        if (pdfDownloader != null)
            pdfDownloader.downloadFile(url);
    }

    public String toFacebookUrl(String url, Context context) {
        String[] f = url.split("/");
        String alias = f[f.length - 1];
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo(
                    "com.facebook.orca", 0).versionCode;
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + url;
            } else {
                return "fb://page/" + alias;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return url;
        }
    }

    /**
     * Only these four prefixes match, compared case-sensitively. Other subdomains or upper-case
     * urls are not treated as Facebook links.
     */
    public boolean isFacebookUrl(String url) {
        return url.startsWith("https://facebook")
                || url.startsWith("http://facebook")
                || url.startsWith("https://www.facebook")
                || url.startsWith("http://www.facebook");
    }

    public boolean isNewWindow() {
        return newWindow;
    }

    /**
     * The page's close links finish the POI screen; it starts no other app.
     */
    public void setPoiInfoCallback(final PoiInfoCallback callback) {
        // All three close variants ignore the code and object and just finish the activity, and
        // startApp does nothing. The null list keeps handleUrl's result-list branch from running.
        setListener(new WebViewBridge() {
            @Override
            public void closeWebView() {
                callback.finishActivity();
            }

            @Override
            public void closeWebView(int code) {
                callback.finishActivity();
            }

            @Override
            public void closeWebView(int code, String object) {
                callback.finishActivity();
            }

            @Override
            public void startApp(String url) {
            }

            @Override
            public List<String> getExtraResultOkStringList() {
                return null;
            }
        });
    }

    public WebViewBridge getListener() {
        return listener;
    }

    public boolean overrideUrl(WebView view, String url) {
        // Called by the client set in setup. The WebView parameter is not used; the url is always
        // handled against this view.
        return handleUrl(url, (Activity) getContext(), this);
    }

    @Override
    public void loadUrl(String url) {
        // Programmatic loads follow the same rules as clicked links, so loading a special link
        // starts its action instead. Only urls that handleUrl declines reach the WebView.
        if (!handleUrl(url, (Activity) getContext(), this))
            super.loadUrl(url);
    }

    public void setNewWindow(boolean bool) {
        // Read by handleUrl on each url, so a change applies to the next link handled.
        newWindow = bool;
    }
}
