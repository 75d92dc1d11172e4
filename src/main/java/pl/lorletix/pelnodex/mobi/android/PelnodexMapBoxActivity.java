/*
 * Runs the map screen: it hosts the map, fills a banner slot with ads pushed by AdsService, and
 * drives a DVR controller when APP_DVR_MODE is PELNODEX_DVR_NAVROAD. AdsService is bound in
 * onStart and unbound in onStop. While bound, adsListener callbacks post to the UI thread and swap
 * bannerContainer between adBannerView and a custom ad view, with customAdShown recording which
 * one is present. Banner clicks go through adClickListener, which takes a different path depending
 * on USER_EVLANOR. Map resume and pause are forwarded to MapController, and the DVR controller
 * lives only between onResume and onPause.
 */
package pl.lorletix.pelnodex.mobi.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.ads.AdsListener;
import pl.lorletix.pelnodex.mobi.android.common.ads.AdsService;
import app.ads.campaign.CampaignType;
import pl.lorletix.pelnodex.mobi.android.common.ads.custom.CustomAdHelper;
import pl.lorletix.pelnodex.mobi.android.common.ads.link.AdActionResolver;
import pl.lorletix.pelnodex.mobi.android.common.ads.skin.AdSkin;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController;
import app.core.runtime.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode;
import app.roadservice.model.BannerClickEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.AdvertisingType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Advertising;
import app.log2.CompositeLogger;
import app.crashlog.feature.ConsoleFileTagLogger;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.TextMessageActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.BaseMapActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.controller.MapCallbacks;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.controller.MapController;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.map.controller.MapEvent;
import pl.lorletix.pelnodex.mobi.android.common.ui.drawer.NavigationDrawerHelper;
import x.c.h.b.a.e.v.v.sysinfo.SysInfoView;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.ui.activities.banner.AdBannerView;

public class PelnodexMapBoxActivity extends BaseMapActivity implements MapCallbacks.MapProgressListener {

    /**
     * Created in onCreate, so resumeMap and pauseMap rely on onCreate having run before onResume.
     */
    private MapCallbacks.MapLifecycle mapController;

