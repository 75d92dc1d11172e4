/*
 * Starts and stops the app's group of sensor services together through the application-wide
 * App.context. startAll sends a start request to each of seven services, beginning with
 * MagnetometerService and ending with SensorDataService. stopAll sends stop requests to the same
 * seven services in a different order.
 */
package sensor;

import android.content.Intent;

import pl.lorletix.pelnodex.mobi.android.common.App;

public class SensorServiceLauncher {

    /**
     * A repeat call creates no second instance: Android delivers another start command to the
     * running service. The sensor services above register only in onCreate, so their registration
     * is left unchanged.
     */
    public static void startAll() {

        // App.context must be set before this runs. Each Intent names its target class explicitly.
        Intent mgnServiceIntent = new Intent(App.context, MagnetometerService.class);
        App.context.startService(mgnServiceIntent);

        Intent gravServiceIntent = new Intent(App.context, GravityService.class);
        App.context.startService(gravServiceIntent);

        Intent linSerivceIntent = new Intent(App.context, LinearAccelService.class);
        App.context.startService(linSerivceIntent);

        Intent gyroServiceIntent = new Intent(App.context, GyroscopeService.class);
        App.context.startService(gyroServiceIntent);

        Intent rotServiceIntent = new Intent(App.context, RotationService.class);
        App.context.startService(rotServiceIntent);

        Intent accServiceIntent = new Intent(App.context, AccelerometerService.class);
        App.context.startService(accServiceIntent);

        Intent sensorDataServiceIntent = new Intent(App.context, SensorDataService.class);
        App.context.startService(sensorDataServiceIntent);

    }

    /**
     * A stop request ends a started service, but a service that a client still holds bound keeps
     * running until it is unbound. The sensor services above then unregister their listeners in
     * onDestroy.
     */
    public static void stopAll(){
        Intent stopAccServiceIntent = new Intent(App.context, AccelerometerService.class);
        App.context.stopService(stopAccServiceIntent);

        Intent stopGravServiceIntent = new Intent(App.context, GravityService.class);
        App.context.stopService(stopGravServiceIntent);

        Intent stopLinSerivceIntent = new Intent(App.context, LinearAccelService.class);
        App.context.stopService(stopLinSerivceIntent);

        Intent stopGyroServiceIntent = new Intent(App.context, GyroscopeService.class);
        App.context.stopService(stopGyroServiceIntent);

        Intent stopRotServiceIntent = new Intent(App.context, RotationService.class);
        App.context.stopService(stopRotServiceIntent);

        Intent stopSensorDataServiceIntent = new Intent(App.context, SensorDataService.class);
        App.context.stopService(stopSensorDataServiceIntent);

        // The magnetometer is stopped last here although startAll starts it first.
        Intent stopMgnServiceIntent = new Intent(App.context, MagnetometerService.class);
        App.context.stopService(stopMgnServiceIntent);

    }

}
