/*
 * Information screen showing the version strings, a short token suffix and links to the website,
 * email, changelog and licences. It also starts a problem report that logs an exception and writes
 * a DVR settings log. On DVR devices it adds a button that launches an external update app,
 * long-press hooks handled by EasterEggHandler, and a tap counter that toggles demo mode; on other
 * devices it offers a share menu instead. The event bus is registered in onResume and unregistered
 * in onStop, while the report controller is initialised in onStart and disposed in onStop. A
 * storage analysis runs at the end of onCreate.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ShareActionProvider;
import androidx.core.view.MenuItemCompat;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.otto.Bus;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.BuildInfo;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import app.release.ReleaseChannel;
import app.events2.EventBus;
import pl.lorletix.pelnodex.mobi.android.common.events.messages.SoftwareUpdateEvent;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.libraries.logger.exception.NewReportException;
import app.crashlog.feature.MultiEngineLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.simulator.Simulator;
import app.report.ReportController;
import x.c.e.b0.message.ReportContent;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import app.about.storage.StorageAnalyzer;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import app.prefs.PreferenceKey2;
import dvr.recorder.DvrSettings;
import pl.lorletix.pelnodex.mobi.android.resources.R;

public class AboutActivity extends AbstractActivity implements ShareActionProvider.OnShareTargetSelectedListener
{
    /**
     * Otto bus taken from PreferencesProvider in onCreate; registration is tied to onResume and
     * onStop.
     */
    private Bus eventBus;
    private Context context;
    AppBarLayout appBarLayout;
    private TextView versionText;
    private TextView fcmIdText;
    private ShareActionProvider shareActionProvider;
    /**
     * Created in onCreate; initialize and dispose are driven by onStart and onStop.
     */
    private ReportController reportService;

    private final EasterEggHandler easterEggHandler = new EasterEggHandler(this);
    /**
     * Number of taps on the about view in the current window; onAboutClick resets it to zero on
     * expiry or after a toggle.
     */
    private int tapCount = 0;
    /**
     * Time of the first tap in the current window, in milliseconds since the epoch.
     */
    private long startTime = 0L;

    /**
     * Built during field initialisation with the application context, so it does not depend on
     * this activity; analyze is called at the end of onCreate.
     */
    private final StorageAnalyzer storageAnalyzer = new StorageAnalyzer(AppContext.getContext(), new ConsoleFileTagLogger("StorageAnalyzer", "pelnodex-3.txt"));


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        final androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(R.string.menu_about);
        appBarLayout = (AppBarLayout) findViewById(R.id.toolbar);
        // In landscape the app bar starts collapsed to leave room for the content.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            appBarLayout.setExpanded(false);
        eventBus = PreferencesProvider.getBus();
        context = this;
        reportService = new ReportController(context);
        int release = BuildInfo.VERSION_CODE;
        String version = BuildInfo.VERSION_NAME;
        String ver = getString(R.string.version) + " " + version;
        // With version name 5.2, code 120 and suffix beta this gives "v.5.2.120 beta"; in debug
        // builds "debug" is appended with no space, giving "v.5.2.120 betadebug".
        String verFull = String.format("v.%s.%s %s", version, release, AppConfig.getBuildType().getVersionSuffix());
        if (AppConfig.DEBUG)
            verFull += "debug";
        fcmIdText = findViewById(R.id.about_fcmId);
        // Shows only the last nine characters of the stored token and leaves the view unchanged
        // when no token is available.
        showFcmTokenSuffix(9);
        versionText = (TextView) findViewById(R.id.about_version);
        ((TextView) versionText).setText(ver);
        ((TextView) findViewById(R.id.about_versionFullName)).setText(verFull);
        // Any channel other than production replaces the displayed email with the beta address
        // string.
        if (AppConfig.getBuildType() != ReleaseChannel.PRODUCTION)
        {
            ((TextView) findViewById(R.id.about_pelnodexEmail)).setText(R.string.pelnodex_email_android_beta);
        }

        if (AppConfig.getAppVariant().isChangelogDisabled())
        {
            // The changelog entry is hidden, and its parent row is given a new weight of 3 with
            // full width and height.
            findViewById(R.id.about_changeLog).setVisibility(View.GONE);
            ((LinearLayout)findViewById(R.id.about_changeLog).getParent()).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 3f));
        }

        if (AppConfig.isDvrDevice())
        {
            findViewById(R.id.about_software_actualization).setVisibility(View.VISIBLE);
            findViewById(R.id.about_software_actualization).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Null when the update package is not installed, in which case the click does
                    // nothing and no event is posted.
                    final Intent intent = getPackageManager().getLaunchIntentForPackage("com.softwinner.update");
                    if (intent != null)
                    {
                        startActivity(intent);
                        EventBus.postEvent(new SoftwareUpdateEvent(true), false);
                    }
                }
            });

            findViewById(R.id.about_licence).setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    easterEggHandler.onLicenceLongClick();
                    // Returning false leaves the long press unconsumed, so the view's normal click
                    // handling can still follow it.
                    return false;
                }
            });

            findViewById(R.id.about_changeLog).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v)
                {
                    easterEggHandler.onChangelogLongClick();
                    return false;
                }
            });

            findViewById(R.id.about_third_party_licenses).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    easterEggHandler.onThirdPartyLicensesLongClick();
                    return false;
                }
            });
        }

        storageAnalyzer.analyze();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Home closes the screen, but the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onWebSiteClick(View view)
    {
        try
        {
            Intent webpageIntent = new Intent(this, WebViewActivity.class);
            String url = getString(R.string.pelnodex_site);
            String fullUrl = "http://" + url;
            webpageIntent.putExtra("", fullUrl);
            startActivity(webpageIntent);
            ActivityNavigator.applyTransition(this);
        } catch (Exception ex)
        {
            // Any failure while starting the web view is logged, and the screen stays open.
            Logger.e("AboutActivity - > about_page", ex);
        }
    }

    public void onEmailClick(View view)
    {
        try
        {
            String emailTo;
            String emailSubject;
            // Both branches use the same subject; beta builds differ in the recipient and in the "
            // Beta" tag added below, giving for example "Subject (5.2) Beta".
            if (AppConfig.isBeta())
            {
                emailTo = getString(R.string.pelnodex_email_android_beta);
                emailSubject = getString(R.string.email_subject_android);
            } else
            {
                emailTo = getString(R.string.pelnodex_email_android);
                emailSubject = getString(R.string.email_subject_android);
            }
            emailSubject += " (" + BuildInfo.VERSION_NAME + ")";
            if (AppConfig.isBeta())
                emailSubject += " Beta";

            // A plain ACTION_SEND with no chooser; if no app can handle it, startActivity throws
            // and the catch below logs it.
            final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{emailTo});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
            AboutActivity.this.startActivity(emailIntent);
        } catch (Exception ex)
        {
            Logger.e("AboutActivity - about_page", ex);
        }
    }

    public void onReportClick(View view)
    {
        // The click is tracked under the generic other-click event, with the button's label as its
        // detail.
        Analytics2.track(Analytics2.AnalyticsEvent.CLICK_OTHER, AboutActivity.this, "Wyślij Raport");
        // A NewReportException is logged to Crashlytics and the DVR log is written to "pelnodex-4.txt"
        // before the report request is sent.
        NewReportException crashEvent = new NewReportException();
        Crashlytics.logException(crashEvent);
        sendDvrLog();
        ReportContent reportRequest = new ReportContent();
        reportService.submitReport(reportRequest);
    }

    public void onLicenceClick(View view)
    {
        LicenceDialog.show(this, getString(R.string.app_name));
    }

    public void onChangelogClick(View view)
    {
        // The beta check comes first, so a beta build gets the beta changelog even if its build
        // type is ALPHA; any other channel falls back to stable.
        String url = "https://app.example/_app/site/changelog/?platform=1&version=stable&utm_medium=in-app&utm_source=yanosikapp&utm_campaign=pelnodex-in-app";
        if (AppConfig.isBeta())
            url = "https://app.example/_app/site/changelog/?platform=1&version=beta&utm_medium=in-app&utm_source=yanosikapp&utm_campaign=pelnodex-in-app";
        else if (AppConfig.getBuildType() == ReleaseChannel.ALPHA)
            url = "https://app.example/_app/site/changelog/?platform=1&version=alpha&utm_medium=in-app&utm_source=yanosikapp&utm_campaign=pelnodex-in-app";
        // Opened through the web view's own startActivity helper rather than an intent built here.
        WebViewActivity.startActivity(this, url);
    }

    public void thirdPartyLicensesClick(final View view)
    {
        final Intent intent = new Intent(this, OssLicensesMenuActivity.class);
        // Extra passed to the licences screen under a fixed key.
        intent.putExtra("PreferencesActivityCompat", "thirdPartyLicences");
        startActivity(intent);
    }

    // Three taps within three seconds toggle the DVR demo mode
    public void onAboutClick(final View view)
    {
        // Tap counting only happens on DVR devices; elsewhere the click is ignored.
        if (AppConfig.isDvrDevice()){
            // When EasterEggHandler claims the tap, it is not counted toward the demo toggle.
            if (easterEggHandler.handleAboutClick())
                return;
            long actualTime = System.currentTimeMillis();

            // The first tap opens a three-second window measured from its own time.
            if (tapCount == 0){
                startTime = System.currentTimeMillis();
                tapCount++;
                return;
            }

            // Taps at 0, 1200 and 2500 ms count 1, 2, 3 and toggle the mode; taps at 0, 1000 and
            // 3500 ms count 1, 2 and then reset to 0, and only the next tap starts a new window.
            if (actualTime < startTime + 3000)
                tapCount++;
            else {
                tapCount = 0;
            }

            if (tapCount == 3){
                tapCount = 0;
                // The stored flag decides the direction: off starts the demo and saves true, on
                // stops the simulator and saves false, and both show a toast and close the screen.
                if (!PreferencesProvider.getPreferences().getBoolean(PreferenceKey2.DVR_DEMO_MODE)){
                    Simulator.playDvrDemo();
                    Toast.makeText(context, R.string.dvr_simulator_mode, Toast.LENGTH_SHORT).show();
                    PreferencesProvider.getPreferences().putBoolean(PreferenceKey2.DVR_DEMO_MODE, true);
                    finish();
                } else {
                    Toast.makeText(context, R.string.dvr_simulator_mode_off, Toast.LENGTH_SHORT).show();
                    Simulator.stop();
                    PreferencesProvider.getPreferences().putBoolean(PreferenceKey2.DVR_DEMO_MODE, false);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        eventBus.register(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Paired with dispose in onStop, so the controller is active only while the screen is
        // visible.
        reportService.initialize();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        reportService.dispose();
        // Unregistered in onStop, although registration happens in onResume.
        eventBus.unregister(this);
    }

    private void sendDvrLog()
    {
        // A fresh file logger is created on each report and receives the text from
        // DvrSettings.describe().
        MultiEngineLogger dvrLogger = new MultiEngineLogger("DvrService", "pelnodex-4.txt");
        DvrSettings dvrManager = new DvrSettings(this);
        dvrLogger.logInfo(dvrManager.describe());
    }

    @Override
    public boolean onShareTargetSelected(ShareActionProvider source, Intent intent)
    {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // DVR devices get no menu items at all; returning true still lets the menu be shown.
        if (!AppConfig.isDvrDevice())
        {
            getMenuInflater().inflate(R.menu.about_menu, menu);
            final MenuItem item = menu.findItem(R.id.menu_item_share);
            shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
            configureShareItem(item);
        }
        return true;
    }

    public void configureShareItem(MenuItem item)
    {
        // Without a share provider, the item is hidden instead of being left as a dead entry.
        if (shareActionProvider != null)
        {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Wypróbuj aplikacje Pelnodex");
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Polecam: https://play.google.com/store/apps/details?id=pl.lorletix.pelnodex.mobi.android&hl=pl");
            shareIntent.setType("text/plain");

            // The provider is looked up again from the same item before the fixed text-share
            // intent is attached.
            shareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);
            shareActionProvider.setShareIntent(shareIntent);
        } else
        {
            item.setVisible(false);
        }
    }


    /**
     * Shows the last length characters of the stored token.
     */
    private void showFcmTokenSuffix(final int length){
        final String fcmToken = PreferencesProvider.getPreferences().getString(PreferenceKey2.FCM_TOKEN);
        if (fcmToken != null){
            // For a 20-character token and length 9, startIndex is 11 and the last nine characters
            // are shown; a token shorter than length gives a negative index and the view is left
            // hidden.
            final int startIndex = fcmToken.length() - length;
            if (startIndex >= 0){
                fcmIdText.setText(fcmToken.substring(startIndex));
                fcmIdText.setVisibility(View.VISIBLE);
            }
        }
    }
}
