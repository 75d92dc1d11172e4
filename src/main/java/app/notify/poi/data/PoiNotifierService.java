/*
 * Runs a user's point-of-interest report. notifyPoi snapshots the current position into a pending
 * request, starts a one-second ticker and shows a countdown dialog through EventBus events. Each
 * tick lowers the countdown, and at zero sendNotification logs an analytics record and passes the
 * request to NotifyPoiNetworkManager. cancel instead drops the request and logs the record with a
 * cancel time. Only one report is pending at a time, held in currentPoi. The methods that touch it
 * are synchronized because ticker callbacks and event-bus notifications both reach them.
 */
package app.notify.poi.data;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.App;

import kotlinx.coroutines.Dispatchers;

import app.addcar.AnalyticsEvent;
import app.device.Clock2;
import app.drive.session.TrackingHolder;
import app.drive.session.TrackingMode;
import app.events2.EventBus;
import app.events2.EventReceiver;
import app.events2.LastLocationStore;
import app.gps.model.GpsPosition;
import app.log2.AppLogger;
import app.network.messages.poi.MobileNotifyPoiRequestMessage;
import app.poi.PoiNotifyEvent;
import app.poi.PoiNotifyType;
import app.poi.alerts.RoadAlertType;
import app.poi.alerts.VehicleBrand;
import app.poi.hud.PoiMappingsKt;
import app.poi.model.PoiType;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.service2.BaseService;
import app.sound.engine.SoundPlayer2;
import app.sound.engine.SoundPrompt;
import app.sound.engine.SoundSource;
import app.ticker.HandlerTicker;
import app.util4.ExtensionsKt;
import poi.notifier.PoiNotification;
import poi.notifier.PoiNotifierCancelDialogEvent;

public class PoiNotifierService extends BaseService {

    private static final String TAG = "PoiNotifierService";
    private final EventReceiver communicator = new EventReceiver(this);
    public static final int COUNTDOWN_START = 5;
    /**
     * Seconds left before the pending report is sent; set to COUNTDOWN_START when a report starts
     * and to 0 when the dialog closes.
     */
    private int countdown;
    private HandlerTicker timer;
    /**
     * The single pending report; null means none, and notifyPoi ignores new requests while it is
     * set.
     */
    private MobileNotifyPoiRequestMessage currentPoi;
    private NotifyPoiNetworkManager poiSender;

    public PoiNotifierService(Context context) {
        super(context);
    }

    /**
     * Starting from 5, the fifth tick brings countdown to 0 and sends the report; every tick also
     * updates the dialog with the new value.
     */
    private synchronized void onTimerTick(int ticks) {
        countdown = countdown - 1;
        EventBus.postEvent(new PoiNotifierCancelDialogEvent(countdown, true), true);
        if (countdown <= 0) {
            sendNotification();
        }
    }

    /**
     * Events from the bus are routed here, and actions other than these two are ignored.
     */
    private void handleNotification(PoiNotification serviceCommunication) {
        switch (serviceCommunication.getAction()) {
            case NOTIFY_POI:
                notifyPoi(serviceCommunication.getPosition(), serviceCommunication.getPoiType());
                break;
            case CANCEL:
                cancel();
                break;
        }
    }

    private void playSounds(final SoundSource... sounds) {
        // Once the sounds finish, a one-time tracking stop event is posted.
        SoundPlayer2.playWithFinishedListener(() -> EventBus.postTransient(new TrackingHolder(TrackingMode.ONE_TIME_STOP)), sounds);
    }

    private void sendInform() {
        sendInformRecord(null);
    }

    // cancelTimestamp is null when the report was not canceled
    private void sendInformRecord(Long cancelTimestamp) {
        // Uses the model PoiType from app.poi.model, resolved from the stored reference id, not
        // the app.poi.PoiType passed to notifyPoi. Requires a pending report; both callers reach
        // this point only while currentPoi is set.
        PoiType type = PoiType.invoke(currentPoi.getPoiRefId());
        String undercoverName = null;
        if (currentPoi.getUndercoverPoiType() != null) {
            undercoverName = currentPoi.getUndercoverPoiType().name();
        }
        AnalyticsEvent.newBuilder(5)
                .putString("inform_poi_type", type.name())
                .putLong("inform_timestamp", currentPoi.getTime())
                .putDouble("inform_user_latitude", currentPoi.getCoordinates().getLatitude())
                .putDouble("inform_user_longitude", currentPoi.getCoordinates().getLongitude())
                .addLong("inform_cancel_time", cancelTimestamp)
                .putString("inform_undercover_name", undercoverName)
                .send();
    }

