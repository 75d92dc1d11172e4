/*
 * Fetches ad content over a bound NetworkService and pushes it to registered AdsListeners, which
 * clients add after binding through AdsBinder. A fetch starts on a start command whose
 * ads_action_type is 1 or, when adsRefreshEnabled, on a local "ref_a" broadcast. NetworkService is
 * bound only when needed, the request goes out once the connection is up, and the binding is
 * dropped after a response or a failed ad request. Campaign responses update AdsController and may
 * reload the shared AdSkin, while advertising responses replace advertisingList and track
 * mainBannerIdx. Changed data and completed skins end in notifyListeners, and a failed skin load
 * is retried through RetryHandler after 5000 ms.
 */
package pl.lorletix.pelnodex.mobi.android.common.ads;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import app.ads.campaign.CampaignType;
import app.ui.content.info.campaign.CampaignFilter;
import pl.lorletix.pelnodex.mobi.android.common.ads.custom.CustomAdHelper;
import pl.lorletix.pelnodex.mobi.android.common.ads.skin.AdImage;
import pl.lorletix.pelnodex.mobi.android.common.ads.skin.AdSkin;
import pl.lorletix.pelnodex.mobi.android.common.ads.skin.AdSlot;
import pl.lorletix.pelnodex.mobi.android.common.ads.skin.SkinListener;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkService;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkListener;
import pl.lorletix.pelnodex.mobi.android.common.services.network.enums.AdvertisingType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.messages.AdCampaignResponse;
import pl.lorletix.pelnodex.mobi.android.common.services.network.messages.AdLocationRequest;
import pl.lorletix.pelnodex.mobi.android.common.services.network.messages.AdvertisingRequest;
import pl.lorletix.pelnodex.mobi.android.common.services.network.messages.AdvertisingResponse;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.Advertising;
import app.gps.model.GpsPosition;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import app.advert.AdvertAction;
import app.advert.AdvertScreen;
import app.events2.EventBus;
import app.gps.model.PoiEvent;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;
import x.c.c.d.e.urlparams.UrlBuilder;

public class AdsService extends Service implements SkinListener {
    /**
     * Non-null only while NetworkService is bound; requestAds and the refresh receiver test it to
     * choose between binding and sending.
     */
    private NetworkService networkService = null;
    private AdsController adsController;
    private AdSkin currentSkin;
    private AdClickTracker clickTracker;
    /**
     * Guarded by synchronizing on the list itself in addListener, removeListener and
     * notifyListeners.
     */
    private List<AdsListener> adsListeners = new ArrayList<>();
    /**
     * Created along with the service, so its delayed retries run on the looper of the thread that
     * constructed it.
     */
    private RetryHandler retryHandler = new RetryHandler();
    /**
     * idx of the last MAIN_BANNER_EVLANOR ad seen; 0 means none yet, and in that case
     * notifyListeners gives USER_EVLANOR users the skin.
     */
    private int mainBannerIdx = 0;

    /**
     * Replaced by each AdvertisingResponse and cleared by each AdCampaignResponse; getAds returns
     * this list object itself.
     */
    private List<Advertising> advertisingList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.initialize();
        if (AppState.isShutdown()) {
            stopSelf();
        }

        AppLog.log("AdsService - onCreate");
        adsController = new AdsController();

        // One skin is created per service and reused for every campaign; this service listens to
        // it, so load results arrive at onSkinCompleted or onSkinFailed.
        currentSkin = adsController.createSkin();
        currentSkin.addListener(this);
        clickTracker = new AdClickTracker(adsController);

        // The refresh receiver is registered only when adsRefreshEnabled is set; each broadcast on
        // "ref_a" triggers one fetch.
        if (AppConfig.adsRefreshEnabled) {
            LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("ref_a"));
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        AppLog.log("AdsService - onDestroy");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
        if (networkService == null) {
            try {
                unbindService(networkConnection);
            } catch (IllegalArgumentException ignored) {
            }
        }
        disconnectNetwork();

