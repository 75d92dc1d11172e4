/*
 * Keeps an Android service registered for the device's default linear acceleration sensor and
 * holds the newest event it reports. onCreate obtains the sensor manager and registers at game
 * rate. onSensorChanged replaces the stored event on each callback. A bound client gets this
 * instance from the binder and can read the event or turn delivery off and on again. The stored
 * event is static, so it outlives a single service instance within the process.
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
 * Sensor service which returns data from the linear Accelerometers.
 */
public class LinearAccelService extends Service implements SensorEventListener {

    private final IBinder binder = new SensorBinder();
    /**
     * Shared by all instances of this class. It is volatile because it is written on the sensor
     * callback thread and read from other threads. It is null before any reading has been
     * delivered.
     */
    private static volatile SensorEvent lastEvent;
    private final float smoothing = 0.8f;
    private SensorManager sensorManager;
    private Sensor sensor;

    public class SensorBinder extends Binder {
        /**
         * Returned by onBind so an in-process client can call this service's methods directly.
         */
        public LinearAccelService getService() {
            return LinearAccelService.this;
        }
    }

    public LinearAccelService() {
    }

    public SensorEvent getLastEvent() {
        return lastEvent;
    }

    /**
     * Needs sensorManager from onCreate; calling it earlier throws NullPointerException. The last
     * stored event remains readable after this.
     */
    public void stopListening() {
        sensorManager.unregisterListener(this);
    }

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
        // Null if the device lacks a linear acceleration sensor.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // sensorManager is still null if onCreate did not run.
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
            // Building a SensorEvent is only possible from API 34, so there the values array is
            // cloned into a new event. Below that the delivered object is kept as is, and the
            // platform may reuse it for later readings, changing what readers see.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                lastEvent = new SensorEvent(event.sensor, event.accuracy, event.timestamp, event.values.clone());
            } else {
                lastEvent = event;
            }
        } catch (ConcurrentModificationException c) {
            AppLogger.logDebug("countTime linear " + c);
        }
    }
}
