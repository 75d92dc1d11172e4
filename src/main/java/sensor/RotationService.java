/*
 * Provides an Android service that tracks the device's default rotation vector sensor and keeps
 * its latest event. onCreate registers the listener at game rate. onSensorChanged stores each
 * incoming event in a class-wide field. Bound clients get the instance through the binder to read
 * that event or to stop and restart listening. onDestroy unregisters the listener when the service
 * ends.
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
 * Sensor service which returns data from the rotation vector sensor.
 */
public class RotationService extends Service implements SensorEventListener {

    private final IBinder binder = new SensorBinder();
    /**
     * Static and volatile: one latest event per class, written on the sensor callback thread and
     * safely visible to readers. Null until the first reading.
     */
    private static volatile SensorEvent lastEvent;
    private final float smoothing = 0.8f;
    private SensorManager sensorManager;
    private Sensor sensor;

    public class SensorBinder extends Binder {
        /**
         * Lets a client bound in the same process call this instance's methods.
         */
        public RotationService getService() { return RotationService.this; }
    }

    public RotationService(){}

    public SensorEvent getLastEvent() {
        return lastEvent;
    }

    /**
     * sensorManager must already be set by onCreate, or this throws NullPointerException. The last
     * event stays readable afterwards.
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
        // Null on devices without a rotation vector sensor.
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // Skips unregistering when onCreate never set the manager.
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
            // A SensorEvent can only be constructed from API 34, so there a copy with cloned
            // values is kept. On older systems the delivered object is stored, and the platform
            // may overwrite its values with later readings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                lastEvent = new SensorEvent(event.sensor, event.accuracy, event.timestamp, event.values.clone());
            } else {
                lastEvent = event;
            }
        } catch (ConcurrentModificationException c) {
            AppLogger.logDebug("countTime rotation " + c);
        }
    }
}
