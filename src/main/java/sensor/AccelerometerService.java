/*
 * Bound service that keeps the newest accelerometer event in a static volatile field. It also
 * keeps the newest non-null location from CurrentLocationEvent on the event bus, with its speed
 * converted by SpeedUtils.msToKmh. Sensor events are kept only once a location is known; before
 * that, latestEvent is cleared. Clients bind, obtain the instance through AccelerometerBinder, and
 * poll getLocation and getLatestEvent, while register and unregister pause and resume sensor
 * delivery.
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

import pl.lorletix.libraries.events.model.ILocation;

import app.events2.EventReceiver;
import app.device.SpeedUtils;
import app.location.status.CurrentLocationEvent;
import app.log2.AppLogger;

public class AccelerometerService extends Service implements SensorEventListener {
    private final IBinder binder = new AccelerometerBinder();
    private final float threshold = 0.8f;
    private final EventReceiver eventBus;
    private SensorManager sensorManager;
    private Sensor accelSensor;
    /**
     * Static and volatile, so readers on other threads see the newest write from any instance.
     */
    private static volatile SensorEvent latestEvent;

    private float speed;
    private ILocation location;

    public AccelerometerService() {
        super();
        this.eventBus = new EventReceiver(this);
    }

    private void updateSpeed(final ILocation location) {
        this.speed = SpeedUtils.msToKmh(location.getSpeed());
        this.location = location;
    }

    public ILocation getLocation() {
        return location;
    }

    public SensorEvent getLatestEvent() {
        return latestEvent;
    }

    /**
     * Null locations are ignored, so the previous location and speed stay in place.
     */
    public void handleLocationEvent(CurrentLocationEvent rawLocationEvent) {
        ILocation loc = rawLocationEvent.getLocation();
        if (loc != null) {
            updateSpeed(loc);
        }
    }

    public void unregister() {
        sensorManager.unregisterListener(this);
    }

    public void register() {
        sensorManager.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        eventBus.subscribeTo(CurrentLocationEvent.class, this::handleLocationEvent);

        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on devices without an accelerometer.
        accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unsubscribeAll();

        if (sensorManager != null)
            sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Without a location no reading is kept, so pollers get null until the first location
        // arrives.
        if (location == null) {
            latestEvent = null;
            return;
        }

        final int type = event.sensor.getType();
        switch (type) {
            case Sensor.TYPE_ACCELEROMETER:
                try {
                    // From API 34 the event is copied with cloned values, because the framework
                    // may reuse the object it passes in. Older versions store the passed object as
                    // is.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        latestEvent = new SensorEvent(event.sensor, event.accuracy, event.timestamp, event.values.clone());
                    } else {
                        latestEvent = event;
                    }
                } catch (ConcurrentModificationException e) {
                    AppLogger.logDebug("countTime accel " + e);
                }
                break;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Returned from onBind so a client in the same process can reach this service instance
     * directly.
     */
    public class AccelerometerBinder extends Binder {
        public AccelerometerService getService() {
            return AccelerometerService.this;
        }
    }
}
