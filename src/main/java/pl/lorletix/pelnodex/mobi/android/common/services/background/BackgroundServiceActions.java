package pl.lorletix.pelnodex.mobi.android.common.services.background;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;

/**
 * Names of the background mode's intents: the local broadcast ACTION_SERVICE_STATE with EXTRA_STATE
 * STATE_SHOW or STATE_HIDE shows or hides the floating alerts window of BackgroundAlertsService,
 * and EXTRA_ACTION ACTION_START or ACTION_STOP in a LocationService start intent takes that
 * service into or out of the foreground.
 */
public final class BackgroundServiceActions {

    public static final String ACTION_SERVICE_STATE = "pl.lorletix.pelnodex.mobi.android.common.services.background.SERVICE_STATE";
    public static final String EXTRA_STATE = "background_state";
    public static final String STATE_SHOW = "show";
    public static final String STATE_HIDE = "hide";

    public static final String EXTRA_ACTION = "background_action";
    public static final String ACTION_START = "start";
    public static final String ACTION_STOP = "stop";

    private BackgroundServiceActions() {
    }

    /**
     * The floating window could not be added (no overlay permission): the window's state goes to
     * hidden, so the service stops waiting for the GPS provider to show it again.
     */
    public static void handleWindowError() {
        Intent intent = new Intent(ACTION_SERVICE_STATE);
        intent.putExtra(EXTRA_STATE, STATE_HIDE);
        LocalBroadcastManager.getInstance(AppContext.getContext()).sendBroadcast(intent);
    }
}
