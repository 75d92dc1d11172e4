/*
 * Main map activity that lays advertising banners and a menu over the map, binds the ads, DVR
 * subscription and portal account services around its lifecycle, and reacts to account and
 * connection callbacks. Ad data arrives through adsConnection, which registers adsListener. The
 * listener's callbacks post to the UI thread and paint either the main banner (odbBanner in
 * odbBannerLayout) or the small banner (smallBanner in smallBannerLayout), chosen by whether
 * connectController reports a connection. The small banner is built lazily when poiCallback fires,
 * so code that touches it checks for null first. Services are bound in onResume (the portal
 * service in onCreate) and unbound in onPause, which clears the service fields so no released
 * service is used afterwards.
 */
package pl.lorletix.pelnodex.mobi.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import com.google.android.material.navigation.NavigationView;
import androidx.drawerlayout.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.ads.AdsListener;
import pl.lorletix.pelnodex.mobi.android.common.ads.AdsService;
import pl.lorletix.pelnodex.mobi.android.common.ads.link.AdActionResolver;
import pl.lorletix.pelnodex.mobi.android.common.ads.skin.AdSkin;
import app.ads.campaign.CampaignType;
import pl.lorletix.pelnodex.mobi.android.common.ads.custom.CustomAdHelper;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController;
import app.core.runtime.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrSubscriptionService;
import pl.lorletix.pelnodex.mobi.android.common.services.account.model.AccountAvailability;
import app.account.AccountStatusPlaceholder;
import app.account.NickChangeStatus;
import app.account.SocialAccountStatusPlaceholder;
import app.account.FacebookLoginStatus;
import app.account.RegistrationStatus;
import app.roadservice.model.BannerClickEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.AdvertisingType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Advertising;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.TextMessageActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.base.BaseMapActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.navigation.NavigationDrawerHelper;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.MenuView;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.PoiButtonsCallback;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import app.prefs.PreferenceStore;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.ConnectCallback;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.ConnectController;
import pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect.engine.error.OdbEngineErrorActivity;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.AccountListener;
import pl.lorletix.pelnodex.mobi.android.services.newlogin.service.PortalAccountService;
import pl.lorletix.pelnodex.mobi.android.ui.activities.banner.AdBannerView;
import pl.lorletix.pelnodex.mobi.android.ui.activities.banner.MainBannerView;

public class PelnodexActivity extends BaseMapActivity implements ServiceConnection, ConnectCallback, AccountListener {

    //reklama
    private AdsService adsService = null;
    /**
     * Set by dvrConnection once bound. onPause unbinds and clears it, but only in
     * PELNODEX_DVR_NAVROAD mode.
     */
    private DvrSubscriptionService dvrService = null;
    /**
     * Bound with the activity itself as ServiceConnection. onServiceConnected fills it and
     * registers this activity as account listener, and onPause removes that listener before
     * clearing the field.
     */
    private PortalAccountService portalService = null;
    /**
     * Default preferences from PreferenceStore, assigned in onCreate. onUserInfo writes the cached
     * rating here as well as into AppPreferences.
     */
    private SharedPreferences prefs;

    /**
     * Set to true by showCustomAd after it replaces a banner slot with a custom view.
     * showPendingAd puts the regular banner view back only when this is true, then resets it to
     * false.
     */
    private boolean bannerShown = false;
    //banner glowny
    private RelativeLayout odbBannerLayout;
    /**
     * Created by initOdbBanner during onCreate, so later code uses it without a null check. It
     * receives skins only while not connected.
     */
    private MainBannerView odbBanner;

    //rozszerzone menu
    private MenuView menuView;

    //banner dla ODB widoku
    private LinearLayout smallBannerLayout;
    /**
     * Stays null until poiCallback triggers initSmallBanner, which is why updateSmallBanner and
     * showSkin check it first.
     */
    private AdBannerView smallBanner;

    //boczne menu
    private NavigationDrawerHelper drawerHelper;

    //odb
    private ConnectController connectController;
    /**
     * Created in onResume and released in onPause, both only in PELNODEX_DVR_NAVROAD mode.
     * onBackPressed lets it consume the back press first.
     */
    private DvrController dvrController;

    //wyswietlenie ikony ring progress dialog
    private boolean showRingOnPause = true;