    private ImageView driveStyleGlow;
    private LinearLayout bannerContainer;
    private SysInfoView sysInfoView;
    private AdBannerView adBannerView;
    private NavigationDrawerHelper mNavigationDrawerHelper;
    /**
     * True while a custom ad view, rather than adBannerView, fills bannerContainer; restoreBanner
     * reads it to decide whether to swap adBannerView back in.
     */
    private boolean customAdShown;
    /**
     * Non-null only from onServiceConnected until onStop; the click listener checks it before
     * using the service.
     */
    private AdsService adsService = null;
    private CompositeLogger logger = new ConsoleFileTagLogger("PelnodexMapBoxActivity");
    /**
     * The banner click has two paths. When USER_EVLANOR is off, the current skin's campaign is
     * logged and the click tracker records it. When it is on, the link of the last
     * MAP_BANNER_EVLANOR ad in the list is opened in TextMessageActivity. CLICK_MAIN is tracked even
     * while the service is unbound.
     */
    View.OnClickListener adClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (adsService != null) {
                final Bundle bundle = new Bundle();
                if (!AppPreferences.getBoolean(PreferenceKey2.USER_EVLANOR)) {
                    bundle.putString("content", String.valueOf(adsService.getCurrentSkin().getCampaignId()));

                    final PelnodexMapBoxActivity activity = PelnodexMapBoxActivity.this;
                    adsService.getClickTracker().trackClick(activity, BannerClickEvent.CLICK_MAP_BANNER);
                } else {
                    // Starts empty, so when the list holds no MAP_BANNER_EVLANOR ad the check
                    // below opens nothing, though the analytics event is still logged.
                    String link = "";
                    if (adsService.getAds() == null || adsService.getAds().size() == 0) {
                    } else {
                        // The loop has no break, so with several MAP_BANNER_EVLANOR entries the last
                        // one sets both the link and the logged "content".
                        for (Advertising ads : adsService.getAds()) {
                            if (ads.getType() == AdvertisingType.MAP_BANNER_EVLANOR) {
                                link = ads.getLink();
                                bundle.putString("content", String.valueOf(ads.getIdx()));
                            }
                        }
                    }
                    if (link != null && !link.equals("")) {
                        final Intent emailIntent = new Intent(PelnodexMapBoxActivity.this, TextMessageActivity.class);
                        emailIntent.putExtra("text", "");
                        emailIntent.putExtra("url", link);
                        // The resolved action is passed as its enum ordinal, an int extra, not as
                        // the enum value itself.
                        emailIntent.putExtra("action", AdActionResolver.resolve(link).ordinal());
                        startActivity(emailIntent);
                    }
                }
                Analytics2.logEvent("click_at_ad", bundle);
            }
            Analytics2.track(Analytics2.AnalyticsEvent.CLICK_MAIN, PelnodexMapBoxActivity.this, "map_ad_banner");
        }
    };

    private DvrController dvrController;

    private ServiceConnection adsConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The listener is registered before notifyListeners, so the service's current skin or
            // ads reach the activity at once instead of waiting for the next server response.
            adsService = ((AdsService.AdsBinder) service).getService();
            adsService.addListener(adsListener);
            adsService.notifyListeners();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Each callback wraps its work in runOnUiThread, so view changes happen on the UI thread
     * whichever thread the service calls from.
     */
    private AdsListener adsListener = new AdsListener() {
        @Override
        public void onSkinReady(final AdSkin skin) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showSkin(skin);
                    restoreBanner();
                }
            });
        }

        @Override
        public void onAdvertisingReady(final List<Advertising> ads) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLog.log("PelnodexActivity - onNewAdServerMessage: " + String.valueOf(ads));
                    // A null or empty list leaves the banner untouched and also skips
                    // restoreBanner, so a custom ad that is showing stays up.
                    if (ads == null || ads.size() == 0) {
                        return;
                    } else {
                        for (final Advertising advertising : ads) {
                            if (advertising.getType() == AdvertisingType.MAP_BANNER_EVLANOR) {
                                // This code already runs on the UI thread, where runOnUiThread
                                // executes the Runnable immediately, so showAdvertising is called
                                // once for each MAP_BANNER_EVLANOR entry, in list order.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        adBannerView.showAdvertising(advertising.getIdx(), advertising.getUrl());
                                    }
                                });
                            }
                        }
                        // Called after the loop so that adBannerView, now holding the partner ad,
                        // replaces any custom ad view.
                        restoreBanner();
                    }
                }
            });
        }

        @Override
        public void onCustomAdReady(final CampaignType customAd) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showCustomAd(customAd);
                }
            });
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mapController = new MapController(this);

        // showSkin needs sysInfoView when the first skin arrives, which can happen as soon as the
        // service binds in onStart.
        sysInfoView = getMapScreen().getSysInfoView();

        driveStyleGlow = (ImageView) findViewById(R.id.iv_circle_drive_style_glow);

        // The banner view must exist before onStart, because the ads callbacks and onStop use
        // adBannerView.
        setupAdBanner();


        final DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        final NavigationView navigationView = (NavigationView) findViewById(R.id.main_menu);

        mNavigationDrawerHelper = new NavigationDrawerHelper(this, drawer, navigationView);

        getMapScreen().setNavigationDrawerHelper(mNavigationDrawerHelper);
        mNavigationDrawerHelper.attach(getMapScreen());

        // Logs both the stored NEW_MAP_ENABLED value and its default, so the log shows whether the
        // stored value differs from the default.
        logger.writeBoolean("MapBox_Enabled", AppPreferences.getBoolean(PreferenceKey2.NEW_MAP_ENABLED));
        logger.writeBoolean("MapBox_Default_Enabled", PreferenceKey2.NEW_MAP_ENABLED.getDefaultBooleanValue());
    }

    private void setupAdBanner() {
        bannerContainer = (LinearLayout) findViewById(R.id.map_banner);

        // Falls back to sysInfo_banner when the current layout has no map_banner; the layout must
        // contain one of the two ids, since addView below needs a container.
        if (bannerContainer == null) {
            bannerContainer = (LinearLayout) findViewById(R.id.sysInfo_banner);
        }

        adBannerView = new AdBannerView(this);
        adBannerView.setOnClickListener(adClickListener);

        // MATCH_PARENT in both directions with weight 1, so the banner takes all of the
        // container's space.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
        bannerContainer.addView(adBannerView, params);
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // In landscape only, the banner is shifted right to clear the sys info buttons: buttons
        // measured at 120 px give a left margin of 128 px. The cast requires bannerContainer's
        // parent to be a RelativeLayout in that layout.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            View sysInfoButton = findViewById(R.id.sysInfo_buttons);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerContainer.getLayoutParams();
            layoutParams.leftMargin = sysInfoButton.getMeasuredWidth() + 8;
            bannerContainer.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // BIND_AUTO_CREATE creates the service when needed. A false result means no binding was
        // made, and the ads-disabled dialog is shown instead.
        adsResult = bindService(new Intent(AppContext.getContext(), AdsService.class), adsConnection, Context.BIND_AUTO_CREATE);

        if (!adsResult) {
            showAdsDisabledDialog();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes a progress dialog that is still open, such as the one onPause shows in DVR mode.
        if (ringProgressDialog.isShowing()) {
            closeRingDialog();
        }

        // unbindService throws IllegalArgumentException for a connection that is not bound, for
        // example after a failed bind in onStart; the exception is logged and teardown continues.
        try {
            unbindService(adsConnection);
        } catch (IllegalArgumentException e){
            AppLog.logException(e);
        }

        // Removing the listener and clearing the reference stops service callbacks from reaching
        // the stopped activity and makes clicks skip the service branch.
        if (adsService != null) {
            adsService.removeListener(adsListener);
            adsService = null;
        }

        // The banner is reset only for users without USER_EVLANOR; for the others it is left as it
        // is.
        if (!AppPreferences.getBoolean(PreferenceKey2.USER_EVLANOR)) {
            adBannerView.reset();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeMap();

        // Dismisses the ring dialog that onPause shows in DVR mode.
        if (ringProgressDialog.isShowing()) {
            ringProgressDialog.dismiss();
        }

        // A new DVR controller is created on every resume in PELNODEX_DVR_NAVROAD mode, with the
        // activity as its state listener. onPause releases it.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) == DvrMode.PELNODEX_DVR_NAVROAD.getValue()) {
            dvrController = AppConfig.getDvrConfig().createController(this);
            dvrController.setStateListener(this);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        pauseMap();

        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) == DvrMode.PELNODEX_DVR_NAVROAD.getValue()) {
            // The dialog is shown before the controller is released, and onResume or onStop closes
            // it.
            showRingDialog(getString(R.string.progressdialog_map_title));
            if (dvrController != null) {
                // The listener is detached before release, so the activity is no longer the state
                // listener of a released controller.
                dvrController.setStateListener((DvrController.StateListener) null);
                dvrController.release();
                dvrController = null;
            }
        }
    }


    private void restoreBanner() {
        // The swap happens only when a custom ad was shown. Re-adding without params gives
        // adBannerView the container's default layout params, not the ones set in setupAdBanner.
        if(customAdShown && bannerContainer != null) {
            bannerContainer.removeAllViews();
            bannerContainer.addView(adBannerView);
        }
        // Cleared in every case, so two calls in a row swap at most once.
        customAdShown = false;
    }

    private void showCustomAd(CampaignType customAd) {
        if(bannerContainer != null) {
            bannerContainer.removeAllViews();
            // The custom view replaces all children. The flag below is set even without a
            // container, and restoreBanner then skips the swap because it checks the container
            // too.
            View customAdView = CustomAdHelper.createView(customAd, bannerContainer);
            bannerContainer.addView(customAdView);
        }
        customAdShown = true;
    }

    private void resumeMap() {
        mapController.resume();
    }


    private void pauseMap() {
        mapController.pause();
    }

    private void showSkin(AdSkin skin) {
        adBannerView.showSkin(skin);
        // A skin also switches the sys info banner icon to the map drawable.
        sysInfoView.setBannerIcon(R.drawable.sys_info_map);
    }


    @Override
    public void onBackPressed() {

        AppLog.log("yanosikmapactivity onBackPressed Called");

        // In DVR mode with a live controller, the controller handles back first, and the default
        // action runs only when handleBackPressed returns false; without a controller the default
        // runs directly.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) == DvrMode.PELNODEX_DVR_NAVROAD.getValue() && dvrController != null) {
            if (!dvrController.handleBackPressed())
                super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onMapEventStarted(MapEvent event) {
        // Not used
    }

    @Override
    public void onMapEventEnded(MapEvent event) {
    }

    @Override
    public void showProgressDialog(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog field comes from the base class, so it is null-checked before use.
                if (ringProgressDialog != null) {
                    ringProgressDialog.setMessage(message);
                    // Back can cancel the dialog, but a touch outside it cannot.
                    ringProgressDialog.setCancelable(true);
                    ringProgressDialog.setCanceledOnTouchOutside(false);
                    ringProgressDialog.show();
                }
            }
        });
    }

    @Override
    public void hideProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ringProgressDialog != null) {
                    ringProgressDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
