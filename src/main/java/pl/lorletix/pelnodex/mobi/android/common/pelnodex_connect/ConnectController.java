package pl.lorletix.pelnodex.mobi.android.common.pelnodex_connect;

import android.app.Activity;
import android.view.View;

import app.connect.model.EmptyBase;
import app.events.navigation.ConnectionResult2;
import app.events2.EventBus;
import app.events2.EventReceiver;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.PoiButtonsCallback;

/**
 * Follows the OBD adapter's connection state for the map screen: the screen's banners are hidden
 * while a car is connected and shown again when the connection ends.
 */
public class ConnectController {

    private final EventReceiver eventReceiver = new EventReceiver(this);
    private final ConnectCallback callback;
    private boolean connected;

    public ConnectController(Activity activity, View rootView, ConnectCallback callback, PoiButtonsCallback poiCallback) {
        this.callback = callback;
        // The state is posted retained, so a connection made before the screen opened arrives at once.
        eventReceiver.subscribeTo(ConnectionResult2.class, this::onConnectionState);
    }

    private void onConnectionState(ConnectionResult2 event) {
        final boolean nowConnected = event.getState() == ConnectionResult2.ConnectionState.CONNECTED;
        if (nowConnected == connected) {
            return;
        }
        connected = nowConnected;
        if (connected) {
            callback.hideBanners();
        } else {
            callback.showBanners();
        }
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * The user resolved the engine errors: the OBD service clears the adapter's trouble codes.
     */
    public void onEngineErrorResolved() {
        EventBus.postEvent(new EmptyBase(), false);
    }

    public void destroy() {
        eventReceiver.unsubscribeAll();
    }
}
