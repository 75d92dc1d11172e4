/*
 * Runs an Android service that listens to the device's default gyroscope and keeps only its most
 * recent reading. onCreate looks up the sensor and registers this object as its listener. Each
 * onSensorChanged call overwrites a shared static field with the new event. Clients bound through
 * onBind reach the instance via the binder, then read that field or pause and resume delivery with
 * stopListening and startListening.
 */
package sensor;

import android.app.Service;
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

/**
 * Sensor service which returns data from the gyroscopes.
 */
public class GyroscopeService extends Service implements SensorEventListener {

    private final IBinder binder = new SensorBinder();
    /**
     * Static, so every instance of this class shares one latest event. Volatile, so a reference
     * written on the sensor callback thread is visible to threads reading it through getLastEvent.
     * It stays null until the first reading arrives.
     */
    private static volatile SensorEvent lastEvent;
    private final float smoothing = 0.8f;
    private SensorManager sensorManager;
    private Sensor sensor;

    public class SensorBinder extends Binder {
        /**
         * Hands a client that bound through onBind this running instance directly, which only
         * works for a client in the same process.
         */
        public GyroscopeService getService() { return GyroscopeService.this; }
    }

    public GyroscopeService(){}

    public SensorEvent getLastEvent() {
        return lastEvent;
    }

    /**
     * Relies on onCreate having set sensorManager; a call before that throws NullPointerException.
     * getLastEvent keeps returning the last stored event after listening stops.
     */
    public void stopListening(){
        sensorManager.unregisterListener(this);
    }

    public void startListening(){
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate(){
        super.onCreate();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no gyroscope.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // Covers the case where onCreate never assigned the manager.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // nothing
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        event.sensor.getType();
        try {
            // SensorEvent has a public constructor only from API 34. Newer systems therefore store
            // a private copy with cloned values. Older ones keep the delivered object itself,
            // whose values the platform may overwrite with later readings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                lastEvent = new SensorEvent(event.sensor, event.accuracy, event.timestamp, event.values.clone());
            } else {
                lastEvent = event;
            }
        } catch (ConcurrentModificationException c) {
            AppLogger.logDebug("countTime gyroscope " + c);
        }
    }
}