    public synchronized void cancel() {
        // There is nothing to cancel without a pending report, so a second cancel does nothing.
        if (currentPoi == null) {
            return;
        }
        getLogger().write("cancel()");
        // The analytics record is sent before currentPoi is cleared, because it reads the pending
        // report.
        sendInformRecord(Clock2.getServerTime());
        timer.stop();
        closeCancelDialog();
        currentPoi = null;
        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.ACTION_CONFIRMATION)) {
            SoundPlayer2.playSounds(SoundPrompt.POI_CANCELED);
        }
    }

    public synchronized void closeCancelDialog() {
        getLogger().write("closeCancelDialog()");
        countdown = 0;
        EventBus.postEvent(new PoiNotifierCancelDialogEvent(countdown, false), true);
    }

    public synchronized void notifyPoi(ILocation location, app.poi.PoiType poiType) {
        if (currentPoi != null) {
            return;
        }
        // Mock locations create no report, but the confirmation sound below still plays when that
        // preference is on.
        if (!location.isFromMockProvider()) {
            // Speed is multiplied by 3.6, turning metres per second into km/h (10 m/s gives 36),
            // and the time is divided by 1000 to go from milliseconds to seconds.
            GpsPosition gpsPosition = new GpsPosition(
                    new Coordinates(location.getLatitude(), location.getLongitude()),
                    (int) (location.getSpeed() * 3.6f),
                    (int) location.getBearing(),
                    Clock2.getServerTime() / 1000);

            getLogger().write("notify poi -> " + poiType);

            currentPoi = new MobileNotifyPoiRequestMessage();
            currentPoi.setTime(location.getTime());
            currentPoi.setCourse(gpsPosition.getCourse());
            currentPoi.setCoordinates(
                    new Coordinates(gpsPosition.getCoordinates().getLatitude(), gpsPosition.getCoordinates().getLongitude())
            );
            currentPoi.setSpeed(gpsPosition.getSpeed());
            currentPoi.setPoiRefId(poiType.getTypeId());

            // Dynamic and custom (undercover) kinds also store a type looked up by their proto id
            // plus a matching model type; other kinds keep only the reference id.
            if (poiType instanceof app.poi.PoiType.PoiKind) {
                app.poi.PoiType.PoiKind dynPoi = (app.poi.PoiType.PoiKind) poiType;
                RoadAlertType type = RoadAlertType.valueOf(dynPoi.getProtoId());
                currentPoi.setDynamicPoiType(type);
                currentPoi.setPoiType(PoiType.DYNAMIC_POI);
            } else if (poiType instanceof app.poi.PoiType.CustomPoiType) {
                app.poi.PoiType.CustomPoiType customPoiType = (app.poi.PoiType.CustomPoiType) poiType;
                VehicleBrand type = VehicleBrand.valueOf(customPoiType.getProtoId());
                currentPoi.setUndercoverPoiType(type);
                currentPoi.setPoiType(PoiType.UNDERCOVER_POI);
            }


            // Restarts the countdown and the ticker, then shows the dialog with the full count.
            countdown = COUNTDOWN_START;
            timer.init();
            EventBus.postEvent(new PoiNotifierCancelDialogEvent(countdown, false), true);
        }
        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.ACTION_CONFIRMATION)) {
            confirmPoi(poiType);
        }
    }

    /**
     * Undercover kinds play a generic notify prompt followed by the marker style's sound. Other
     * kinds play their mapped prompt, or nothing when none is mapped.
     */
    public void confirmPoi(app.poi.PoiType poiType) {
        EventBus.postTransient(new TrackingHolder(TrackingMode.ONE_TIME_STOP));

        if (poiType instanceof app.poi.PoiType.CustomPoiType) {//special handling for undercover notification
            SoundSource secondCategory = PoiMappingsKt.getMarkerStyle(poiType).getSound();
            playSounds(SoundPrompt.NOTIFY, secondCategory);
        } else {
            SoundPrompt prompt = PoiMappingsKt.getNotifyType(poiType);
            if (prompt != null) {
                playSounds(prompt);
            }
        }
    }

    public synchronized void sendNotification() {
        // The ticker is stopped first, so no further tick can call this method again.
        timer.stop();
        // In DVR demo mode the pending report is discarded with no analytics record or upload.
        if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DVR_DEMO_MODE)) {
            AppLogger.logDebug("PoiNotifyAndInformController - send: false -> MODE DVR DEMO");
            currentPoi = null;
            return;
        }
        if (currentPoi != null) {
            // Coordinates missing from the report are taken from the latest non-mock location.
            // Without one, the method returns and currentPoi stays set.
            if (currentPoi.getCoordinates() == null) {
                if (LastLocationStore.INSTANCE.getCurrentLocation() != null && !LastLocationStore.INSTANCE.getCurrentLocation().isFromMockProvider()) {
                    GpsPosition gpsPosition = ExtensionsKt.toLocationInfo(LastLocationStore.INSTANCE.getCurrentLocation());
                    currentPoi.setTime(gpsPosition.getTime());
                    currentPoi.setCourse(gpsPosition.getCourse());
                    currentPoi.setCoordinates(new Coordinates(gpsPosition.getCoordinates().getLatitude(), gpsPosition.getCoordinates().getLongitude()));
                    currentPoi.setSpeed(gpsPosition.getSpeed());
                } else {
                    return;
                }
            }
            sendInform();
            EventBus.postTransient(new PoiNotifyEvent(PoiNotifyType.NOTIFIED));
            // Passed to NotifyPoiNetworkManager only after the analytics record and the NOTIFIED
            // event have gone out.
            poiSender.addAwaitingNotify(currentPoi);
            getLogger().write("send() -> " + currentPoi.toString());
        }
        currentPoi = null;
    }

    @Override
    public void onCreateAsync() {
        super.onCreateAsync();
        // Notifications are handled on Dispatchers.Default.
        communicator.withDispatcher(Dispatchers.getDefault())
                .subscribeTo(PoiNotification.class, serviceCommunication -> handleNotification(serviceCommunication));
        poiSender = new NotifyPoiNetworkManager(App.getContext());
        // One-second ticker whose ticks drive the countdown through onTimerTick.
        timer = new HandlerTicker((int) TimeUnit.SECONDS.toMillis(1));
        timer.setListener(ticks -> onTimerTick(ticks));

        poiSender.initialize();
    }

    @Override
    public void onDestroyAsync() {
        super.onDestroyAsync();
        // Unsubscribing first stops new reports. cancel then closes any pending one and logs it as
        // canceled, before the network manager is released.
        communicator.unsubscribeAll();
        cancel();
        poiSender.release();
    }

    @Override
    public String provideUniqueServiceTag() {
        return TAG;
    }

    @Override
    public boolean shouldRunOnUiThread() {
        return false;
    }
}
