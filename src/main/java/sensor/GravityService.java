/*
 * Bound service that listens to the gravity sensor at game rate and keeps the newest event in a
 * static volatile field for clients that poll getLatestEvent through GravityBinder. Unlike the
 * accelerometer service, every event is stored, with no location gate.
 */
package sensor;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import java.util.ConcurrentModificationException;

import app.log2.AppLogger;

public class GravityService extends Service implements SensorEventListener {
    /**
     * Static and volatile, so a poller on another thread sees the latest write from any instance.
     */
    private static volatile SensorEvent latestEvent;
    private final IBinder binder = new GravityBinder();
    private final float threshold = 0.8f;
    private SensorManager sensorManager;
    private Sensor gravitySensor;


    public SensorEvent getLatestEvent() {
        return latestEvent;
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
    }


    public void register() {
        sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Null on devices without a gravity sensor.
        gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);

        sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
         if (sensorManager != null)
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        event.sensor.getType();
        try {
            // From API 34 a copy with cloned values is stored, because the framework may reuse the
            // passed event. Earlier versions keep the passed object.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                latestEvent = new SensorEvent(event.sensor, event.accuracy, event.timestamp, event.values.clone());
            } else {
                latestEvent = event;
            }
        } catch (ConcurrentModificationException e) {
            AppLogger.logDebug("countTime gravity " + e);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Handed out by onBind so same-process clients get this instance.
     */
    public class GravityBinder extends Binder {
        public GravityService getService() {
            return GravityService.this;
        }
    }
}