    /**
     * Evlanor users open the link of a main-banner advertisement. Other users get a click on the
     * current skin tracked. The CLICK_MAIN event is logged even while adsService is unbound.
     */
    private View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (adsService != null) {
                final Bundle bundle = new Bundle();
                // The USER_EVLANOR flag chooses between opening an ad link and tracking a skin
                // click. Both branches fill the same bundle, which is logged as click_at_ad.
                if (AppPreferences.getBoolean(PreferenceKey2.USER_EVLANOR)) {
                    String link = "";
                    // When several MAIN_BANNER_EVLANOR entries exist, the last one wins, and both
                    // the link and the logged content id come from that same entry.
                    if (adsService.getAdvertisings() != null && adsService.getAdvertisings().size() != 0) {
                        for (final Advertising advertising : adsService.getAdvertisings()) {
                            if (advertising.getType() == AdvertisingType.MAIN_BANNER_EVLANOR) {
                                link = advertising.getLink();
                                bundle.putString("content", String.valueOf(advertising.getIdx()));
                            }
                        }
                    }
                    // If no MAIN_BANNER_EVLANOR entry exists, link stays empty and nothing opens,
                    // but click_at_ad is still logged, with an empty bundle.
                    if (link != null && !link.equals("")) {
                        Intent textMessageIntent = new Intent(PelnodexActivity.this, TextMessageActivity.class);
                        textMessageIntent.putExtra("text", "");
                        textMessageIntent.putExtra("url", link);
                        // The action goes into the intent as an int ordinal rather than as the
                        // enum itself.
                        textMessageIntent.putExtra("action", AdActionResolver.resolve(link).ordinal());
                        startActivity(textMessageIntent);
                    }
                } else {
                    // The logged content id is the current skin's id, matching the role of the
                    // advertising idx in the Evlanor branch.
                    bundle.putString("content", String.valueOf(adsService.getSkin().getId()));
                    adsService.getAdClickTracker().trackClick(PelnodexActivity.this, BannerClickEvent.CLICK_MAIN_BANNER);
                }
                Analytics2.logEvent("click_at_ad", bundle);
            }
            Analytics2.trackEvent(Analytics2.AnalyticsEvent.CLICK_MAIN, PelnodexActivity.this, "map_ad_banner");
        }
    };

    private ServiceConnection adsConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName cn, IBinder binder) {
            // Registers adsListener on the new service, then calls notifyListeners so the listener
            // can receive the current state right after each bind made in onResume.
            adsService = ((AdsService.AdsBinder) binder).getService();
            adsService.addListener(adsListener);
            adsService.notifyListeners();
        }

        // A disconnect leaves adsService and the listener registration unchanged. Only onPause
        // clears them.
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private ServiceConnection dvrConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName cn, IBinder binder) {
            // Only stores the service. Unbinding and clearing happen in onPause.
            dvrService = ((DvrSubscriptionService.LocalBinder) binder).getService();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    /**
     * Every callback posts its work through runOnUiThread before touching any view.
     */
    private AdsListener adsListener = new AdsListener() {

        @Override
        public void onAdSkin(final AdSkin skin) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Paints the skin first. showPendingAd then restores the regular banner view
                    // if a custom ad had replaced it.
                    showSkin(skin);
                    showPendingAd();
                }
            });

        }

        @Override
        public void onNewAdServerMessage(final List<Advertising> advertisings) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppLog.debug("PelnodexActivity - onNewAdServerMessage: " + String.valueOf(advertisings));
                    // A null or empty list changes nothing: the banners, the small banner and the
                    // pending-ad flag all stay as they are.
                    if (advertisings != null && advertisings.size() != 0) {
                        for (final Advertising advertising : advertisings) {
                            if (advertising.getType() == AdvertisingType.MAIN_BANNER_EVLANOR) {
                                // Each nested post runs after the current one on the same thread.
                                // With several MAIN_BANNER_EVLANOR entries, each post clears and
                                // repaints odbBanner, so the last entry in the list stays visible.
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        odbBanner.clear();
                                        odbBanner.showAdvertising(advertising.getIdx(), advertising.getUrl());
                                    }
                                });
                            }
                        }
                        // updateSmallBanner reads adsService's own list, not the advertisings
                        // argument received here.
                        updateSmallBanner();
                        showPendingAd();
                    }
                }
            });

        }

        @Override
        public void onCustomAd(final CampaignType customAd) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The custom ad goes into whichever slot matches the connection state; see
                    // showCustomAd.
                    showCustomAd(customAd);
                }
            });
        }
    };

    private PoiButtonsCallback poiCallback = new PoiButtonsCallback() {
        @Override
        public void onReady() {
            // The null check builds the small banner once, even if onReady is called again.
            // updateSmallBanner then fills it at once if adsService is already bound.
            if (smallBannerLayout == null) {
                initSmallBanner();
                updateSmallBanner();
            }
        }
    };

    /**
     * Re-attaches the stored banner view to the slot that matches the connection state, undoing
     * showCustomAd. removeAllViews drops the custom view, so the regular banner comes back without
     * being recreated. Example: a custom ad shown while disconnected sets bannerShown; the next
     * onAdSkin puts odbBanner back into odbBannerLayout and clears the flag.
     */
    private void showPendingAd() {
        if (bannerShown) {
            if (connectController.isConnected()) {
                if (smallBannerLayout != null) {
                    smallBannerLayout.removeAllViews();
                    smallBannerLayout.addView(smallBanner);
                }
            } else {
                if (odbBannerLayout != null) {
                    odbBannerLayout.removeAllViews();
                    odbBannerLayout.addView(odbBanner);
                }
            }
        }
        // Reset even when nothing was re-attached, so one custom ad triggers at most one restore.
        bannerShown = false;
    }

    private void showCustomAd(CampaignType customAd) {
        // The slot is chosen by the connection state at call time: connected uses the small
        // banner, otherwise the main layout. If smallBannerLayout is still null while connected,
        // nothing is shown, yet bannerShown still becomes true.
        if (connectController.isConnected()) {
            if (smallBannerLayout != null) {
                smallBannerLayout.removeAllViews();
                View view = CustomAdHelper.createSmallBannerView(customAd, smallBannerLayout);
                smallBannerLayout.addView(view);
            }
        } else {
            if (odbBannerLayout != null) {
                odbBannerLayout.removeAllViews();
                View view = CustomAdHelper.createMainBannerView(customAd, odbBannerLayout);
                odbBannerLayout.addView(view);
            }
        }
        bannerShown = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs right after super.onCreate because findViewById needs the layout holding
        // R.id.odb_banner to already be in place.
        initOdbBanner();
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.main_menu);
        drawerHelper = new NavigationDrawerHelper(this, drawerLayout, navigationView);
        getMapController().setDrawerHelper(drawerHelper);
        drawerHelper.setMapController(getMapController());

        prefs = PreferenceStore.getInstance(this).getDefaultPrefs();
        // Receives the root content view, this activity as ConnectCallback, and poiCallback, which
        // builds the small banner once the POI buttons are ready.
        connectController = new ConnectController(this, findViewById(android.R.id.content), this,
                poiCallback);

        // The portal service is bound only while PelnodexApp.userRating still holds -1.
        // onUserRatingSuccess overwrites it, so later creations skip the bind.
        if (PelnodexApp.userRating == -1) {
            // The activity itself is the ServiceConnection here, so the onServiceConnected and
            // onServiceDisconnected methods below serve the portal service only.
            bindService(new Intent(this, PortalAccountService.class), this, Context.BIND_AUTO_CREATE);
        }
        // initMenuView sizes the menu from odbBannerLayout.getHeight(), which stays 0 before the
        // first layout pass, so it runs from this callback rather than directly in onCreate.
        getMapController().setMenuCallback(new PoiButtonsCallback() {
            @Override
            public void onReady() {
                initMenuView();
            }
        });
    }

    private void updateSmallBanner() {
        // Does nothing until the ads service is bound and the small banner is built. It is called
        // from both poiCallback and onNewAdServerMessage, so whichever happens last fills the
        // banner.
        if (adsService != null && smallBanner != null) {
            boolean mapFound = false;
            // Each MAP_BANNER_EVLANOR entry is posted in list order, so the last one ends up
            // displayed. The skin is used only when no such entry exists.
            for (final Advertising advertising : adsService.getAdvertisings()) {
                if (advertising.getType() == AdvertisingType.MAP_BANNER_EVLANOR) {
                    mapFound = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            smallBanner.showAdvertising(advertising.getIdx(), advertising.getUrl());
                        }
                    });
                }
            }
            // Example: a list holding only MAIN_BANNER_EVLANOR entries leaves mapFound false, so
            // the small banner shows the skin while the main banner shows the advertisement.
            if (!mapFound) {
                AdSkin adSkin = adsService.getSkin();
                if (adSkin != null) {
                    smallBanner.showSkin(adSkin);
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // ringProgressDialog comes from the base class. Closing it here keeps the ring that
        // onPause may show from staying up after the activity is hidden.
        if (ringProgressDialog.isShowing()) {
            closeRingDialog();
        }

        // For Evlanor users the main banner keeps running when stopped.
        if (odbBanner != null
                && !AppPreferences.getBoolean(PreferenceKey2.USER_EVLANOR)) {
            odbBanner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A false result from bindService means the service could not be bound. Each such failure
        // shows the same ads-disabled dialog.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) == DvrMode.PELNODEX_DVR_NAVROAD
                .getValue()) {
            if (!bindService(new Intent(AppContext.getContext(),
                    DvrSubscriptionService.class), dvrConnection, Context.BIND_AUTO_CREATE)) {
                showAdsDisabledDialog();
            }
        }

        // Only DVR modes valued above PELNODEX_WITHOUT_DVR bind the ads service, while onPause
        // always tries to unbind it.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) > DvrMode.PELNODEX_WITHOUT_DVR
                .getValue()) {
            // A dialog left over from an earlier pause is dismissed before the ads service is
            // bound again.
            if (ringProgressDialog.isShowing()) {
                ringProgressDialog.dismiss();
            }
            // Restores the default after onBackPressed switched it off, so the next pause shows
            // the ring again.
            showRingOnPause = true;
            if (!bindService(new Intent(AppContext.getContext(), AdsService.class),
                    adsConnection, Context.BIND_AUTO_CREATE)) {
                showAdsDisabledDialog();
            }
        }
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) == DvrMode.PELNODEX_DVR_NAVROAD
                .getValue()) {
            // A new controller is created on each resume because onPause releases and drops the
            // previous one.
            dvrController = AppConfig.getDvrConfig().createController(this);
            dvrController.setStateListener(this);
            if (!bindService(new Intent(AppContext.getContext(),
                    DvrSubscriptionService.class), dvrConnection, Context.BIND_AUTO_CREATE)) {
                showAdsDisabledDialog();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Teardown runs in reverse of onResume: the DVR controller is released and the DVR service
        // unbound, then the ads service and the portal service are unbound.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) == DvrMode.PELNODEX_DVR_NAVROAD
                .getValue()) {
            if (showRingOnPause) {
                showRingDialog(getString(R.string.progressdialog_map_title));
            }

            if (dvrController != null) {
                dvrController.setStateListener((DvrController.StateListener) null);
                dvrController.release();
                dvrController = null;
            }
            // unbindService throws IllegalArgumentException for a connection that is not bound,
            // for example ads in PELNODEX_WITHOUT_DVR mode, or the portal when userRating was
            // already set at creation. The exception is logged and ignored.
            try {
                unbindService(dvrConnection);
            } catch (IllegalArgumentException e) {
                AppLog.error(e);
            }
            if (dvrService != null) {
                dvrService = null;
            }
        }
        try {
            unbindService(adsConnection);
        } catch (IllegalArgumentException ex) {
            AppLog.error(ex);
        }

        // The listener is removed before the field is cleared, so the released service no longer
        // calls back into this activity.
        if (adsService != null) {
            adsService.removeListener(adsListener);
            adsService = null;
        }
        try {
            unbindService(this);
        } catch (IllegalArgumentException e) {
            AppLog.error(e);
        }
        if (portalService != null) {
            portalService.removeListener(this);
            portalService = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // connectController is always assigned in onCreate, so no null check is needed here.
        connectController.destroy();
    }

    @Override
    protected void onInit() {

    }

    @Override
    protected void onRelease() {

    }

    /**
     * The banner fills the whole layout. The weight value in these LinearLayout params has no
     * effect in a RelativeLayout parent.
     */
    private void initOdbBanner() {
        odbBannerLayout = (RelativeLayout) findViewById(R.id.odb_banner);
        odbBanner = new MainBannerView(this);
        odbBanner.setOnClickListener(bannerClickListener);
        LinearLayout.LayoutParams odbBannerLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
        odbBannerLayout.addView(odbBanner, odbBannerLp);
    }

    private void initSmallBanner() {
        smallBannerLayout = (LinearLayout) findViewById(R.id.small_banner);
        smallBanner = new AdBannerView(this);
        // Both banners share bannerClickListener, so a click on either one is handled the same
        // way.
        smallBanner.setOnClickListener(bannerClickListener);
        LinearLayout.LayoutParams odbBannerLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
        smallBannerLayout.addView(smallBanner, odbBannerLp);
    }

    /**
     * Adds the menu hidden and bottom-aligned at half the banner layout height. For example, a 400
     * px layout gives a 200 px menu.
     */
    private void initMenuView() {
        menuView = getMapController().getMenuView();
        RelativeLayout.LayoutParams menuViewLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, odbBannerLayout.getHeight() / 2);
        menuViewLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        menuView.setVisibility(View.GONE);
        odbBannerLayout.addView(menuView, menuViewLp);
    }

    private void showSkin(AdSkin skin) {
        // While connected, the main banner keeps its current content and only the small banner
        // takes the skin.
        if (!connectController.isConnected()) { // w podstawowej jezdzie pokaz skin
            if (odbBanner != null) {
                odbBanner.showSkin(skin);
            }
        }
        if (smallBanner != null) {
            smallBanner.showSkin(skin);
        }
    }

    @Override
    public void onBackPressed() {
        // Only in NAVROAD mode with a live controller does the DVR get to consume the back press.
        // showRingOnPause is cleared before asking, whether or not the controller consumes the
        // press.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) == DvrMode.PELNODEX_DVR_NAVROAD.getValue()) {
            if (dvrController != null) {
                showRingOnPause = false;
                if (dvrController.handleBackPressed()) {
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        AppLog.debug("Activation ID: " + UserSession.activationId);
        portalService = ((PortalAccountService.LocalBinder) binder).getService();
        portalService.addListener(this);
        final int lastUpdate = AppPreferences.getInt(PreferenceKey2.USER_RATING_TIMESTAMP);
        AppLog.debug("DashboardControl - lastUpdate: " + lastUpdate);
        // Timestamps are in seconds and 24*60*60 is 86400, so ratings are refetched at most once a
        // day. With lastUpdate at 1000, a request goes out only when the current time passes
        // 87400.
        if (((System.currentTimeMillis() / 1000) - lastUpdate) > 24 * 60 * 60) {
            AppLog.debug("DashboardControl - getRating()");
            portalService.sendPassengerRequest();
        }
    }

    @Override
    public void onLoggedIn() {
        // pobierz dane o userze
        if (portalService != null) {
            // Refreshes the user data after login, regardless of the daily limit in
            // onServiceConnected.
            portalService.sendPassengerRequest();
        }
    }

    @Override
    public void onAccountFailure(SocialAccountStatusPlaceholder error, List<String> values) {

    }

    @Override
    public void onAccountAvailability(AccountAvailability accountAvailability) {

    }

    @Override
    public void onAccountEvents(NickChangeStatus eventListener, List<String> requirementsResult) {

    }

    @Override
    public void onAccountEvent(AccountStatusPlaceholder errorEvent) {

    }

    @Override
    public void onAccountInfo(FacebookLoginStatus accountInfo) {

    }

    @Override
    public void onRegistrationError(RegistrationStatus registrationError) {

    }

    @Override
    public void onConfirmationRequired(String phone, String address) {

    }

    @Override
    public void onUserInfo(final int userRating, String userRankName, long creandiId,
                         boolean isCreandiUserVerified, final int organizationBenefactionPercentage) {
        AppLog.debug("PelnodexActivity - onUserRatingSuccess - rating: " + userRating + " nick: " + userRankName + " creandiId: " + creandiId + " IsRegistered " + isCreandiUserVerified);
        // Moving userRating away from -1 stops later onCreate calls from binding the portal
        // service. The rating is stored both in the default prefs under a literal key and in
        // AppPreferences. The timestamp in seconds feeds the daily check in onServiceConnected.
        PelnodexApp.userRating = userRating;
        prefs.edit().putInt("key-user-rating-cached", userRating).commit();
        AppPreferences.putInt(PreferenceKey2.USER_RATING, userRating);
        AppPreferences.putInt(PreferenceKey2.USER_RATING_TIMESTAMP, (int) (System.currentTimeMillis() / 1000));
        AppPreferences.putInt(PreferenceKey2.ALNOZA_BENEFICENT_PERCENT, organizationBenefactionPercentage);
    }

    @Override
    public void onError(String phoneNumber) {

    }

    @Override
    public void onSessionReceived(boolean block, String reason) {

    }

    @Override
    public void showProgress(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog can be cancelled with back but not by touching outside it.
                if (ringProgressDialog != null) {
                    ringProgressDialog.setMessage(message);
                    ringProgressDialog.setCancelable(true);
                    ringProgressDialog.setCanceledOnTouchOutside(false);
                    ringProgressDialog.show();
                }
            }
        });
    }

    @Override
    public void hideProgress() {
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
    public void showBanners() {
        // Shows the main banner and, if the ads service is bound, asks it to notify listeners so
        // the content is repainted. hideBanners only hides the views and requests nothing.
        odbBanner.setVisibility(View.VISIBLE);
        odbBannerLayout.setVisibility(View.VISIBLE);
        if (adsService != null) {
            adsService.notifyListeners();
        }
    }

    @Override
    public void hideBanners() {
        odbBanner.setVisibility(View.GONE);
        odbBannerLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the engine error screen is passed on. Any other result
        // leaves connectController unchanged.
        if (requestCode == OdbEngineErrorActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            connectController.onEngineErrorResolved();
        }
    }
}
