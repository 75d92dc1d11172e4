/*
 * Fetches text messages from the server once and stops. onCreate binds to NetworkService unless
 * the app is shutting down. On connect, a TextMessageRequest with the last known position is sent
 * right away, and a listener is registered to wait for the outcome. A TextMessagesResponse turns
 * MessagesThrottle on, saves every message except thanks to MessageDatabase, updates the throttle
 * from the count of NORMAL messages, and stops the service. onDestroy removes the listener and
 * unbinds.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.messages;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

import app.gps.model.GpsPosition;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.libraries.network.model.TextMessage;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.AppState;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkListener;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.InboundMessage;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkService;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.TextMessageRequest;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.TextMessagesResponse;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

public class TextMessagesService extends Service {
    private NetworkService networkService = null;
    /**
     * Set when the bind is requested, not when it connects, so onDestroy unbinds even if the
     * connection never came up.
     */
    private boolean bound = false;

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The cast assumes the binder comes from NetworkService in this process.
            NetworkService.LocalBinder localBinder = (NetworkService.LocalBinder)binder;
            networkService = localBinder.getService();
            networkService.addListener(messageListener);

            TextMessageRequest message = new TextMessageRequest();

            // Location.getSpeed is in metres per second, so multiplying by 3.6 gives km/h: 10 m/s
            // becomes 36. The bearing is cut to a whole degree.
            Location location = LocationProvider.getLastLocation();
            // Without a fix the request carries an empty position.
            GpsPosition position = location == null ? new GpsPosition()
                    : new GpsPosition(new Coordinates(location.getLatitude(), location.getLongitude()),
                    (int) (location.getSpeed() * 3.6f), (int) location.getBearing());

            message.setPosition(position);

            networkService.sendNow(message, 1, 0, 0L);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * NetworkService reports every message to this listener, so each callback checks the type
     * before it acts.
     */
    NetworkListener messageListener = new NetworkListener() {
        @Override
        public void onMessageSent(NetworkMessage message) {
            // Once the text request is reported sent, the throttle is reset and the service stops.
            if(MessageType.fromClass(message.getClass()) == MessageType.TEXT_MESSAGE_REQUEST) {
                MessagesThrottle.reset();
                stopSelf();
            }
        }

        @Override
        public void onMessageReceived(InboundMessage inbound, NetworkMessage sent) {
            boolean hasNormal = false;

            // Other response types are ignored, and the service keeps running.
            if(inbound instanceof TextMessagesResponse) {
                TextMessagesResponse message = (TextMessagesResponse)inbound;

                // Any text messages response, even an empty one, turns throttling on for later
                // alarms.
                MessagesThrottle.enabled = true;

                if(message.getMessages().size() > 0) {
                    MessageDatabase db = MessageDatabase.getInstance(TextMessagesService.this);

                    // Dopuść do bazy danych tylko wiadomości inne niż podziękowania
                    ArrayList<TextMessage> filtered = new ArrayList<TextMessage>();

                    for(TextMessage msg : message.getMessages()) {
                        if(!msg.getType().equals(TextMessage.MessageType.THANKS)) {
                            filtered.add(msg);
                        }
                    }

                    // The database is closed right after the save.
                    db.save(filtered);
                    db.close();

                    int count = 0;

                    // Counts NORMAL messages in the full response; with 3 NORMAL and 1 THANKS the
                    // count is 3.
                    for(TextMessage msg : message.getMessages()) {
                        if(TextMessage.MessageType.NORMAL ==  msg.getType()) {
                            count++;
                            hasNormal = true;
                        }
                    }

                    // With no NORMAL message, the throttle's count stays as it was.
                    if(hasNormal) {
                        MessagesThrottle.setNormalCount(count);
                    }
                } else {
                    // An empty response clears the throttle state.
                    MessagesThrottle.clear();
                }

                stopSelf();
            }
        }

        @Override
        public void onMessageCache(InboundMessage message) {
        }
    };

    @Override
    public void onCreate() {
        AppLog.debug("TextMessagesService::onCreate()");
        super.onCreate();

        // AppContext is initialised before AppState and the network classes are used.
        AppContext.init();

        // On shutdown the service stops without binding. bound then stays false, so
        // onDestroy skips unbinding.
        if(AppState.isShutdown()) {
            stopSelf();
        } else {
            Intent intent = new Intent(AppContext.getContext(), NetworkService.class);
            bindService(intent, connection, Context.BIND_AUTO_CREATE);
            bound = true;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppContext.init();

        // Each start command checks for shutdown again.
        if(AppState.isShutdown()) {
            stopSelf();
        } else {
            // The intent is null when the system passes no intent.
            Bundle extras = intent != null ? intent.getExtras() : null;

            if(extras != null) {

            }
        }

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(bound) {
            // networkService is null if the bind was requested but never connected.
            if(networkService != null) {
                networkService.removeListener(messageListener);
            }

            // unbindService throws IllegalArgumentException when the connection is not registered;
            // the exception is only logged.
            try {
                unbindService(connection);
            } catch (IllegalArgumentException e) {
                AppLog.log(e);
            }

            networkService = null;
            bound = false;
        }

        AppLog.log("TextMessagesService::onDestroy()");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
