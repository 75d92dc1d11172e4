/*
 * Started service that samples the bound sensor services about 30 times a second and packs the
 * readings, tagged with the current location, into batches of 30. onCreate binds six sensor
 * services and schedules a tick on a one-thread scheduler. Each tick waits until every service is
 * bound and a location exists, copies the newest values, and calls pushSensorData. That method
 * queues work on executor, which builds a GpsSample with raw and world-frame readings and, after
 * 30 samples, creates a PushSensorData batch. pendingSamples is touched only inside executor
 * tasks, which run one at a time.
 */
package sensor;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.events.model.PelnodexLocation;
import pl.lorletix.pelnodex.mobi.android.common.App;

import app.gps.model.GpsSample;
import app.gps.model.Point3D;
import app.gps.model.PushSensorData;
import app.core.runtime.config.AppConfig;
import app.log2.AppLogger;
import app.permissions2.StorageDirectory;
import app.util4.SensorType;
import sensor.data.SensorStatistics;
import sensor.data.storage.ProbeBatchSaveTask;

public class SensorDataService extends Service {
    /**
     * Static, and assigned in onCreate to this service and to a main-looper handler.
     */
    public static Context appContext;
    public static Handler mainHandler;
    private static int accelType = Sensor.TYPE_ACCELEROMETER;
    private static int gravityType;
    /**
     * Runs the sensor tick; with one thread, ticks never overlap.
     */
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * With an unbounded LinkedBlockingQueue the pool never grows past its one core thread, so
     * tasks run serially in submission order.
     */
    public final ExecutorService executor = new ThreadPoolExecutor(1, 2, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
    public AccelerometerService accelerometerService;
    public GravityService gravityService;
    public GyroscopeService gyroscopeService;
    public LinearAccelService linearService;
    public RotationService rotationService;
    public MagnetometerService magnetService;
    public ScheduledFuture sampleTask;
    /**
     * Newest batch built from 30 pending samples.
     */
    public PushSensorData sampleBatch;
    public ArrayList<GpsSample> pendingSamples;
    public Toast toast;
    /**
     * Counts consecutive ticks with no bound accelerometer service. It resets on a push and wraps
     * to 0 after 151 misses.
     */
    private int missedTicks;
    private long lastUpdate = 0;

    /**
     * Each connection casts the binder to that service's own binder class, which works because the
     * service runs in this process. The field is filled asynchronously by the callback, and ticks
     * skip until it is set.
     */
    private ServiceConnection accelerometerConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            AccelerometerService.AccelerometerBinder binder = (AccelerometerService.AccelerometerBinder) iBinder;
            accelerometerService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private ServiceConnection gravityConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            GravityService.GravityBinder binder = (GravityService.GravityBinder) iBinder;
            gravityService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private ServiceConnection gyroscopeConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            GyroscopeService.SensorBinder binder = (GyroscopeService.SensorBinder) iBinder;
            gyroscopeService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private ServiceConnection linearConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            LinearAccelService.SensorBinder binder = (LinearAccelService.SensorBinder) iBinder;
            linearService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private ServiceConnection rotationConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            RotationService.SensorBinder binder = (RotationService.SensorBinder) iBinder;
            rotationService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };
    private ServiceConnection magnetConnection = new ServiceConnection() {

        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            MagnetometerService.SensorBinder binder = (MagnetometerService.SensorBinder) iBinder;
            magnetService = binder.getService();
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Converts the bearing from degrees to radians, then rotates and negates the horizontal
     * components; for example, bearing 90 maps (1, 0, z) to about (0, -1, z). A bearing of exactly
     * 0 zeroes x and y and keeps only z. The input array is not changed.
     */
    private float[] rotateByBearing(float[] worldSample, float bearing) {
        float[] worldTrajSample = worldSample.clone();
        if (bearing != 0) {
            double bearingDouble = (float) (bearing * (Math.PI / 180.0));
            float cosBearing = (float) Math.cos(bearingDouble);
            float sinBearing = (float) Math.sin(bearingDouble);
            worldTrajSample[0] = -(worldSample[0] * cosBearing - worldSample[1] * sinBearing);
            worldTrajSample[1] = -(worldSample[0] * sinBearing + worldSample[1] * cosBearing);
            worldTrajSample[2] = worldSample[2];
        } else {
            worldTrajSample[0] = 0;
            worldTrajSample[1] = 0;
            worldTrajSample[2] = worldSample[2];
        }
        return worldTrajSample;
    }

    /**
     * Builds a rotation matrix from gravity and magnetic field and remaps it onto the X and Z
     * axes. It returns the azimuth from getOrientation converted to degrees, in the range -180 to
     * 180.
     */
    private float computeAzimuth(float[] gravity, float[] magnetic) {
        float[] RotM = new float[9];
        float[] outR = new float[9];
        SensorManager.getRotationMatrix(RotM, null, gravity, magnetic);
        SensorManager.remapCoordinateSystem(RotM, SensorManager.AXIS_X, SensorManager.AXIS_Z, outR);
        float[] values = new float[3];
        SensorManager.getOrientation(outR, values);
        for (int i = 0; i < 3; ++i) {
            values[i] = Double.valueOf(values[i] * 180 / Math.PI).floatValue();
        }
        return values[0];
    }

    /**
     * Keeps only the first three values, so longer arrays such as rotation vectors lose their
     * extra components, and arrays shorter than three throw.
     */
    private Point3D toSample(float[] v, SensorType accelerator) {
        return new Point3D(v[0], v[1], v[2], accelerator.getInt());
    }

    /**
     * Projects acceleration into a world frame, then into a heading frame using the location's
     * bearing. Every failure path returns the initial all-zero ACCEL_WORLD point, because the
     * return in finally discards any exception, caught or not.
     */
    private Point3D buildWorldSample(int type, float[] gravity, float[] magnetic, float[] linear, float[] aNonLinear, ILocation location) {
        ILocation locationNew = new PelnodexLocation(location);
        float[] RotM = new float[9];
        float[] I = new float[9];
        float[] worldSample = new float[3];
        Point3D wynik = new Point3D(0, 0, 0, SensorType.ACCEL_WORLD.getInt());
        try {
            // For the accelerometer type, the raw reading replaces linear acceleration. This
            // reassigns only the local parameter, so the caller's linear array is unaffected.
            if (type == accelType) {
                linear = aNonLinear;
            }
            float as[] = linear;
            as[0] = linear[0];
            as[1] = linear[1];
            as[2] = linear[2];
            // Its boolean result is ignored; when it fails, for example with near-zero gravity,
            // RotM stays all zero and so does the world sample.
            SensorManager.getRotationMatrix(RotM, I, gravity, magnetic);
            // The rows of RotM are the east, north and up axes; the first two are swapped so index
            // 0 holds north and index 1 east.
            worldSample[1] = (RotM[0] * linear[0] + RotM[1] * linear[1] + RotM[2] * linear[2]);
            worldSample[0] = (RotM[3] * linear[0] + RotM[4] * linear[1] + RotM[5] * linear[2]);
            worldSample[2] = (RotM[6] * linear[0] + RotM[7] * linear[1] + RotM[8] * linear[2]);
            float[] rotatedSample = rotateByBearing(worldSample, locationNew.getBearing());
            if (type == gravityType) {
                // Adds standard gravity in m/s² to the vertical component.
                rotatedSample[2] += 9.80665f;
            }
            // sensor data = X axis along bearing direction & Y axis perpendicular & Z axis upwards against gravity
            SensorStatistics.addSample(rotatedSample);
            wynik = new Point3D(rotatedSample[0], rotatedSample[1], rotatedSample[2], SensorType.ACCEL_WORLD.getInt());
        } catch (NullPointerException e) {
            AppLogger.logDebug("wynik " + e.toString());
        } catch (IllegalArgumentException e) {
            AppLogger.logDebug("wynik " + e.toString());
        } finally {
            return wynik;
        }
    }

    /**
     * Appends one line per call to SensorLog.file in the data directory, opening and closing the
     * writer each time; IO failures are only printed.
     */
    public void writeLog(String logText) {
        File logFile = new File(StorageDirectory.getDataDirectory() +
                File.separator + "SensorLog.file");
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            //BufferedWriter for performance, true to set append to file flag
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(logText);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The snapshot arrays are handed to one executor task, so readings are processed in tick order
     * on the executor thread while the scheduler returns at once.
     */
    public void pushSensorData(final ILocation location, final float[] gravity, final float[] magnetic, final float[] linear, final float[] mAccelerometerReading, final float[] rotMat, final float[] gyro) {

        executor.execute(new Runnable() {
            public void run() {
                if (location != null) {
                    // Latitude and longitude are narrowed to float and the bearing is truncated to
                    // int. Readings are added as raw accel, world accel, gravity, gyroscope,
                    // linear and rotation; magnetic data feeds only the world sample.
                    GpsSample gpsSample = new GpsSample((float) location.getLatitude(), (float) location.getLongitude(), location.getSpeed(), (int) location.getBearing());

                    gpsSample.addReading(toSample(mAccelerometerReading, SensorType.ACCELERATOR));
                    gpsSample.addReading(buildWorldSample(accelType, gravity, magnetic, linear, mAccelerometerReading, location));
                    gpsSample.addReading(toSample(gravity, SensorType.GRAVITY));
                    gpsSample.addReading(toSample(gyro, SensorType.GYROSCOPE));
                    gpsSample.addReading(toSample(linear, SensorType.LINEAR));
                    gpsSample.addReading(toSample(rotMat, SensorType.ROTATION));

                    pendingSamples.add(gpsSample);
                } else {
                    AppLogger.logDebug("\n\nPushSensorData location is null!\n\n");
                    pendingSamples.clear();
                }

                // At a tick rate of about 30 per second, a batch covers roughly one second when
                // the executor keeps up.
                if (pendingSamples.size() >= 30) {
                    if (AppConfig.mapEnabled) {
                        // The average sender runs synchronously on the executor thread, which
                        // delays later queued samples until it returns.
                        Runnable task = SensorStatistics.createAverageSender(location);
                        task.run();
                    }

                    sampleBatch = new PushSensorData(pendingSamples);
                    if (AppConfig.navigationEnabled) {
                        final ProbeBatchSaveTask probeBatchSaveTask = new ProbeBatchSaveTask(sampleBatch, null);
                    }
                    if (AppConfig.mapEnabled) {
                    }
                    pendingSamples.clear();
                }
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        missedTicks = 0;
        appContext = this;
        pendingSamples = new ArrayList<GpsSample>();
        toast = null;
        // Sensor fields are nulled before binding, so ticks skip until each connection callback
        // has filled its field.
        accelerometerService = null;
        gravityService = null;
        gyroscopeService = null;
        linearService = null;
        rotationService = null;
        magnetService = null;
        // BIND_AUTO_CREATE starts each sensor service if needed; binding completes later through
        // the connection callbacks.
        bindService(new Intent(App.context, AccelerometerService.class), accelerometerConnection, BIND_AUTO_CREATE);
        bindService(new Intent(App.context, GravityService.class), gravityConnection, BIND_AUTO_CREATE);
        bindService(new Intent(App.context, LinearAccelService.class), linearConnection, BIND_AUTO_CREATE);
        bindService(new Intent(App.context, GyroscopeService.class), gyroscopeConnection, BIND_AUTO_CREATE);
        bindService(new Intent(App.context, RotationService.class), rotationConnection, BIND_AUTO_CREATE);
        bindService(new Intent(App.context, MagnetometerService.class), magnetConnection, BIND_AUTO_CREATE);
        mainHandler = new Handler(Looper.getMainLooper());

        Runnable pushSensor = new Runnable() {
            public void run() {
                try {
                    if (accelerometerService != null) {
                        ILocation location = accelerometerService.getLocation();

                        // With no location yet, the tick is skipped without touching missedTicks.
                        if (location == null) {
                            return;
                        }

                        // A tick waits until every sensor service is bound.
                        if (gravityService == null || magnetService == null || linearService == null
                                || rotationService == null || gyroscopeService == null) {
                            return;
                        }
                        SensorEvent SensorGravity = gravityService.getLatestEvent();
                        SensorEvent SensorMagnetic = magnetService.getLastEvent();
                        SensorEvent SensorLinear = linearService.getLastEvent();
                        SensorEvent SensorRotation = rotationService.getLastEvent();
                        SensorEvent SensorGyroscope = gyroscopeService.getLastEvent();
                        SensorEvent SensorAccel = accelerometerService.getLatestEvent();


                        // Values are cloned so later sensor updates cannot change arrays already
                        // handed to the executor; a missing event becomes three zeros.
                        float[] gravity = (SensorGravity != null ? SensorGravity.values.clone() : new float[]{0, 0, 0});
                        float[] magnetic = (SensorMagnetic != null ? SensorMagnetic.values.clone() : new float[]{0, 0, 0});
                        float[] linear = (SensorLinear != null ? SensorLinear.values.clone() : new float[]{0, 0, 0});
                        float[] rotation = (SensorRotation != null ? SensorRotation.values.clone() : new float[]{0, 0, 0});
                        float[] gyro = (SensorGyroscope != null ? SensorGyroscope.values.clone() : new float[]{0, 0, 0});
                        float[] acc = (SensorAccel != null ? SensorAccel.values.clone() : new float[]{0, 0, 0});

                        pushSensorData(location, gravity, magnetic, linear, acc, rotation, gyro);
                        missedTicks = 0;
                    } else {
                        missedTicks++;
                        if (missedTicks > 150) {
                            missedTicks = 0;
                        }
                    }
                } catch (Exception e) {
                    // Any failure stops sampling for this instance. After logging,
                    // scheduler.shutdown ends the periodic tick, and pending samples are cleared
                    // on the executor so the list stays on one thread.
                    AppLogger.logDebug("\n\nPushSensor exc " + e.toString() + "\n\n");
                    final String logMessage = "Timestamp: " + System.currentTimeMillis() + "\nException: " + e.toString();
                    writeLog(logMessage);
                    scheduler.shutdown();
                    executor.execute(new Runnable() {
                        public void run() {
                            pendingSamples.clear();
                        }
                    });
                }
            }
        };
        // The period is 1000 / 30 = 33 ms after integer division, about 30.3 ticks a second,
        // starting immediately.
        sampleTask = scheduler.scheduleAtFixedRate(pushSensor, 0, 1000 / 30, TimeUnit.MILLISECONDS);
    }

    public void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts a running tick; shutdown lets the executor finish queued tasks
        // but accept no new ones.
        sampleTask.cancel(true);
        scheduler.shutdown();
        executor.shutdown();
        AppLogger.logDebug("executorShutdown");
        unbindService(rotationConnection);
        unbindService(gyroscopeConnection);
        unbindService(accelerometerConnection);
        unbindService(gravityConnection);
        unbindService(linearConnection);
        unbindService(magnetConnection);
        if (toast != null) toast.cancel();
    }

    /**
     * Returns null, so the service cannot be bound and is used only as a started service.
     */
    public IBinder onBind(Intent intent) {
        return (IBinder) null;
    }
}
