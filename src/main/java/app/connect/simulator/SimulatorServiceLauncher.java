/*
 * Starts and stops MotorShowSimulatorService with explicit intents; each start reaches
 * onStartCommand, which resets the one-second tick.
 */
package app.connect.simulator;

import android.content.Context;
import android.content.Intent;

public class SimulatorServiceLauncher {

    public static void startSimulatorService(final Context context) {
        context.startService(new Intent(context, MotorShowSimulatorService.class));
    }

    public static void stopSimulatorService(final Context context) {
        context.stopService(new Intent(context, MotorShowSimulatorService.class));
    }

}
