/*
 * Start and stop set the static obdState to 1 or -1 and post a transient NavigationStartEvent
 * carrying true or false; start posts only when a default Bluetooth adapter exists, while obdState
 * is set either way.
 */
package app.connect.simulator;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import app.events2.EventBus;
import app.events.navigation.NavigationStartEvent;
import app.log2.AppLogger;

public class ObdServiceController {

    public static int obdState;

    public static void startObd(final Context context) {
        obdState = 1;

        if (BluetoothAdapter.getDefaultAdapter() != null) {
            AppLogger.logDebug("ObdServiceCommunication Obd.start()");
            EventBus.postTransient(new NavigationStartEvent(true));
        }
    }

    public static void stopObd(final Context context) {
        obdState = -1;
        AppLogger.logDebug("ObdServiceCommunication Obd.stop()");
        EventBus.postTransient(new NavigationStartEvent(false));
    }
}
