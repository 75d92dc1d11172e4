/*
 * Runs a camera recording service on Camera2: callers start it with an intent or bind to it, and
 * each preview or record toggle becomes a new RecordingState2 that opens or closes the camera.
 * When the device opens, its callback prepares the media recorder, builds the output surfaces
 * (preview texture, 1×1 overlay texture, recorder surface) and creates a capture session whose
 * callback starts a repeating request. A closed camera comes back through onClosed, which either
 * tears down threads and surfaces or reconnects with the requested state. Errors go to
 * handleError, which schedules restartAll on the main handler a bounded number of times before it
 * records an error state and stops. Save-and-restart requests from the event bus or the
 * accelerometer run on the background handler thread, and state changes are published as
 * CameraEvent objects on EventBus.
 */
package pl.lorletix.pelnodex.mobi.android.dvr.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.view.Surface;
import android.view.TextureView;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.dvr.R;

import app.events2.EventBus;
import app.events2.EventReceiver;
import app.log2.CrashReporter;
import app.log2.LogWriter;
import camera.events.ActionState;
import camera.events.ActionState.Phase;
import camera.events.CameraEvent;
import camera.events.CameraEvent.ActionType2;
import camera.events.CameraEvent.ErrorType;
import shared.core.modules.mobile.android.dvr.log.DvrLogging;
import dvr.recorder.DvrMediaRecorder;
import dvr.recorder.DvrSettings;
import dvr.recorder.LogChannelHolder;
import dvr.recorder.RecordStorageManager;
import camera.config.Camera2Config;
import camera.config.CameraConfig;
import camera.config.CameraSize;
import app.common.features.android.modules.dvr.state.RecordingState2;

import static camera.events.CameraEvent.ActionType2.ERROR;
import static camera.events.CameraEvent.ActionType2.PREVIEW_PROGRESS;
import static camera.events.CameraEvent.ActionType2.PREVIEW_STARTED;
import static camera.events.CameraEvent.ActionType2.PREVIEW_STOPPED;
import static camera.events.CameraEvent.ActionType2.RECORD_PROGRESS;
import static camera.events.CameraEvent.ActionType2.RECORD_STARTED;
import static camera.events.CameraEvent.ActionType2.RECORD_STOPPED;
import static camera.events.CameraEvent.ActionType2.SERVICE_STARTING;
import static camera.events.CameraEvent.ActionType2.SERVICE_STOPPING;
import static camera.events.CameraEvent.ErrorType.CAMERA_ACCESS_NOT_PROVIDED;
import static camera.events.CameraEvent.ErrorType.CAMERA_CLOSE_FAILED;
import static camera.events.CameraEvent.ErrorType.CAMERA_DISCONNECTED;
import static camera.events.CameraEvent.ErrorType.CAMERA_ERROR;
import static camera.events.CameraEvent.ErrorType.CAMERA_MANAGER_NOT_PROVIDED;
import static camera.events.CameraEvent.ErrorType.CAMERA_OPEN_FAILED;
import static camera.events.CameraEvent.ErrorType.CAPTURE_SESSION_CONFIGURE_FAILED;
import static camera.events.CameraEvent.ErrorType.CAPTURE_SESSION_CREATE_FAILED;
import static camera.events.CameraEvent.ErrorType.CAPTURE_SESSION_REPEATING_FAILED;
import static camera.events.CameraEvent.ErrorType.CAPTURE_SESSION_STOP_FAILED;
import static camera.events.CameraEvent.ErrorType.CHANNELS_ERROR;
import static camera.events.CameraEvent.ErrorType.DISPLAY_OVER_APPS_NOT_PROVIDED;
import static camera.events.CameraEvent.ErrorType.FILE_ERROR;
import static camera.events.CameraEvent.ErrorType.MEDIA_RECORDER_ERROR;
import static camera.events.CameraEvent.ErrorType.MEDIA_RECORDER_SOUND_FAILED;
import static camera.events.CameraEvent.ErrorType.MEDIA_RECORDER_START_FAILED;
import static camera.events.CameraEvent.ErrorType.MEDIA_RECORDER_STOP_FAILED;
import static camera.events.CameraEvent.ErrorType.MEDIA_RECORDER_SURFACE_ERROR;
import static camera.events.CameraEvent.ErrorType.NO_MIN_STORAGE_SPACE_AVAILABLE;
import static camera.events.CameraEvent.ErrorType.THREAD_INTERRUPTED;