        currentSkin.removeListener(this);
        // Drops any pending retry, so fillSkin does not run after the service is destroyed.
        retryHandler.removeMessages(RetryHandler.WORK_HANDLER);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppContext.initialize();
        if (AppState.isShutdown()) {
            stopSelf();
        } else {
            // Only extras with ads_action_type equal to 1 start a fetch; a null intent or any
            // other start does nothing.
            if (intent != null && intent.getExtras() != null && intent.getExtras().getInt("ads_action_type") == 1) {
                if (networkService == null) {
                    bindService(new Intent(AppContext.getContext(), NetworkService.class), networkConnection, BIND_AUTO_CREATE);
                } else {
                    requestAds();
                }
            }
        }
        // START_NOT_STICKY keeps the system from recreating the service after killing it unless a
        // new start intent arrives.
        return START_NOT_STICKY;
    }

    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same bind-or-send choice as in onStartCommand, made for each refresh broadcast.
            if (networkService == null) {
                final Intent intentNetworkService = new Intent(AppContext.getContext(), NetworkService.class);
                bindService(intentNetworkService, networkConnection, BIND_AUTO_CREATE);
            } else {
                requestAds();
            }
        }
    };

    /**
     * When NetworkService is not bound yet, this only binds. networkConnection calls requestAds
     * again once connected, and that second call sends the request. Non-EVLANOR users get a
     * location-based campaign request. EVLANOR users get a request for both EVLANOR banner types.
     */
    private void requestAds() {
        if (!AppPreferences.getBoolean(PreferenceKey2.USER_EVLANOR)) {
            if (networkService == null) {
                bindService(new Intent(AppContext.getContext(), NetworkService.class), networkConnection, BIND_AUTO_CREATE);
            } else {
                final Location location = LocationProvider.getLastLocation();

                final AdLocationRequest request = new AdLocationRequest();
                // Without a last known location a default GpsPosition is sent. Otherwise speed in
                // m/s is converted to km/h and truncated: 12.5 m/s becomes 45. A bearing of 271.9
                // becomes 271.
                request.setPosition(location == null ? new GpsPosition()
                        : new GpsPosition(new Coordinates(location.getLatitude(), location.getLongitude()),
                        (int) (location.getSpeed() * 3.6f), (int) location.getBearing()));
                networkService.sendNow(request, 2, 0, 5000L);
            }
        } else {
            if (networkService == null) {
                bindService(new Intent(AppContext.getContext(), NetworkService.class), networkConnection, BIND_AUTO_CREATE);
            } else {
                AdvertisingRequest request = new AdvertisingRequest();
                // Both EVLANOR banner types are requested in one message, and the answer comes
                // back as an AdvertisingResponse.
                request.addType(AdvertisingType.MAIN_BANNER_EVLANOR);
                request.addType(AdvertisingType.MAP_BANNER_EVLANOR);
                networkService.sendNow(request, 2, 0, 5000L);
            }
        }

    }

    private ServiceConnection networkConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            networkService = ((NetworkService.LocalBinder) service).getService();
            networkService.addListener(networkListener);
            // This is the second call to requestAds. With networkService now set, it sends the
            // request instead of binding again.
            requestAds();
        }

        public void onServiceDisconnected(ComponentName className) {

        }
    };


    private void disconnectNetwork() {

        // Does nothing when not bound. Afterwards networkService is null, so the next request
        // binds again.
        if (networkService != null) {
            networkService.removeListener(networkListener);

            try {
                unbindService(networkConnection);
            } catch (IllegalArgumentException e) {
                AppLog.logException(e);
            }
            networkService = null;
        }
    }


    NetworkListener networkListener = new NetworkListener() {

        @Override
        public void onMessageReceived(InboundMessage inbound, NetworkMessage networkRequest) {
            if (inbound instanceof AdCampaignResponse) {
                // The binding is dropped as soon as a response arrives, so every fetch binds
                // NetworkService anew.
                disconnectNetwork();

                // Clearing the partner list means notifyListeners no longer finds partner custom
                // ads from an earlier AdvertisingResponse.
                advertisingList.clear();


                AdCampaignResponse campaignResponse = (AdCampaignResponse) inbound;

                if (CustomAdHelper.isCustomAd(campaignResponse.getCampaignId())) {
                    // A custom campaign is applied only when it differs from the stored id or none
                    // is stored. With 42 stored, a response for 42 is ignored, while one for 43
                    // updates the controller and notifies listeners.
                    if (campaignResponse.getCampaignId() != adsController.getCampaignId() || adsController.getCampaignId() == 0) {
                        adsController.update(campaignResponse);
                        notifyListeners();
                    }

                } else {
                    adsController.update(campaignResponse);
                    long campaignId = adsController.getSkinId();
                    String token = adsController.getSkinToken();

                    // The controller's ads URL is rebuilt by UrlBuilder and stored back before it
                    // is logged.
                    UrlBuilder adUrlBuilder = new UrlBuilder(AdsService.this, adsController.getAdsUrl());

                    adsController.setAdsUrl(adUrlBuilder.build());

                    AppLog.log("Ads URL output -> " + adsController.getAdsUrl());

                    // A BANNER_VIEW event is posted for every non-custom campaign response,
                    // whether or not the skin changes.
                    EventBus.postEvent(new PoiEvent(campaignId, AdvertScreen.UNKNOWN, AdvertAction.BANNER_VIEW, campaignResponse.getCampaignId()));

                    // The skin is reloaded only when the skin id or token differs from what it
                    // holds. Listeners are then notified from onSkinCompleted, not here.
                    if (!currentSkin.isSame(campaignId, token)) {
                        AppLog.log("AdsService -> Nowa skórka");

                        fillSkin(currentSkin);
                    }
                }
            }

            if (inbound instanceof AdvertisingResponse) {
                disconnectNetwork();
                // A fresh controller discards the campaign state set by earlier campaign
                // responses.
                adsController = new AdsController();
                AdvertisingResponse advertisingResponse = (AdvertisingResponse) inbound;
                AppLog.log("AdService - " + String.valueOf(advertisingResponse));
                advertisingList = advertisingResponse.getAdvertising();
                boolean gotMainBanner = false;

                for (Advertising advertising : advertisingList) {
                    UrlBuilder adUrlBuilder = new UrlBuilder(AdsService.this, advertising.getLink());
                    // Each partner link is rewritten through UrlBuilder in place, so getAds and
                    // the click handler see the built URL.
                    advertising.setLink(adUrlBuilder.build());
                    AppLog.log("AdsService Partner AdsUrl " + advertising.getLink());
                    if (advertising.getType() == AdvertisingType.MAIN_BANNER_EVLANOR) {
                        // Only a changed main banner idx counts. With 0 stored, an ad with idx 7
                        // stores 7 and notifies; a later response carrying 7 again does not.
                        if (advertising.getIdx() != mainBannerIdx) {
                            mainBannerIdx = advertising.getIdx();
                            gotMainBanner = true;
                        }
                    }
                }

                // Without a new main banner the list is still replaced, but listeners are not
                // told; clients read it through getAds.
                if (gotMainBanner) {
                    AppLog.log("AdsService - partner refresh");
                    notifyListeners();
                }
            }
        }

        @Override
        public void onMessageCache(InboundMessage msg) {

        }

        @Override
        public void onRequestFailed(NetworkMessage networkMessage) {
            final MessageType messageType = MessageType.fromClass(networkMessage.getClass());
            // Only failed ad requests drop the binding; failures of other message types leave it
            // in place.
            if (messageType == MessageType.AD_CAMPAIGN_REQUEST || messageType == MessageType.ADVERTISING_REQUEST_MESSAGE) {
                AppLog.log("AdsService - networkFailReceiver");
                disconnectNetwork();
            }
        }
    };


    private void fillSkin(AdSkin skin) {
        // Images are cleared first, so a reload never keeps slots from the previous campaign.
        skin.getImages().clear();

        final long campaignId = adsController.getSkinId();
        final String token = adsController.getSkinToken();

        // With a skin id of 0 no slots are added, but load is still called with that id and token.
        if (adsController.getSkinId() != 0) {
            // The main banner slot is added only when the controller reports its visibility as
            // GONE; the map banner slot is always added.
            if (adsController.getMainBannerVisibility() == AdVisibility.GONE) {
                AdImage mainImage = new AdImage(AdSlot.MAIN_BANNER, "jpg", 480, 400);
                skin.getImages().add(mainImage);
            }

            AdImage downImage = new AdImage(AdSlot.MAP_BANNER, "jpg", 480, 56);
            skin.getImages().add(downImage);
        }

        skin.load(campaignId, token);
    }

    @Override
    public void onSkinCompleted(AdSkin newSkin) {
        AppLog.log("AdsService - onSkinCompleted");
        notifyListeners();
    }

    @Override
    public void onSkinFailed() {
        AppLog.log("AdsService - onSkinFailed - delayed");
        // The retry carries currentSkin as its object. When it fires, fillSkin rebuilds the slots
        // from the controller's state at that moment, not at the time of the failure.
        final Message message = Message.obtain();
        message.what = RetryHandler.WORK_HANDLER;
        message.obj = currentSkin;
        retryHandler.sendMessageDelayed(message, 5000L);
    }

    class RetryHandler extends Handler {
        public static final int WORK_HANDLER = 997;

        @Override
        public void handleMessage(Message message) {
            if (message != null) {
                if (message.what == WORK_HANDLER) {

                    // Only messages carrying an AdSkin are retried; any other object is ignored.
                    if (message.obj instanceof AdSkin) {
                        AppLog.log("AdsService - onSkinFailed - execution");
                        fillSkin((AdSkin) message.obj);
                    }
                }
            }
        }
    }


    /**
     * Delivery follows a fixed precedence. A custom campaign from the controller comes first. Next
     * is the first partner ad whose idx is a custom ad, and delivering it returns before any skin
     * or advertising callback. Last come the skin or the advertising list. EVLANOR users get the
     * skin until a main banner index has been received.
     */
    public void notifyListeners() {
        synchronized (adsListeners) {

            // The controller's campaign is resolved through CampaignFilter, while partner ads
            // below are turned into campaigns with CustomAdHelper.createCustomAd.
            if (CustomAdHelper.isCustomAd(adsController.getCampaignId())) {
                for (AdsListener adsListener : adsListeners) {
                    final CampaignType customAd = CampaignFilter.INSTANCE.resolveCampaign(adsController.getCampaignId());
                    adsListener.onCustomAdReady(customAd);
                }

            } else {
                for (Advertising advertising : advertisingList) {
                    // The idx is widened to long because isCustomAd takes a campaign id.
                    if (CustomAdHelper.isCustomAd((long) advertising.getIdx())) {
                        for (AdsListener adsListener : adsListeners) {
                            final CampaignType customAd = CustomAdHelper.createCustomAd(advertising.getIdx());
                            adsListener.onCustomAdReady(customAd);
                        }
                        // Returning here skips the skin and advertising callbacks, and only the
                        // first matching partner ad is delivered.
                        return;
                    }
                }

                for (AdsListener adsListener : adsListeners) {

                    // The preference is read again for each listener, so every listener in one
                    // call gets the same branch unless the preference changes during the loop.
                    if (!AppPreferences.getBoolean(PreferenceKey2.USER_EVLANOR)) {
                        adsListener.onSkinReady(currentSkin);
                    } else {
                        if (mainBannerIdx == 0) {
                            adsListener.onSkinReady(currentSkin);
                        } else {
                            adsListener.onAdvertisingReady(advertisingList);
                        }
                    }

                }
            }


        }
    }


    /**
     * One binder serves all clients, and each gets this same service instance from getService.
     */
    private final IBinder binder = new AdsBinder();

    @Override
    public IBinder onBind(Intent intent) {

        return binder;
    }

    public class AdsBinder extends Binder {
        public AdsService getService() {
            return AdsService.this;
        }
    }

    public void addListener(AdsListener listener) {
        synchronized (adsListeners) {
            // Duplicates are ignored, so a listener added again on each reconnection still gets
            // one callback per notification.
            if (!adsListeners.contains(listener)) {
                adsListeners.add(listener);
            }
        }
    }

    public boolean removeListener(AdsListener listener) {
        synchronized (adsListeners) {
            // Returns false when the listener was not registered, such as on a second removal.
            return adsListeners.remove(listener);
        }
    }


    public AdClickTracker getClickTracker() {
        return clickTracker;
    }

    public List<Advertising> getAds() {
        return advertisingList;
    }

    public AdSkin getCurrentSkin() {
        return currentSkin;
    }
}
