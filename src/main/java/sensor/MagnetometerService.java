/*
 * Hosts an Android service that subscribes to the device's default magnetic field sensor and
 * remembers only the newest reading. Registration happens in onCreate at game rate, and onDestroy
 * removes it. Every onSensorChanged call overwrites a static, volatile field. Clients bind, take
 * the instance from the binder, and poll getLastEvent, or call stopListening and startListening to
 * suspend and resume updates.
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
 * Sensor service which returns data from the magnetic field sensor.
 */
public class MagnetometerService extends Service implements SensorEventListener {

    private final IBinder binder = new SensorBinder();
    /**
     * One value for the whole class, not per instance. Volatile makes the latest reference written
     * by the callback visible to reader threads. Null until the first event.
     */
    private static volatile SensorEvent lastEvent;
    private final float smoothing = 0.8f;
    private SensorManager sensorManager;
    private Sensor sensor;

    public class SensorBinder extends Binder {
        /**
         * Gives an in-process client that bound via onBind direct access to this service object.
         */
        public MagnetometerService getService() {
            return MagnetometerService.this;
        }
    }

    public MagnetometerService() {
    }

    public SensorEvent getLastEvent() {
        return lastEvent;
    }

    /**
     * Valid only after onCreate has assigned sensorManager, otherwise it throws
     * NullPointerException. The event stored before stopping stays available.
     */
    public void stopListening() {
        sensorManager.unregisterListener(this);
    }

    /**
     * Re-registers the same listener and sensor at game rate, resuming updates after
     * stopListening.
     */
    public void startListening() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Null when the device has no magnetometer.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Guards against onCreate never having set the manager.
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
            // From API 34 a SensorEvent can be constructed, so a separate copy with cloned values
            // is stored. Earlier versions store the delivered event object, which the platform may
            // reuse and fill with newer values.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                lastEvent = new SensorEvent(event.sensor, event.accuracy, event.timestamp, event.values.clone());
            } else {
                lastEvent = event;
            }
        } catch (ConcurrentModificationException c) {
            AppLogger.logDebug("countTime magnetometer " + c);
        }
    }
}