/**
 * Dash cam service recording through the Camera2 API.
 * Clients bind to it and talk to it through {@link LocalBinder}.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class Dvr2Service extends Service {
    private final String logTag =  Dvr2Service.class.getSimpleName();
    private LogWriter logger = DvrLogging.getLogger();
    /**
     * Recording states
     */
    private RecordingState2 recordingState = new RecordingState2(false, false, null);
    /**
     * Counts restarts scheduled by handleError; once it reaches 2, the next qualifying error is
     * reported instead of retried. Only onConfigurationChanged resets it.
     */
    private int restartCount =  0;
    /**
     * Last intent passed to onStartCommand; restartAll does nothing while it is null, and its
     * ACR_ENABLE extra decides whether restartAll registers the accelerometer listener again.
     */
    private Intent startIntent;
    /**
     *  Dvr camera handling
     */
    private CameraConfig cameraSelector;
    /**
     * Set in onOpened and cleared in onClosed, so restartAll treats a non-null value as an open
     * camera.
     */
    private CameraDevice cameraDevice;
    /**
     * Assigned only in onConfigured once the session exists, and cleared in onClosed;
     * stopCaptureSession skips work while it is null.
     */
    private CameraCaptureSession captureSession;
    /**
     * Rebuilt by createCaptureSession with every current output surface as a target, then built
     * into the repeating request in onConfigured.
     */
    private CaptureRequest.Builder requestBuilder;
     /**
      * Created by setupMediaRecorder and set to null after a stop or a failed start, so
      * stopMediaRecorder runs at most once per recorder.
      */
     private DvrMediaRecorder recorder;
    /**
     * Threads handling
     */
    private HandlerThread handlerThread;
    /**
     * Runs on handlerThread; camera device callbacks and save-and-restart work are delivered here.
     */
    private Handler backgroundHandler;
    /**
     * Main-looper handler used for toasts and for restarts scheduled by handleError and
     * onConfigurationChanged.
     */
    private Handler mainHandler;
    /**
     * Empty preview
     */
    private TextureView emptyTexture;
    /**
     * Channel receiver
     */
    private final EventReceiver channels =  new EventReceiver(this);
    /**
     * binder
      */
    private final IBinder binder = new LocalBinder();
    /**
     * Binder handed out by onBind; it holds no state of its own.
     */
    public class LocalBinder extends Binder {
        public Dvr2Service getService() {
            // Returns this service so clients can call its public methods
            return Dvr2Service.this;
        }
    }
    /**
     * Dvr State and errors
     */
    private CameraEvent state = new CameraEvent(SERVICE_STARTING);
    /**
     * Output targets of the current capture session; clearOutputSurfaces releases every entry and
     * sets the field to null, and createOutputSurfaces builds a fresh list.
     */
    private List<Surface> surfaces =  new ArrayList<>();
    /**
     * Toast
     */
    private Toast toast;
    /**
     * Restart control
     */
    private int errorCount = 0;
    /**
     * Reset by connectCamera and restartAll; handleError measures the time since this moment to
     * decide whether errors are frequent.
     */
    private long lastStartTime =  System.currentTimeMillis();
    /**
     * 60 × 1000 = 60000 ms: an error within one minute of the last start falls in the
     * retry-and-report branch of handleError.
     */
    private final long restartWindowMs =  60 * 1000;
    /**
     * Camera States
     */
    private CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {
        // Stores the device, then branches on the requested state: for recording it prepares the
        // recorder before building the session, because createOutputSurfaces takes the recorder's
        // surface, and then starts recording with sound when isPreviewActive allows it.
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            getLogger(Dvr2Service.this).logInfo( "CameraDevice - onOpened");
            setCameraDevice(Dvr2Service.this, camera);
            if (getRecordingState(Dvr2Service.this).isRecording()) {
                getLogger(Dvr2Service.this).logInfo( "recording session");
                setupRecorderFor(Dvr2Service.this);
                startCaptureSessionFor(Dvr2Service.this);
                startMediaRecorderFor(Dvr2Service.this, isPreviewActive());
                postStateFor(Dvr2Service.this, RECORD_STARTED);
            } else {
                getLogger(Dvr2Service.this).logInfo( "only preview session");
                startCaptureSessionFor(Dvr2Service.this);
                // The preview-only path only sets the state locally; unlike the recording path it
                // posts no event.
                updateStateFor(Dvr2Service.this, PREVIEW_STARTED);
            }
        }

        // A disconnect goes through reportError, so it enters handleError and may schedule
        // restartAll.
        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            getLogger(Dvr2Service.this).logInfo( "CameraDevice - onDisconnected");
            reportErrorFor(Dvr2Service.this, CAMERA_DISCONNECTED);
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            getLogger(Dvr2Service.this).logInfo( "CameraDevice - onError: " + error);
            reportErrorFor(Dvr2Service.this, CAMERA_ERROR);
        }

        @Override
        public void onClosed(@NonNull CameraDevice camera) {
            getLogger(Dvr2Service.this).logInfo( "CameraDevice - onClosed");
            getLogger(Dvr2Service.this).logInfo( "-------------------------------------");
            stopMediaRecorderFor(Dvr2Service.this, true);
            camera.close();
            setCameraDevice(Dvr2Service.this, null);
            setCaptureSession(Dvr2Service.this, null);
            stopByState();
            if (getRecordingState(Dvr2Service.this).isInactive()) {
                // Surfaces and the handler thread are released only when nothing is requested any
                // more; otherwise the same thread serves the reconnect.
                clearSurfaces(Dvr2Service.this);
                stopServiceThreads(Dvr2Service.this);
            } else {
                reconnectCamera(Dvr2Service.this);
            }
        }

        // Chooses the event from the state left after the toggle: inactive gives SERVICE_STOPPING,
        // preview only gives RECORD_STOPPED, recording without preview gives PREVIEW_STOPPED; with
        // both preview and recording on, no event is posted.
        private void stopByState() {
            if (getRecordingState(Dvr2Service.this).isInactive()) {
                postStateFor(Dvr2Service.this, SERVICE_STOPPING);
            } else if (getRecordingState(Dvr2Service.this).isPreviewOnly()) {
                postStateFor(Dvr2Service.this, RECORD_STOPPED);
            } else if (getRecordingState(Dvr2Service.this).isRecording() && !getRecordingState(Dvr2Service.this).isPreview()) {
                postStateFor(Dvr2Service.this, PREVIEW_STOPPED);
            }
        }

        // Used as the soundAllowed flag. onPreviewTexture sets PREVIEW_PROGRESS before the camera
        // is reopened, so a recording that restarts because of a preview toggle starts without
        // sound.
        private boolean isPreviewActive() {
            ActionType2 currentAction = getState(Dvr2Service.this).getAction();
            return currentAction != PREVIEW_STOPPED && currentAction != PREVIEW_PROGRESS;
        }
    };
    /**
     * Capture session state
     */
    private CameraCaptureSession.StateCallback captureSessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(@NonNull CameraCaptureSession session) {
            getLogger(Dvr2Service.this).logInfo( "onConfigured");
            try {
                setCaptureSession(Dvr2Service.this, session);
                getCaptureSession(Dvr2Service.this).setRepeatingRequest(getRequestBuilder(Dvr2Service.this).build(), null, getCameraHandler(Dvr2Service.this));
            } catch (CameraAccessException | IllegalStateException | IllegalArgumentException e) {
                failFromCallback(Dvr2Service.this, CAPTURE_SESSION_REPEATING_FAILED, e);
            }
        }
        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession session) {
            reportErrorFor(Dvr2Service.this, CAPTURE_SESSION_CONFIGURE_FAILED);
            session.close();
        }

    };
    /**
     * MediaRecorder states
     */
    private MediaRecorder.OnInfoListener recordInfoListener = new MediaRecorder.OnInfoListener() {
        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                getLogger(Dvr2Service.this).logInfo( "Max duration reached");
                recreateRecording();
            } else if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                getLogger(Dvr2Service.this).logInfo( "Max file size reached");
                recreateRecording();
            }
        }

        // Stops the capture session before the recorder so the camera no longer feeds the old
        // surface, then builds a new recorder and a session on its surface. Sound is off on both
        // sides so the rollover is silent, and RECORD_PROGRESS then RECORD_STARTED bracket the
        // switch.
        private void recreateRecording() {
            getLogger(Dvr2Service.this).logInfo( "recreateRecording");
            postStateFor(Dvr2Service.this, RECORD_PROGRESS);
            stopCaptureSessionFor(Dvr2Service.this);
            stopMediaRecorderFor(Dvr2Service.this, false);
            setupRecorderFor(Dvr2Service.this);
            startCaptureSessionFor(Dvr2Service.this);
            startMediaRecorderFor(Dvr2Service.this, false);
            postStateFor(Dvr2Service.this, RECORD_STARTED);
        }
    };
    /**
     * Every recorder error code maps to MEDIA_RECORDER_ERROR; what and extra are not examined.
     */
    private MediaRecorder.OnErrorListener recordErrorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            getLogger(Dvr2Service.this).logInfo( "MediaRecorder.onErrorListener");
            reportErrorFor(Dvr2Service.this, MEDIA_RECORDER_ERROR);
        }
    };
    /**
     * ACR trigger
     */
    private SensorEventListener acrSensorListener =  new SensorEventListener() {
        // Timing state of this one listener instance, so it persists across register and
        // unregister calls.
        private long lastSampleTime = 0;
        private long lastAcrTime = 0;
        @Override
        public void onSensorChanged(SensorEvent evt) {
            if (evt.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float xValue = evt.values[0];
                float yValue = evt.values[1];
                float zValue = evt.values[2];
                long currentTime = System.currentTimeMillis();
                if ((currentTime - lastSampleTime) > 600) {
                    if (getRecordingState(Dvr2Service.this).isRecording()) {
                        lastSampleTime = currentTime;
                        // Two-minute cooldown so one impact produces a single ACR save.
                        if ((currentTime - lastAcrTime) > 120000) {
                            double aValue = Math.sqrt((xValue * xValue) + (yValue * yValue) + (zValue * zValue));
                            if (aValue > 30.0d) {
                                getLogger(Dvr2Service.this).logInfo( "ACR catch - g: " + String.valueOf(aValue));
                                lastAcrTime = System.currentTimeMillis();
                                saveAndRestartFor(Dvr2Service.this, true);
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * On success the remaining teardown waits for onClosed. If close throws, the recorder, device
     * reference, threads and surfaces are released here directly.
     */
    private void closeCamera() {
        if (cameraDevice != null) {
            logger.logInfo( "closeCamera");
            try {
                cameraDevice.close();
            } catch (Exception e) {
                logger.logError(CAMERA_CLOSE_FAILED.toString(), e);
                stopMediaRecorder(true);
                cameraDevice =  null;
                stopThreads();
                clearOutputSurfaces();
            }
        }
    }

    /**
     * Without camera permission it returns with no error and no event. Otherwise it restarts the
     * error window in handleError from this attempt, and both exception types map to
     * CAMERA_OPEN_FAILED.
     */
    private void connectCamera() {
        logger.logInfo( "connectCamera");
        if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != 0) {
            return;
        }
        lastStartTime = System.currentTimeMillis();
        try {
            openCamera();
        } catch (CameraAccessException e) {
            failWithException(CAMERA_OPEN_FAILED, e);
        } catch (IllegalArgumentException e) {
            failWithException(CAMERA_OPEN_FAILED, e);
        }
    }

    /**
     * The request targets and the session outputs come from the same list, so every target is also
     * a configured output. A null handler means the session callbacks run on the calling thread's
     * looper.
     */
    private void createCaptureSession() throws CameraAccessException {
        logger.logInfo("createCaptureSession");
        requestBuilder = cameraDevice.createCaptureRequest(3);
        for (Surface surface : surfaces) {
            requestBuilder.addTarget(surface);
        }
        cameraDevice.createCaptureSession(surfaces, captureSessionCallback, null);
    }

    /**
     * Releases the previous surfaces when there are any, then adds the preview surface first if
     * preview is requested, followed by the overlay and recorder surfaces if recording is
     * requested.
     */
    private void createOutputSurfaces() {
        logger.logInfo( "createOutputSurfaces");
        if (surfaces != null) {
            clearOutputSurfaces();
        }
        surfaces = new ArrayList<>();
        if (recordingState.isPreview()) {
            addPreviewSurface();
        }
        if (recordingState.isRecording()) {
            addRecordSurface();
        }
    }

    /**
     * Swaps in the new state before acting, because the camera callbacks read it. When
     * shouldOpenCamera says to open, it connects; otherwise a non-inactive state closes the camera
     * so onClosed can reopen it with the new state, and an inactive state leaves the camera alone
     * here.
     */
    private void updateRecordingState(RecordingState2 state) {
        RecordingState2 prev = recordingState;
        recordingState = state;
        logger.logInfo( "isRecording: " + recordingState.isRecording() + " isPreview: " + recordingState.isPreview());
        if (recordingState.shouldOpenCamera(prev)) {
            connectCamera();
        } else if (!recordingState.isInactive()) {
            closeCamera();
        }
    }

    /**
     * For errors without an exception: a synthetic IllegalStateException carrying the error name
     * is logged, then handleError decides on retry or stop.
     */
    private void reportError(ErrorType error) {
        logError(error, null);
        logger.logException(new IllegalStateException(error.toString()));
        handleError(error);
    }

    /**
     * Same path as reportError, but it logs the real exception to the crash reporter and the log
     * writer.
     */
    private void failWithException(ErrorType error, Exception e) {
        logError(error, e);
        logger.logError(error.toString(), e);
        handleError(error);
    }

    /**
     * Rotation passed to Camera2Config; 0 when the intent or its DEVICE_ROTATION extra is absent.
     */
    private int getRotation(Intent intent) {
        if (intent != null) {
            return intent.getIntExtra("DEVICE_ROTATION", 0);
        }
        return 0;
    }

    /**
     * Publishes the current state (SERVICE_STARTING right after creation) before subscribing
     * onActionEvent to ActionState events. Any of the caught exceptions becomes CHANNELS_ERROR
     * through failWithException, which also enters handleError.
     */
    private void initChannels() {
        logger.logInfo( "initChannels");
        try {
            LogChannelHolder.getChannel();
            EventBus.postTransient(produceCurrentStateEvent());
            channels.subscribeTo(ActionState.class, this::onActionEvent);
        } catch (NullPointerException | IllegalStateException | IllegalArgumentException e) {
            failWithException(CHANNELS_ERROR, e);
        }
    }

    /**
     * From M on, recording starts only after the 1×1 overlay is attached, and its TextureView adds
     * an output surface. Earlier versions, and a later start that finds the overlay, start
     * recording directly unless it is already on.
     */
    private void handleStartIntent(Intent intent) {
        // The camera config is rebuilt from the intent's rotation before recording starts, so
        // openCamera has a selector for the camera id.
        setupCamera(getRotation(intent));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && emptyTexture == null) {
            addEmptyTextureOverlay();
        } else if (!recordingState.isRecording()) {
            recordAction();
        }
        // The listener is registered on every start intent that carries ACR_ENABLE = true.
        if (isAcrEnabled(intent)) {
            registerAcrListener();
        }
    }

    /**
     * False when the intent is null or lacks the ACR_ENABLE extra.
     */
    private boolean isAcrEnabled(Intent intent) {
        if (intent != null) {
            return intent.getBooleanExtra("ACR_ENABLE", false);
        }
        return false;
    }

    /**
     * True after SERVICE_STOPPING or an ERROR event; postState and handleError check it, so no
     * restarts or further events follow, except SERVICE_STOPPING itself.
     */
    private boolean isStopping() {
        ActionType2 type = this.state.getAction();
        return type == SERVICE_STOPPING || type == ERROR;
    }

    /**
     * Only an active recording is restarted after a configuration change; a preview-only session
     * is left as it is.
     */
    private void restartByConfigChange() {
        if (isRecording()) {
            logger.logInfo( "RestartByConfigChanged");
            restartAll();
        }
    }

    /**
     * Runs on the background thread. A new recording starts before the merge, so the gap in
     * footage covers only the stop and start, not the merge time.
     */
    private void stopSaveAndRestart(boolean isAcr) {
        stopRecording();
        startRecording();
        saveRecording(isAcr);
    }

    /**
     * Reuses the one Toast created in onCreate, replacing its text; nothing is shown before
     * onCreate has run.
     */
    private void showToast(int strId) {
        if (toast != null) {
            toast.setText(strId);
            toast.show();
        }
    }

    /**
     * Sends the exception, when there is one, and a message with the error name and the current
     * settings description to the crash reporter.
     */
    private void logError(ErrorType error, Exception e) {
        DvrSettings settings =  new DvrSettings(getApplicationContext());
        if (e != null) {
            CrashReporter.logException(e);
        }
        CrashReporter.logMessage(
                "DvrService " + error.toString() + " settings: " + settings.describe());
    }

    @SuppressLint("MissingPermission")
    private void openCamera() throws CameraAccessException, IllegalArgumentException {
        logger.logInfo( "openCamera");
        CameraManager manager = (CameraManager)getSystemService(Context.CAMERA_SERVICE);
        if (manager != null) {
            if (cameraSelector != null) {
                manager.openCamera(cameraSelector.getCameraId(), cameraStateCallback, backgroundHandler);
            } else {
                reportError(CAMERA_ACCESS_NOT_PROVIDED);
            }
        } else {
            reportError( CAMERA_MANAGER_NOT_PROVIDED);
        }
    }

    /**
     * Posts an ActionState phase on EventBus; only a NullPointerException from the channel lookup
     * is caught and logged.
     */
    private void postRecordingAction(Phase action) {
        logger.logInfo( "postDvrSaveAndRestartRecording");
        try {
            LogChannelHolder.getChannel();
            EventBus.postTransient(new ActionState(action));
        } catch (NullPointerException e) {
            logger.logError(CHANNELS_ERROR.toString(), e);
        }
    }

    private void postError(ErrorType error) {
        if (!isStopping()) {
            logger.logInfo( "postError: " + error.toString());
            state =  new CameraEvent(error);
            try {
                LogChannelHolder.getChannel();
                EventBus.postTransient(state);
            } catch (NullPointerException e) {
                logger.logError(CHANNELS_ERROR.toString(), e);
            }
        }
    }

    /**
     * Stores the event in state before posting, so produceCurrentStateEvent returns it to later
     * subscribers. Once isStopping is true, only SERVICE_STOPPING gets through.
     */
    private void postState(ActionType2 type) {
        if (type == SERVICE_STOPPING || !isStopping()) {
            logger.logInfo( "postState: " + type.toString());
            state =  new CameraEvent(type);
            try {
                LogChannelHolder.getChannel();
                EventBus.postTransient(state);
            } catch (NullPointerException e) {
                logger.logError(CHANNELS_ERROR.toString(), e);
            }
        }
    }

    /**
     * Adds a 1×1 non-focusable translucent overlay, using TYPE_APPLICATION_OVERLAY from O on and
     * TYPE_SYSTEM_ALERT before. Recording starts only after addView succeeds; if addView throws,
     * the texture is dropped and DISPLAY_OVER_APPS_NOT_PROVIDED goes to handleError.
     */
    private void addEmptyTextureOverlay() {
        int overlayType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            overlayType = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            overlayType = LayoutParams.TYPE_SYSTEM_ALERT;
        }
        final LayoutParams params =  new LayoutParams(1,
                1,
                overlayType,
                LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        emptyTexture =  new TextureView(getApplicationContext());

        WindowManager windowManager = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager !=  null) {
            logger.logInfo( "recordActionWithEmptyTexture");
            try {
                windowManager.addView(emptyTexture, params);
                recordAction();
            } catch (RuntimeException e) {
                emptyTexture = null;
                failWithException(DISPLAY_OVER_APPS_NOT_PROVIDED, e);
            }
        }
    }

    /**
     * Uses the default accelerometer at SENSOR_DELAY_NORMAL; acrSensorListener does its own 600 ms
     * sampling throttle on top of that rate.
     */
    private void registerAcrListener() {
        logger.logInfo( "registerAcrListener");
        SensorManager sensorService = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorService !=  null) {
            sensorService.registerListener(acrSensorListener, sensorService.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * Acts only when the service was started with an intent. The overlay and the ACR listener are
     * put back. An open camera comes back through onClosed, which reconnects while preview or
     * recording is still requested; a camera that was not open is connected here.
     */
    private void restartAll() {
        if (startIntent !=  null) {
            lastStartTime = System.currentTimeMillis();
            // Read before closeCamera because a successful close leaves cameraDevice set until
            // onClosed runs; it decides whether onClosed or this method reconnects.
            boolean cameraOpen = cameraDevice != null;
            // Kept locally because removeEmptyTexture sets the field to null.
            TextureView texture = emptyTexture;
            closeCamera();
            removeEmptyTexture();
            unregisterAcrListener();
            if (texture != null) {
                restoreEmptyTexture(texture);
            }
            if (isAcrEnabled(startIntent)) {
                registerAcrListener();
            }
            if (!cameraOpen && !recordingState.isInactive()) {
                connectCamera();
            }
        }
    }

    /**
     * Re-adds the same view with the layout params it kept from its first attach, and makes it the
     * current overlay only if addView succeeds.
     */
    private void restoreEmptyTexture(TextureView texture) {
        WindowManager windowManager = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            try {
                windowManager.addView(texture, texture.getLayoutParams());
                emptyTexture = texture;
            } catch (RuntimeException e) {
                failWithException(DISPLAY_OVER_APPS_NOT_PROVIDED, e);
            }
        }
    }

    /**
     * Moves the work to the background thread so the stop, restart and file merge do not block the
     * caller.
     */
    private void saveAndRestartRecording(boolean isAcr) {
        logger.logInfo( "saveAndRestartRecording: isAcr = " + isAcr);
        backgroundHandler.post(() -> Dvr2Service.this.stopSaveAndRestart(isAcr));
    }

    /**
     * Maps each failure type to its own message, and always posts Phase.FINISHED in the finally
     * block whatever the outcome.
     */
    private void saveRecording(boolean isAcr) {
        logger.logInfo( "saveRecording");
        try {
            new RecordStorageManager(this).mergeRecordsFor(isAcr, true);
            showMessage(R.string.dvr_merge_record_success);
        } catch (IOException e) {
            showMessage(R.string.dvr_merge_record_settings_failed);
        } catch (SecurityException e) {
            showMessage(R.string.dvr_merge_record_space_failed);
        } catch (Exception e) {
            showMessage(R.string.dvr_merge_record_failed);
        } finally {
            postRecordingAction(Phase.FINISHED);
        }
    }

    /**
     * If the saved width and height are not among the supported sizes, the settings are replaced
     * with the first listed size. For example, a saved 1920×1080 with sizes [1280×720, 640×480]
     * becomes 1280×720.
     */
    private void setupCamera(int rotation) {
        logger.logInfo( "setupCamera");
        DvrSettings settings =  new DvrSettings(this);
        try {
            cameraSelector =  new Camera2Config(getApplicationContext(), rotation);
            if (!cameraSelector.getSizes().contains(new CameraSize(settings.getWidth(), settings.getHeight()))) {
                settings.setWidth(cameraSelector.getSizes().get(0).getWidth());
                settings.setHeight(cameraSelector.getSizes().get(0).getHeight());
            }
        } catch (CameraAccessException | NullPointerException | IllegalArgumentException e) {
            failWithException(CAMERA_ACCESS_NOT_PROVIDED, e);
        }
    }

    /**
     * Creates a fresh recorder on every call and checks storage first. The sensor rotation and
     * both listeners are passed in, and I/O or state errors map to MEDIA_RECORDER_ERROR, while
     * security and null errors map to FILE_ERROR.
     */
    private void setupMediaRecorder() {
        logger.logInfo( "setupMediaRecorder");
        try {
            recorder =  new DvrMediaRecorder(getApplicationContext());
            if (recorder.prepareStorage()) {
                recorder.startSurfaceRecording(cameraSelector.getSensorRotation(), recordInfoListener, recordErrorListener);
            } else {
                reportError(NO_MIN_STORAGE_SPACE_AVAILABLE);
            }
        } catch (IOException | IllegalStateException e) {
            failWithException(MEDIA_RECORDER_ERROR, e);
        } catch (SecurityException | NullPointerException e) {
            failWithException(FILE_ERROR, e);
        }
    }

    /**
     * The four media recorder errors share one message; any type without its own case gets the
     * generic text.
     */
    private void showErrorMessage(ErrorType error) {
        switch (error) {
            case MEDIA_RECORDER_ERROR:
            case MEDIA_RECORDER_SURFACE_ERROR:
            case MEDIA_RECORDER_START_FAILED:
            case MEDIA_RECORDER_STOP_FAILED:
                showMessage(R.string.dvr_media_recorder_error);
                return;
            case FILE_ERROR:
                showMessage(R.string.dvr_file_error);
                return;
            case CAMERA_OPEN_FAILED:
                showMessage(R.string.dvr_camera_open_error);
                return;
            case CAMERA_DISCONNECTED:
                showMessage(R.string.dvr_camera_disconnected);
                return;
            case DISPLAY_OVER_APPS_NOT_PROVIDED:
                showMessage(R.string.dvr_display_over_apps);
                return;
            case NO_MIN_STORAGE_SPACE_AVAILABLE:
                showMessage(R.string.dvr_merge_record_no_min_storage_space_available);
                return;
            default:
                showMessage(R.string.dvr_error_occurred);
                return;
        }
    }

    /**
     * Posts to the main handler, so it can be called from the background thread.
     */
    private void showMessage(int message) {
        mainHandler.post(() -> Dvr2Service.this.showToast(message));
    }

    /**
     * Surfaces are rebuilt before each session so the outputs match the current preview and
     * recording flags.
     */
    private void startCaptureSession() {
        logger.logInfo("startCaptureSession");
        createOutputSurfaces();
        try {
            createCaptureSession();
        } catch (Exception e) {
            failWithException(CAPTURE_SESSION_CREATE_FAILED, e);
        }
    }

    /**
     * A failed sound is only logged, while a failed start drops the recorder and enters
     * handleError.
     */
    private void startMediaRecorder(boolean soundAllowed) {
        logger.logInfo("startMediaRecorder");
        if (soundAllowed) {
            try {
                recorder.playSound(1);
            } catch (RuntimeException e) {
                logger.logError(MEDIA_RECORDER_SOUND_FAILED.toString(), e);
            }
        }
        try {
            recorder.startRecording();
        } catch (RuntimeException e) {
            recorder = null;
            failWithException(MEDIA_RECORDER_START_FAILED, e);
        }
    }

    /**
     * The recorder is set up before the session so its surface can be added as an output.
     */
    private void startRecording() {
        logger.logInfo("startRecording");
        setupMediaRecorder();
        startCaptureSession();
        startMediaRecorder(false);
    }

    /**
     * Only onCreate calls it; stopThreads later clears backgroundHandler.
     */
    private void startThreads() {
        logger.logInfo("startThreads");
        mainHandler =  new Handler(Looper.getMainLooper());
        handlerThread =  new HandlerThread("Dvr2ServiceHandler", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        backgroundHandler =  new Handler(handlerThread.getLooper());
    }

    /**
     * Worked trace: an error 5 s after a start gives timeDiff 5000 ≤ 60000, so restartCount goes
     * from 0 to 1 and restartAll runs 1 s later. A repeat brings it to 2, and the third frequent
     * error records the error, shows a message and stops. A preview-only session ends through
     * onUnbind(null); otherwise stopSelf is called.
     */
    private void handleError(ErrorType error) {
        if (!isStopping()) {
            errorCount++;
            long timeDiff = System.currentTimeMillis() - lastStartTime;
            // Frequent errors are retried with a delay a limited number of times, then reported
            if (errorCount >= 3 || timeDiff <= restartWindowMs) {
                if (restartCount < 2) {
                    restartCount++;
                    logger.logInfo( "RestartByError " + error.toString());
                    mainHandler.postDelayed(() -> restartAll(), 1000);
                    return;
                }
                updateErrorState(error);
                showErrorMessage(error);
                if (recordingState.isPreviewOnly()) {
                    onUnbind(null);
                    return;
                } else {
                    stopSelf();
                    return;
                }
            }
            // errorCount is cleared only for an error arriving more than 600000 ms (10 minutes)
            // after the last start; earlier infrequent errors restart at once without consuming
            // restartCount.
            if (timeDiff > 600000) {
                this.errorCount = 0;
            }
            mainHandler.post(() -> restartAll());
        }
    }

    /**
     * Stops the repeating request and aborts pending captures but does not close the session; a
     * failure enters handleError.
     */
    private void stopCaptureSession() {
        if (captureSession != null) {
            logger.logInfo("stopCaptureSession");
            try {
                captureSession.stopRepeating();
                captureSession.abortCaptures();
            } catch (Exception e) {
                failWithException(CAPTURE_SESSION_STOP_FAILED, e);
            }
        }
    }

    /**
     * The recorder reference is cleared on success and on failure alike, so a second call does
     * nothing.
     */
    private void stopMediaRecorder(boolean soundAllowed) {
        if (recorder != null) {
            logger.logInfo("stopMediaRecorder");
            if (soundAllowed) {
                try {
                    recorder.playSound(2);
                } catch (RuntimeException e) {
                    logger.logError(MEDIA_RECORDER_SOUND_FAILED.toString(), e);
                }
            }
            try {
                recorder.stopRecording();
                recorder = null;
            } catch (RuntimeException e) {
                recorder = null;
                failWithException(MEDIA_RECORDER_STOP_FAILED, e);
            }
        }
    }

    /**
     * The session stops before the recorder so the camera stops writing to the recorder surface
     * first.
     */
    private void stopRecording() {
        logger.logInfo( "stopRecording");
        stopCaptureSession();
        stopMediaRecorder(false);
    }

    /**
     * Adds the overlay's surface only when its SurfaceTexture already exists; it is called only
     * from addRecordSurface.
     */
    private void addTextureSurface() {
        if (emptyTexture != null && emptyTexture.getSurfaceTexture() != null) {
            surfaces.add(new Surface(emptyTexture.getSurfaceTexture()));
        }
    }

    /**
     * quitSafely lets already-due messages finish. The join is skipped when running on the handler
     * thread itself, as from onClosed, because a thread joining itself would wait forever. Pending
     * main-handler callbacks, including delayed restarts, are dropped.
     */
    private void stopThreads() {
        logger.logInfo( "stopThreads");
        handlerThread.quitSafely();
        try {
            if (Looper.myLooper() != handlerThread.getLooper()) {
                handlerThread.join();
            }
            handlerThread = null;
            backgroundHandler = null;
            mainHandler.removeCallbacksAndMessages(null);
        } catch (InterruptedException e) {
            logger.logError(THREAD_INTERRUPTED.toString(), e);
        }
    }

    /**
     * Adds nothing when the recording state holds no texture, as after onPreviewTexture(null).
     */
    private void addPreviewSurface() {
        if (recordingState.getSurfaceTexture() !=  null) {
            logger.logInfo("addPreviewSurface");
            surfaces.add(new Surface(recordingState.getSurfaceTexture()));
        }
    }

    /**
     * Errors are only logged here; this runs while the service is destroyed.
     */
    private void uninitChannels() {
        logger.logInfo("uninitChannels");
        try {
            channels.unsubscribeAll();
        } catch (NullPointerException | IllegalStateException | IllegalArgumentException e) {
            logger.logError(CHANNELS_ERROR.toString(), e);
        }
    }

    /**
     * The overlay surface is added just before the recorder surface. A null recorder raises a
     * NullPointerException that becomes MEDIA_RECORDER_SURFACE_ERROR.
     */
    private void addRecordSurface() {
        try {
            if (recorder.getSurface() != null) {
                logger.logInfo( "addRecordSurface");
                addTextureSurface();
                surfaces.add(recorder.getSurface());
            }
        } catch (IllegalStateException | NullPointerException e) {
            failWithException(MEDIA_RECORDER_SURFACE_ERROR, e);
        }
    }

    private void unregisterAcrListener() {
        logger.logInfo("unregisterAcrListener");
        SensorManager sensorService = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sensorService != null) {
            sensorService.unregisterListener(acrSensorListener);
        }
    }

    /**
     * The field is cleared even when the view could not be removed.
     */
    private void removeEmptyTexture() {
        WindowManager windowManager = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null && emptyTexture != null) {
            logger.logInfo( "clearEmptyTextureRecording");
            windowManager.removeView(emptyTexture);
        }
        emptyTexture = null;
    }

    /**
     * Sets the error without posting it; this makes isStopping true, which blocks later events and
     * restarts.
     */
    private void updateErrorState(ErrorType error) {
        logger.logInfo("updateState: " + error.toString());
        state = new CameraEvent(error);
    }

    /**
     * Releases every surface, including the recorder's, and leaves the field null until
     * createOutputSurfaces runs.
     */
    private void clearOutputSurfaces() {
        logger.logInfo( "clearOutputSurfaces");
        for (Surface surface : surfaces) {
            surface.release();
        }
        surfaces.clear();
        surfaces =  null;
    }

    /**
     * Changes the local state without posting an event.
     */
    private void updateState(ActionType2 type) {
        logger.logInfo( "updateState: " + type.toString());
        state = new CameraEvent(type);
    }

    public CameraEvent.ActionType2 currentState() {
        return state.getAction();
    }

    /**
     * START saves a normal recording and START_ACR an ACR one; other phases, such as the FINISHED
     * phase this service posts, are ignored.
     */
    public void onActionEvent(ActionState event) {
        if (event.getState().equals(Phase.START)) {
            saveAndRestartRecording(false);
        } else if (event.getState().equals(Phase.START_ACR)) {
            saveAndRestartRecording(true);
        }
    }

    public boolean isRecording() {
        return recordingState.isRecording();
    }

    /**
     * Toggles preview while keeping the recording flag. PREVIEW_PROGRESS is set first so that
     * isPreviewActive is false when the camera reopens.
     */
    public void onPreviewTexture(SurfaceTexture surfaceTexture) {
        logger.logInfo( "previewAction");
        updateState(PREVIEW_PROGRESS);
        updateRecordingState(new RecordingState2(!recordingState.isPreview(), recordingState.isRecording(), surfaceTexture));
    }

    /**
     * Returns the held event without posting it; initChannels posts it once at startup.
     */
    public CameraEvent produceCurrentStateEvent() {
        logger.logInfo( "produceDvrCurrentStateEvent: " + state.getAction().toString());
        return state;
    }

    /**
     * Toggles recording while keeping the preview flag and texture; calling it twice stops what
     * the first call started.
     */
    public void recordAction() {
        logger.logInfo("recordAction");
        postState(RECORD_PROGRESS);
        updateRecordingState(new RecordingState2(recordingState.isPreview(), !recordingState.isRecording(), recordingState.getSurfaceTexture()));
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        logger.logInfo( "onBind");
        setupCamera(getRotation(intent));
        return binder;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.restartCount = 0;
        mainHandler.postDelayed(() -> restartByConfigChange(), 1500);
    }


    @SuppressLint("ShowToast")
    @Override
    public void onCreate() {
        logger.logInfo("CAMERA2");
        logger.logInfo( "onCreate");
        startThreads();
        initChannels();
        toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
    }


    @Override
    public void onDestroy() {
        logger.logInfo( "onDestroy");
        if (recordingState.isRecording()) {
            postState(RECORD_PROGRESS);
        }
        recordingState =  new RecordingState2(false, false, null);
        if (cameraDevice == null && handlerThread != null) {
            stopThreads();
        }
        closeCamera();
        removeEmptyTexture();
        unregisterAcrListener();
        uninitChannels();
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        logger.logInfo( "onRebind");
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        logger.logInfo( "onStartCommand");
        startIntent = intent;
        handleStartIntent(intent);
        return START_NOT_STICKY;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        logger.logInfo( "onUnbind");
        onPreviewTexture(null);
        return true;
    }

    /**
     * These static helpers let the anonymous callbacks reach private fields and methods through an
     * explicit service argument.
     */
    public static LogWriter getLogger(Dvr2Service service) {
        return service.logger;
    }
    public static RecordingState2 getRecordingState(Dvr2Service service) {
        return service.recordingState;
    }
    public static CaptureRequest.Builder getRequestBuilder(Dvr2Service service) {
        return service.requestBuilder;
    }
    public static CameraCaptureSession getCaptureSession(Dvr2Service service) {
        return service.captureSession;
    }
    /**
     * Returns the value it assigned, so the call can be used inline; setCaptureSession below does
     * the same.
     */
    public static CameraDevice setCameraDevice(Dvr2Service service, CameraDevice cameraDevice) {
        service.cameraDevice = cameraDevice;
        return cameraDevice;
    }
    public static void startCaptureSessionFor(Dvr2Service service) {
        service.startCaptureSession();
    }
    public static void startMediaRecorderFor(Dvr2Service service, boolean soundAllowed) {
        service.startMediaRecorder(soundAllowed);
    }
    public static Handler getCameraHandler(Dvr2Service service) {
        return service.backgroundHandler;
    }
    public static void setupRecorderFor(Dvr2Service service) {
        service.setupMediaRecorder();
    }
    public static void postStateFor(Dvr2Service service, ActionType2 type) {
        service.postState(type);
    }
    public static void updateStateFor(Dvr2Service service, ActionType2 type) {
        service.updateState(type);
    }
    public static void failFromCallback(Dvr2Service service, ErrorType error, Exception e) {
        service.failWithException(error, e);
    }
    public static void saveAndRestartFor(Dvr2Service service, boolean isAcr) {
        service.saveAndRestartRecording(isAcr);
    }
    public static void reportErrorFor(Dvr2Service service, ErrorType error) {
        service.reportError(error);
    }
    public static CameraCaptureSession setCaptureSession(Dvr2Service service, CameraCaptureSession captureSession) {
        service.captureSession = captureSession;
        return captureSession;
    }
    public static void stopCaptureSessionFor(Dvr2Service service) {
        service.stopCaptureSession();
    }
    public static void stopMediaRecorderFor(Dvr2Service service, boolean soundAllowed) {
        service.stopMediaRecorder(soundAllowed);
    }
    public static void clearSurfaces(Dvr2Service service) {
        service.clearOutputSurfaces();
    }
    public static void stopServiceThreads(Dvr2Service service) {
        service.stopThreads();
    }
    public static void reconnectCamera(Dvr2Service service) {
        service.connectCamera();
    }
    public static CameraEvent getState(Dvr2Service service) {
        return service.state;
    }

}
