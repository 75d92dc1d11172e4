/*
 * Forwards the app's navigation updates to an external applet as JSON over system-wide broadcasts,
 * and turns the applet's EXIT message into an in-app CLOSE_APP broadcast. onCreate registers two
 * local receivers, for navigation info and navigation status, and one global receiver for applet
 * messages; onDestroy sends APP_EXIT and then unregisters all three. Every outgoing message passes
 * through sendMessage as JSON text in the "data" extra, and every incoming one is parsed by
 * receiveMessage, where the CONFIRM and CANCEL branches are empty. Binding returns a GearBinder
 * that declares no members.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.gear;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationBroadcasts;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationState;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.info.NavigationConstants;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.info.NavigationEventType;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.info.NavigationInfo;
import app.prefs.PoiType;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.PoiCallback;
import pl.lorletix.pelnodex.mobi.android.common.services.poi.PoiListener;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

/**
 * Serwis komunikacji apletu
 */
public class GearProviderService extends Service {
    /**
     * Filled with three point types in onCreate; each onCreate appends them to this same list.
     */
    private List<PoiType> gearTypes = new ArrayList<>();

    /**
     * Handed out by onBind; because GearBinder declares nothing, a bound client gets no
     * service-specific calls.
     */
    private final IBinder gearBinder = new GearBinder();

    /**
     * Callbacks that only log when the POI analyzer service connects or disconnects.
     */
    private ServiceConnection poiServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            AppLog.log("GearProviderService - PoiAnalyzerService connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            AppLog.log("GearProviderService - PoiAnalyzerService disconnected");
        }
    };

    private PoiCallback poiCallback = new PoiCallback() {

    };

    private PoiListener poiListener = new PoiListener() {

    };

    /**
     * The intent is ignored; the payload is built from the shared NavigationConstants.currentInfo,
     * read through a new NavigationInfo so that the event-type rewrite below is applied to that
     * wrapper.
     */
    private BroadcastReceiver naviInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            NavigationInfo b = new NavigationInfo(NavigationConstants.currentInfo);
            // A CALCULATE_COMPLETED event is sent as NONE, so the applet never receives that event
            // type.
            if(b.getEventType().equals(NavigationEventType.CALCULATE_COMPLETED)) {
                b.setEventType(NavigationEventType.NONE);
            }
            try {
                JSONObject object = new JSONObject();
                object.put("message_type", "NAVI_INFO");
                object.put("navi_info_type", b.getInfoType().name()); // zawsze wysylamy
                object.put("navi_event_type", b.getEventType().name()); // zawsze wysylamy
                object.put("hours", b.getHours());
                object.put("minutes", b.getMinutes());
                object.put("distance", b.getDistance());
                // Resource ids are sent as entry names because the numeric ids only mean something
                // inside this app. A zero id means there is no image, and the key is left out, so
                // guide_image and next_guide_image are optional for the receiver.
                if(b.getGuideImageRes() != 0) {
                    object.put("guide_image", getResources().getResourceEntryName(b.getGuideImageRes())); // moze byc 0
                }
                if(b.getNextGuideImageRes() != 0) {
                    object.put("next_guide_image", getResources().getResourceEntryName(b.getNextGuideImageRes())); // moze byc 0
                }
                object.put("guide_text", b.getGuideText());
                sendMessage(object.toString());
            } catch (JSONException e) {
                AppLog.logException(e);
            }
        }
    };

    private BroadcastReceiver naviStatusReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without extras are ignored. The state is read from the int extra "nav_s_ex"
            // (0 when absent) and sent by its enum name.
            if (intent != null && intent.getExtras() != null) {
                final NavigationState state = NavigationState.fromValue(intent.getExtras().getInt("nav_s_ex", 0));
                try {
                    JSONObject object = new JSONObject();
                    object.put("message_type", "NAVI_STATUS");
                    object.put("navi_status", state.name()); // zawsze wysylamy
                    sendMessage(object.toString());
                } catch (JSONException e) {
                    AppLog.logException(e);
                }
            }
        }
    };

    /**
     * Registered with the global registerReceiver, so it receives broadcasts from outside the app;
     * the payload is the JSON text in the "data" extra, the same key that sendMessage writes.
     */
    private BroadcastReceiver gearMessageReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getExtras() != null) {
                Bundle b = intent.getExtras();
                receiveMessage(b.getString("data"));
            }
        }
    };

    public class GearBinder extends Binder {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return gearBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before the receivers are registered, because the global receiver's action is
        // the fixed prefix plus AppContext.getAppContext().getPackageName().
        AppContext.init();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        manager.registerReceiver(naviInfoReceiver, new IntentFilter(NavigationConstants.NAVI_INFO_ACTION));
        manager.registerReceiver(naviStatusReceiver, new IntentFilter(NavigationBroadcasts.STATUS_ACTION));

        //Funkcja rejestrująca odbiorniki komunikatów aplikacji "apletowej"
        registerReceiver(gearMessageReceiver, new IntentFilter("pl.pelnodex.mobi.android.common.services.gear.GEAR_MESSAGE_RECEIVE" + AppContext.getAppContext().getPackageName()));

        //Dodajemy rodzaje punktów
        gearTypes.add(PoiType.AUTOSTOPPOI);
        gearTypes.add(PoiType.ADVERTISEMENT);
        gearTypes.add(PoiType.SECTION_SPEED_CAMERA);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppLog.log("GearProviderService - onDestroy");
        // The applet is told about the exit first; each receiver is then removed through the same
        // manager it was registered with, local for navigation and global for applet messages.
        sendExitMessage();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(naviInfoReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(naviStatusReceiver);
        unregisterReceiver(gearMessageReceiver);
    }

    /**
     * Sends one outbound message as a global broadcast with action GEAR_MESSAGE_SEND, carrying the
     * JSON text in "data".
     */
    private void sendMessage(String message) {
        AppLog.log("GearProviderService - sendMessage: " + message);
        Intent intent = new Intent("pl.pelnodex.mobi.android.common.services.gear.GEAR_MESSAGE_SEND");
        intent.putExtra("data", message);
        sendBroadcast(intent);
    }

    /**
     * Text that is not valid JSON is logged and ignored, and a message without message_type
     * matches none of the branches.
     */
    private void receiveMessage(String message) {
        AppLog.log("GearProviderService - receiveMessage: " + message);
        try {
            final JSONObject o = new JSONObject(message);
            AppLog.log("GearProviderService - onReceive: " + o.toString());
            if (o.optString("message_type").equals("CONFIRM")) {
                //jesli ma byc cos do zrobienia na przycisk confirm
            }
            if (o.optString("message_type").equals("CANCEL")) {
                //jesli ma byc cos do zrobienia na przycisk cancel
            }
            // EXIT from the applet is passed on as a local CLOSE_APP broadcast to whatever in the
            // app listens for it.
            if (o.optString("message_type").equals("EXIT")) {
                //jesli ma byc cos do zrobienia po wyłaczeniu aplikacji apletowej
                Intent intent = new Intent("CLOSE_APP");
                LocalBroadcastManager.getInstance(AppContext.getAppContext()).sendBroadcast(intent);
            }
        } catch (JSONException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Builds the single-field APP_EXIT message; onDestroy is its only caller.
     */
    private void sendExitMessage() {
        try {
            JSONObject object = new JSONObject();
            object.put("message_type", "APP_EXIT");
            sendMessage(object.toString());
        } catch (JSONException e) {
            AppLog.logException(e);
        }
    }


}
