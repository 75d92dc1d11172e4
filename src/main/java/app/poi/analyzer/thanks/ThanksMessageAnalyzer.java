/*
 * Fetches thank-you messages from the server, saves them in the local Room database and shows each
 * one as a UserProfilePoi in the inherited analyzedById map. onTick and showRoute call
 * requestThanks, which records the request time and sends through the Downloader; the Downloader
 * answers through onSuccess. The gap between requests depends on lastConfirmTime, which
 * confirmThanksNow sets and persists so the constructor can restore it. Every time value here
 * comes from SystemClock.elapsedRealtime.
 */
package app.poi.analyzer.thanks;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.newanalyzer.simpleanalyzers.thanks.ThanksRoomDatabase;

import app.core.runtime.config.AppConfig;
import app.events.navigation.ThanksCountEvent;
import app.events2.EventBus;
import app.network.downloader.Downloader;
import app.network.messages.poi.ThanksMessageRequestMessage;
import app.network.messages.poi.ThanksMessageResponseMessage;
import app.net.message.ProtobufMessage;
import app.poi.analysis.PoiAnalyzerService;
import app.poi.analyzer2.AbstractPoiAnalyzer;
import app.poi.hud.PoiMappingsKt;
import app.poi.model.types.UserProfilePoi;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.log2.CompositeLogger;

public class ThanksMessageAnalyzer extends AbstractPoiAnalyzer<UserProfilePoi> implements Downloader.Listener<ThanksMessageRequestMessage, ThanksMessageResponseMessage> {

    public static final String TAG = "ThanksMessageAnalyzer";

    /**
     * Request intervals in milliseconds: 2 minutes while the last confirmation is less than
     * CONFIRM_WINDOW_MS (one hour) old, and 15 minutes otherwise.
     */
    private static final int RETRY_SHORT_MS = 120_000;

    private static final int RETRY_LONG_MS = 900_000;

    private static final int CONFIRM_WINDOW_MS = 1000 * 60 * 60;

    private long lastConfirmTime = 0L;
    private long lastRequestTime = 0L;

    private final Downloader thanksFetcher = new Downloader.Builder<>(this).build();

    public ThanksMessageAnalyzer(int analyzerId, CompositeLogger helper) {
        super(analyzerId, helper);
        // Compared against elapsedRealtime in onTick, so the value must be stored on that clock,
        // as confirmThanksNow does.
        lastConfirmTime = AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.THANKS_MESSAGE_LAST_CONFIRM, 0L);
        // elapsedRealtime restarts from zero at boot, so a stored value ahead of it dates from
        // before a reboot. Resetting it to 0 makes onTick treat the confirmation as old.
        if (lastConfirmTime > SystemClock.elapsedRealtime()) {
            lastConfirmTime = 0L;
        }
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDestroy() {
        thanksFetcher.uninitialize();
    }

    private void requestThanks() {
        // The time is stamped before sending, so a failed or unanswered request still counts. The
        // next attempt then waits a full retry interval.
        lastRequestTime = SystemClock.elapsedRealtime();
        ThanksMessageRequestMessage request = new ThanksMessageRequestMessage();
        logger.write("getting thanks messages");
        thanksFetcher.send(request);
    }

    @Override
    public void onTick(int elapsedMillis) {
        super.onTick(elapsedMillis);
        long current = SystemClock.elapsedRealtime();
        // Example: a confirmation 10 minutes (600,000 ms) old gives a 120,000 ms delay, so a
        // request goes out once more than two minutes have passed since the last one. With
        // lastConfirmTime 0 and more than an hour of uptime, the delay is 900,000 ms.
        long retryDelay = current - lastConfirmTime > CONFIRM_WINDOW_MS ? RETRY_LONG_MS : RETRY_SHORT_MS;
        if (current - lastRequestTime > retryDelay) {
            requestThanks();
        }
    }

    @Override
    public void showRoute(PoiAnalyzerService showRouteListener) {
        super.showRoute(showRouteListener);
        // The callback is stored through the base class first, then the fetch starts at once
        // instead of waiting for the next tick.
        requestThanks();
    }

    @Override
    public void onRemoved(UserProfilePoi inform) {
        UserProfilePoi thanks = findById(inform.getId());
        if (thanks != null && thanks.getCloseInformState() < 0) {
            thanks.setCloseInformState(inform.getDuration());
        }
    }

    @Override
    public void onCustomError(@org.jetbrains.annotations.NotNull ThanksMessageRequestMessage thanksMessageRequestMessage, @org.jetbrains.annotations.Nullable ProtobufMessage protobufMessage) {

    }

    @Override
    public void onNetworkFail(@org.jetbrains.annotations.NotNull ThanksMessageRequestMessage thanksMessageRequestMessage) {

    }

    @Override
    public void onSuccess(@org.jetbrains.annotations.NotNull ThanksMessageRequestMessage request, @org.jetbrains.annotations.NotNull ThanksMessageResponseMessage thanksMessageResponseMessage) {
        ThanksRoomDatabase thanksRoomDatabase = ThanksRoomDatabase.getDatabase(App.getContext());
        ThanksDao thanksDao = thanksRoomDatabase.getThanksDao();
        // An empty response returns before anything is posted or written. The count event
        // therefore fires only for a non-empty batch, and it carries this batch's size, not the
        // stored total.
        if (thanksMessageResponseMessage.getThanksList().isEmpty()) {
            return;
        }
        final List<ThanksEntity> thanksEntities = kotlin.collections.CollectionsKt.map(
                thanksMessageResponseMessage.getThanksList(),
                thanksModel -> new ThanksEntity(null,
                        thanksModel.getNick(),
                        thanksModel.getTimestamp(),
                        PoiMappingsKt.subTypeFlag(thanksModel.getPoiType().getValue()),
                        thanksModel.getAvatarUrl()));
        EventBus.postTransient(new ThanksCountEvent(thanksEntities.size()));
        // New ids continue from the current row count: with 3 rows stored and 2 messages received,
        // the entities get ids 3 and 4. Because insert uses OR REPLACE, an entity whose id already
        // exists in the table overwrites that row.
        long id = thanksDao.count();
        List<ThanksEntity> freshThanks = new ArrayList<>();
        for (ThanksEntity thanks : thanksEntities) {
            thanks.setId(id);
            freshThanks.add(thanks);
            // A POI is created only for an id not yet in analyzedById. An id already shown keeps
            // its existing POI, while its row is still rewritten.
            if (!analyzedById.containsKey(id)) {
                UserProfilePoi thanksPoi = new UserProfilePoi(thanks.getId(), thanks.getNick(),
                        PoiMappingsKt.getMarkerStyle(PoiMappingsKt.fromDatabaseValue(
                                thanks.getPoiType())).getDrawableId(),
                        thanks.getTimestamp(),
                        thanks.getAvatarUrl());
                thanksPoi.setAnalyzerId(getVisibleCount());
                analyzedById.put(id, thanksPoi);
            }
            id++;
        }
        thanksDao.insert(freshThanks.toArray(new ThanksEntity[0]));
        if (!freshThanks.isEmpty()) {
            if (AppConfig.isBeta()) {
                logger.write("onNewThanksMessages from network: " + freshThanks);
            }
        }
    }

    public void confirmThanksNow() {
        // The same clock as onTick is used here. The preference keeps the value for the
        // constructor, and the field switches onTick to the two-minute interval for the next hour.
        long now = SystemClock.elapsedRealtime();
        AppPreferencesHolder.getAppPreferences().putLongPref(PreferenceKey2.THANKS_MESSAGE_LAST_CONFIRM, now);
        lastConfirmTime = now;
    }

}
