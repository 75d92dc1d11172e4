/*
 * Records video as an Android service on the legacy Camera API. Bound clients get the instance
 * through LocalBinder, and start commands attach a 1x1 overlay surface whose creation turns
 * recording on. Every change to the preview or recording flag goes through setRecordingState,
 * which posts a full close-and-reopen of the camera to a background worker thread. Reopening
 * starts a fresh MediaRecorder whenever the recording flag is set. State is published as
 * CameraEvent objects on an event bus. ActionState events and accelerometer spikes trigger a save
 * that restarts recording and merges stored segments, while errors show a toast and wind the
 * service down.
 */
package pl.lorletix.pelnodex.mobi.android.dvr.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaRecorder;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.io.IOException;

import pl.lorletix.pelnodex.mobi.android.dvr.R;

import app.events2.EventBus;
import app.events2.EventReceiver;
import app.log2.CrashReporter;
import app.log2.LogWriter;
import camera.events.ActionState;
import camera.events.CameraEvent;
import shared.core.modules.mobile.android.dvr.log.DvrLogging;
import dvr.recorder.DvrMediaRecorder;
import dvr.recorder.DvrSettings;
import dvr.recorder.LogChannelHolder;
import dvr.recorder.RecordStorageManager;
import camera.config.Camera1Config;
import camera.config.CameraConfig;
import camera.config.CameraSize;
import app.core.features.mobile.android.dvr.state.RecordingState;

public class Dvr1Service extends Service {

    /**
     * Static, so the configuration outlives a single service instance; setupCamera builds it only
     * while it is null, so the rotation from the first successful setup stays in force for later
     * binds and starts.
     */
    public static CameraConfig cameraConfig;

    private final String tag = Dvr1Service.class.getSimpleName();
    private final IBinder binder = new LocalBinder();
    private final EventReceiver channels = new EventReceiver(this);
    /**
     * Starts as SERVICE_STARTING and is published by initChannels; isStopping and isSoundAllowed
     * read its action, so every postState, updateState and updateError also changes how later
     * calls behave.
     */
    private CameraEvent currentState = new CameraEvent(CameraEvent.ActionType2.SERVICE_STARTING);
    /**
     * mainHandler shows toasts on the UI thread; workerHandler runs camera restarts and saves one
     * after another on handlerThread, so they never overlap.
     */
    private Handler mainHandler;
    private HandlerThread handlerThread;
    private Handler workerHandler;
    private Toast toast;
    /**
     * The 1x1 overlay view; once it is non-null, onStartCommand no longer attaches a new one and
     * only turns recording on.
     */
    private SurfaceView emptyTextureView;
    private SurfaceHolder surfaceHolder;
    private DvrMediaRecorder videoRecorder;
    private Camera camera;
    private LogWriter logger = DvrLogging.createLogger();
    /**
     * Holds the preview flag, the recording flag and the client's preview holder; this class
     * replaces it as a whole so setRecordingState can compare old and new.
     */
    private RecordingState recordingState = new RecordingState(false, false, null);

    private MediaRecorder.OnInfoListener infoListener = new MediaRecorder.OnInfoListener() {
        // Rolls over to a new file when the recorder hits a limit: stops without sound, builds and
        // starts a new recorder without sound, and brackets the gap with RECORD_PROGRESS and
        // RECORD_STARTED.
        private void recreateRecording() {
            logger.logInfo("recreateRecording");
            postState(CameraEvent.ActionType2.RECORD_PROGRESS);
            stopMediaRecorder(false);
            setupMediaRecorder();
            startMediaRecorder(false);
            postState(CameraEvent.ActionType2.RECORD_STARTED);

        }

        @Override
        public void onInfo(MediaRecorder mr, int what, int extra) {
            // Other info codes are ignored.
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                logger.logInfo("Max duration reached");
                recreateRecording();
            } else if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                logger.logInfo("Max file size reached");
                recreateRecording();
            }
        }
    };
    private MediaRecorder.OnErrorListener errorListener = new MediaRecorder.OnErrorListener() {
        @Override
        public void onError(MediaRecorder mr, int what, int extra) {
            logger.logInfo("MediaRecorder.onErrorListener");
            // Any recorder error is handled as fatal, with no exception attached, and leads to
            // stopAfterError.
            handleFatalError(CameraEvent.ErrorType.MEDIA_RECORDER_ERROR);
        }
    };

    public Dvr1Service() {

    }

    private void showToast(int message) {
        // toast is created in onCreate, so messages shown before that are dropped; the single
        // Toast is reused, so a new message replaces the text on screen.
        if (toast != null) {
            toast.setText(message);
            toast.show();
        }
    }

    private void logError(CameraEvent.ErrorType errorType, Exception exception) {
        // Settings are read at error time so the crash report carries the recording configuration
        // next to the error name.
        DvrSettings dvrSettings = new DvrSettings(getApplicationContext());
        if (exception != null) {
            CrashReporter.INSTANCE.logException(exception);
        }
        CrashReporter.INSTANCE.logMessage("DvrService " + errorType.toString() + " settings: " + dvrSettings.describe());
    }

    private void updateStoppedState() {
        // Checks run in this order, so a stopping service reports SERVICE_STOPPING even if
        // recording also stopped; when no flag holds, nothing is posted.
        if (recordingState.isServiceStopping()) {
            postState(CameraEvent.ActionType2.SERVICE_STOPPING);
        } else if (recordingState.isRecordingStopped()) {
            postState(CameraEvent.ActionType2.RECORD_STOPPED);
        } else if (recordingState.isPreviewStopped()) {
            postState(CameraEvent.ActionType2.PREVIEW_STOPPED);
        }
    }

    private void openCameraAndStartPreview() throws IOException {
        logger.logInfo("openCamera");
        // A null cameraConfig or a failed open throws out to openCameraSafely, which reports
        // CAMERA_OPEN_FAILED.
        camera = Camera.open(Integer.valueOf(cameraConfig.getCameraId()));
        camera.setDisplayOrientation(cameraConfig.getSensorRotation());
        // Preview goes to the client's holder when the preview flag is set, otherwise to the
        // overlay's holder.
        camera.setPreviewDisplay(getSurfaceHolder());
        camera.startPreview();
        // Recording resumes after every restart while the flag is set, with the start sound unless
        // the restart came from a preview toggle; a preview-only restart updates currentState
        // without posting an event.
        if (recordingState.isRecording()) {
            setupMediaRecorder();
            startMediaRecorder(isSoundAllowed());
            postState(CameraEvent.ActionType2.RECORD_STARTED);
        } else {
            updateState(CameraEvent.ActionType2.PREVIEW_STARTED);
        }
    }

    private void postSaveAction(ActionState.Phase state) {
        logger.logInfo("postDvrSaveAndRestartRecording");
        try {
            // getChannel is called first so that a NullPointerException from it or from posting is
            // logged as CHANNELS_ERROR instead of escaping the save.
            LogChannelHolder.getChannel();
            EventBus.postTransient(new ActionState(state));
        } catch (NullPointerException e) {
            logger.logError(CameraEvent.ErrorType.CHANNELS_ERROR.toString(), e);
        }
    }

    private void postError(CameraEvent.ErrorType error) {
        // Errors are dropped once the service is stopping or already in error.
        if (!isStopping()) {
            logger.logInfo("postError: " + error.toString());
            currentState = new CameraEvent(error);
            try {
                LogChannelHolder.getChannel();
                EventBus.postTransient(currentState);
            } catch (NullPointerException e) {
                logger.logError(CameraEvent.ErrorType.CHANNELS_ERROR.toString(), e);
            }
        }
    }

    private void postState(CameraEvent.ActionType2 state) {
        // SERVICE_STOPPING always goes through; other states are dropped once stopping or in
        // error, so late callbacks cannot overwrite the final state.
        if (state == CameraEvent.ActionType2.SERVICE_STOPPING || !isStopping()) {
            logger.logInfo("postState: " + state.toString());
            currentState = new CameraEvent(state);
            try {
                LogChannelHolder.getChannel();
                EventBus.postTransient(currentState);
            } catch (NullPointerException e) {
                logger.logError(CameraEvent.ErrorType.CHANNELS_ERROR.toString(), e);
            }
        }
    }

    private void addPreviewOverlay() {
        // A 1x1 overlay window provides a surface when no preview surface is given.
        int overlayType;
        // From Android O, apps must use TYPE_APPLICATION_OVERLAY instead of TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            overlayType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            overlayType = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // One by one pixel, not focusable and translucent, so the window takes no input focus yet
        // still gives the camera a surface.
        WindowManager.LayoutParams windowManagerParams = new WindowManager.LayoutParams(1,
            1,
            overlayType,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT);
        emptyTextureView = new SurfaceView(getApplicationContext());
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        if (windowManager != null) {
            logger.logInfo("recordActionWithEmptyTexture");
            try {
                // addView throws when the app may not draw over other apps; the view is then
                // dropped so a later start attaches a new one.
                windowManager.addView(emptyTextureView, windowManagerParams);
                surfaceHolder = emptyTextureView.getHolder();
                // The callback starts recording only once the surface exists, since the camera
                // cannot use the holder before then.
                surfaceHolder.addCallback(surfaceCallback);
            } catch (RuntimeException e) {
                emptyTextureView = null;
                handleError(CameraEvent.ErrorType.DISPLAY_OVER_APPS_NOT_PROVIDED, e);
            }
        }
    }

    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Toggles recording, so a fresh overlay surface turns recording on from the initial
            // stopped state.
            recordAction();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {

        }
    };

    private SensorEventListener acrListener = new SensorEventListener() {
        private long lastSampleTime = 0;
        private long lastAcrTime = 0;

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float g_x = event.values[0];
                float g_y = event.values[1];
                float g_z = event.values[2];
                long curTime = System.currentTimeMillis();
                // Samples at most once every 600 ms and only while recording; lastSampleTime
                // starts at 0, so the first event passes.
                if (((curTime - lastSampleTime) > 600) && recordingState.isRecording()) {
                    lastSampleTime = curTime;
                    // At most one trigger per 120,000 ms (two minutes), so one jolt leads to a
                    // single save.
                    if ((curTime - lastAcrTime) > 120_000) {
                        // Acceleration in m/s² includes gravity, about 9.8 at rest. For example,
                        // (25, 20, 10) gives sqrt(1125) ≈ 33.5 and triggers. (20, 20, 10) gives
                        // exactly 30 and does not, since the test is strictly greater.
                        double absoluteAcceleration = Math.sqrt(g_x * g_x + g_y * g_y + g_z * g_z);
                        if (absoluteAcceleration > 30) {
                            logger.logInfo("ACR catch - g: " + String.valueOf(absoluteAcceleration));
                            lastAcrTime = System.currentTimeMillis();
                            saveAndRestartAsync(true);
                        }
                    }

                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private void restartCameraAsync() {
        // Posted so closing and opening the camera never block the caller; the worker runs tasks
        // in order, so restarts and saves never overlap.
        workerHandler.post(() -> restartCamera());
    }

    private void saveAndRestartAsync(boolean isAcr) {
        logger.logInfo("saveAndRestartRecording: isAcr = " + isAcr);
        workerHandler.post(() -> saveAndRestartRecording(isAcr));
    }

    @SuppressLint("ShowToast")
    @Override
    public void onCreate() {
        logger.logInfo("CAMERA1");
        logger.logInfo("onCreate");
        // Threads start before channels, because a failure in initChannels goes through
        // handleError, whose toast is posted through mainHandler.
        startThreads();
        initChannels();
        toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
    }

    private void saveRecording(boolean isAcr) {
        logger.logInfo("saveRecording");
        try {
            // Runs after the new recording has started, so the merge happens on the worker thread
            // while the next segment records, and the worker is busy until it returns.
            new RecordStorageManager(this).mergeRecordsFor(isAcr, true);
            showMessageAsync(R.string.dvr_merge_record_success);
        } catch (IOException e) {
            showMessageAsync(R.string.dvr_merge_record_settings_failed);
        } catch (SecurityException e) {
            showMessageAsync(R.string.dvr_merge_record_space_failed);
        } catch (Exception e) {
            showMessageAsync(R.string.dvr_merge_record_failed);
        } finally {
            // FINISHED is posted whatever the outcome of the merge.
            postSaveAction(ActionState.Phase.FINISHED);
        }
    }

    private void setupCamera(int rotation) {
        // Only the first successful call builds the config; if the constructor throws,
        // cameraConfig stays null and the next bind or start tries again.
        if (cameraConfig == null) {
            logger.logInfo("setupCamera");
            DvrSettings dvrSettings = new DvrSettings(this);
            try {
                cameraConfig = new Camera1Config(getApplicationContext(), rotation);
                CameraSize option = new CameraSize(dvrSettings.getWidth(), dvrSettings.getHeight());
                // A stored size the camera does not offer is replaced in settings by the first
                // listed size; an empty list makes get(0) throw, which lands in the catch below.
                if (!cameraConfig.getSizes().contains(option)) {
                    // fall back to the first supported size
                    dvrSettings.setWidth(cameraConfig.getSizes().get(0).getWidth());
                    dvrSettings.setHeight(cameraConfig.getSizes().get(0).getHeight());
                }
            } catch (Exception e) {
                handleError(CameraEvent.ErrorType.CAMERA_ACCESS_NOT_PROVIDED, e);
            }
        }
    }

    private void setupMediaRecorder() {
        logger.logInfo("setupMediaRecorder");
        try {
            // A legacy Camera must be unlocked before MediaRecorder can use it; stopMediaRecorder
            // locks it again after a successful stop.
            camera.unlock();
            videoRecorder = new DvrMediaRecorder(getApplicationContext());
            // A false result reports missing storage space as a fatal error with no exception.
            if (videoRecorder.prepareStorage()) {
                videoRecorder.startCameraRecording(camera, getSurfaceHolder(), cameraConfig.getSensorRotation(), infoListener, errorListener);
            } else {
                handleFatalError(CameraEvent.ErrorType.NO_MIN_STORAGE_SPACE_AVAILABLE);
            }
        } catch (IOException | IllegalStateException e) {
            handleError(CameraEvent.ErrorType.MEDIA_RECORDER_ERROR, e);
        } catch (SecurityException | NullPointerException e) {
            handleError(CameraEvent.ErrorType.FILE_ERROR, e);
        } catch (RuntimeException e) {
            handleError(CameraEvent.ErrorType.CAMERA_ERROR, e);
        }
    }

    private void showErrorMessage(CameraEvent.ErrorType error) {
        // Four recorder error types share one message; any type without its own branch gets the
        // generic message.
        if (error == CameraEvent.ErrorType.MEDIA_RECORDER_ERROR ||
            error == CameraEvent.ErrorType.MEDIA_RECORDER_START_FAILED ||
            error == CameraEvent.ErrorType.MEDIA_RECORDER_STOP_FAILED ||
            error == CameraEvent.ErrorType.MEDIA_RECORDER_SURFACE_ERROR) {
            showMessageAsync(R.string.dvr_media_recorder_error);
        } else if (error == CameraEvent.ErrorType.FILE_ERROR) {
            showMessageAsync(R.string.dvr_file_error);
        } else if (error == CameraEvent.ErrorType.NO_MIN_STORAGE_SPACE_AVAILABLE) {
            showMessageAsync(R.string.dvr_merge_record_no_min_storage_space_available);
        } else if (error == CameraEvent.ErrorType.CAMERA_DISCONNECTED) {
            showMessageAsync(R.string.dvr_camera_disconnected);
        } else if (error == CameraEvent.ErrorType.CAMERA_OPEN_FAILED) {
            showMessageAsync(R.string.dvr_camera_open_error);
        } else if (error == CameraEvent.ErrorType.DISPLAY_OVER_APPS_NOT_PROVIDED) {
            showMessageAsync(R.string.dvr_display_over_apps);
        } else {
            showMessageAsync(R.string.dvr_error_occurred);
        }
    }

    private void showMessageAsync(int message) {
        // Toasts are posted to the main thread because most callers run on the worker thread or
        // inside callbacks.
        mainHandler.post(() -> showToast(message));
    }

    private void startMediaRecorder(boolean isSoundAllowed) {
        logger.logInfo("startMediaRecorder");
        if (isSoundAllowed) {
            try {
                // A failure to play the sound is only logged, so recording still starts.
                videoRecorder.playSound(1);
            } catch (RuntimeException e) {
                logger.logError(CameraEvent.ErrorType.MEDIA_RECORDER_SOUND_FAILED.toString(), e);
            }
        }
        try {
            videoRecorder.startRecording();
        } catch (RuntimeException e) {
            // The recorder is dropped before handleError so a later stopMediaRecorder skips it.
            videoRecorder = null;
            handleError(CameraEvent.ErrorType.MEDIA_RECORDER_START_FAILED, e);
        }
    }

    private void startRecording() {
        logger.logInfo("startRecording");
        setupMediaRecorder();
        // Always silent, unlike a start from openCameraAndStartPreview.
        startMediaRecorder(false);
    }

    private void startThreads() {
        logger.logInfo("startThreads");
        mainHandler = new Handler(Looper.getMainLooper());
        // Background priority; this thread runs camera restarts and saves.
        handlerThread = new HandlerThread("DvrServiceHandler", Process.THREAD_PRIORITY_BACKGROUND);
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
    }

    private void stopAfterError(CameraEvent.ErrorType error) {
        // Skipped when isStopping already holds. When recording is already stopped, the service
        // falls back to onUnbind's preview toggle instead of stopping itself.
        if (!isStopping()) {
            updateError(error);
            showErrorMessage(error);
            if (recordingState.isRecordingStopped()) {
                onUnbind(null);
            } else {
                stopSelf();
            }
        }
    }

    private void stopMediaRecorder(boolean isSoundAllowed) {
        logger.logInfo("stopMediaRecorder");
        // A null recorder makes the call a no-op, so closeCamera can call it whether or not a
        // recording is running.
        if (videoRecorder != null) {
            if (isSoundAllowed) {
                try {
                    videoRecorder.playSound(2);
                } catch (RuntimeException e) {
                    logger.logError(CameraEvent.ErrorType.MEDIA_RECORDER_SOUND_FAILED.toString(), e);
                }
            }
            try {
                videoRecorder.stopRecording();
                videoRecorder = null;
                // The camera is locked again only after a successful stop; on failure the recorder
                // is dropped and the error handled.
                camera.lock();
            } catch (RuntimeException e) {
                videoRecorder = null;
                handleError(CameraEvent.ErrorType.MEDIA_RECORDER_STOP_FAILED, e);
            }
        }
    }

    private void stopRecording() {
        logger.logInfo("stopRecording");
        stopMediaRecorder(false);
    }

    private void stopThreads() {
        logger.logInfo("stopThreads");
        try {
            // Clears pending tasks on both handlers and ends the worker thread.
            workerHandler.removeCallbacksAndMessages(null);
            mainHandler.removeCallbacksAndMessages(null);
            handlerThread.quit();
        } catch (Exception e) {
            logger.logError(CameraEvent.ErrorType.THREAD_INTERRUPTED.toString(), e);
        }
    }

    private void uninitChannels() {
        logger.logInfo("uninitChannels");
        try {
            channels.unsubscribeAll();
        } catch (NullPointerException | IllegalStateException | IllegalArgumentException e) {
            logger.logError(CameraEvent.ErrorType.CHANNELS_ERROR.toString(), e);
        }
    }

    private void unregisterAcrListener() {
        logger.logInfo("unregisterAcrListener");
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.unregisterListener(acrListener);
        }
    }

    private void updateError(CameraEvent.ErrorType error) {
        logger.logInfo("updateError: " + error.toString());
        currentState = new CameraEvent(error);
    }

    private void clearEmptyTexture() {
        WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
        // Guards against a missing WindowManager or an overlay that was never attached; both
        // fields are cleared either way.
        if (windowManager != null && emptyTextureView != null) {
            logger.logInfo("clearEmptyTextureRecording");
            windowManager.removeView(emptyTextureView);
        }
        surfaceHolder = null;
        emptyTextureView = null;
    }

    private void updateState(CameraEvent.ActionType2 state) {
        logger.logInfo("updateState: " + state.toString());
        currentState = new CameraEvent(state);
    }

    private void closeCamera() {
        // A null camera makes this a no-op, so no stopped state is posted either.
        if (camera != null) {
            logger.logInfo("closeCamera");
            try {
                // Any recording is stopped, with its sound allowed, before the preview stops and
                // the camera is released.
                stopMediaRecorder(true);
                camera.stopPreview();
                camera.release();
            } catch (Exception e) {
                logger.logError(CameraEvent.ErrorType.CAMERA_CLOSE_FAILED.toString(), e);
            } finally {
                // Cleared and reported even if release failed, so the next open starts from no
                // camera.
                camera = null;
                updateStoppedState();
            }
        }
    }

    private void openCameraSafely() {
        try {
            openCameraAndStartPreview();
        } catch (Exception e) {
            handleError(CameraEvent.ErrorType.CAMERA_OPEN_FAILED, e);
        }

    }

    /**
     * The camera is restarted (any open camera closed, then opened again) when the new state
     * differs from the old one, or otherwise unless the service is stopping.
     */
    private void setRecordingState(RecordingState newRecordingState) {
        RecordingState oldRecordingState = recordingState;
        // The new state is in place before the posted restart runs, which reads it through
        // openCameraAndStartPreview and getSurfaceHolder.
        recordingState = newRecordingState;
        logger.logInfo("isRecording: " + recordingState.isRecording() + " isPreview: " + recordingState.isPreview());
        if (recordingState.isDifferentFrom(oldRecordingState) || !recordingState.isServiceStopping()) {
            restartCameraAsync();
        }
    }

    private void handleFatalError(CameraEvent.ErrorType errorType) {
        logError(errorType, null);
        // A fatal error carries no exception, so one is built to give the log a stack trace.
        logger.logException(new IllegalStateException(errorType.toString()));
        stopAfterError(errorType);
    }

    private void handleError(CameraEvent.ErrorType errorType, Exception exception) {
        logError(errorType, exception);
        logger.logError(errorType.toString(), exception);
        stopAfterError(errorType);
    }

    private int getRotation(Intent intent) {
        // A missing intent or extra gives rotation 0.
        return intent != null ? intent.getIntExtra("DEVICE_ROTATION", 0) : 0;
    }

    private SurfaceHolder getSurfaceHolder() {
        logger.logInfo("getSurfaceHolder");
        // Outside preview this returns the overlay holder, which is null before the overlay is
        // attached.
        if (recordingState.isPreview()) {
            return recordingState.getSurfaceHolder();
        }
        return surfaceHolder;
    }

    private void initChannels() {
        logger.logInfo("initChannels");
        try {
            LogChannelHolder.getChannel();
            // Publishes the current state right away, then subscribes so onDvrEvent receives
            // ActionState events; any failure goes through handleError.
            EventBus.postTransient(getCurrentStateEvent());
            channels.subscribeTo(ActionState.class, this::onDvrEvent);
        } catch (NullPointerException | IllegalStateException | IllegalArgumentException e) {
            handleError(CameraEvent.ErrorType.CHANNELS_ERROR, e);
        }
    }

    private boolean isAcrEnabled(Intent intent) {
        // A missing intent or extra leaves ACR off.
        return intent != null ? intent.getBooleanExtra("ACR_ENABLE", false) : false;
    }

    private boolean isStopping() {
        CameraEvent.ActionType2 state = currentState.getAction();
        // Either action suppresses later state posts, error posts and repeated error handling.
        return state == CameraEvent.ActionType2.SERVICE_STOPPING || state == CameraEvent.ActionType2.ERROR;
    }

    private boolean isSoundAllowed() {
        CameraEvent.ActionType2 state = currentState.getAction();
        // The start sound plays unless the current action is a preview stop or a preview in
        // progress, so preview toggles restart the camera silently.
        return state != CameraEvent.ActionType2.PREVIEW_STOPPED && state != CameraEvent.ActionType2.PREVIEW_PROGRESS;
    }

    private void registerAcrListener() {
        logger.logInfo("registerAcrListener");
        SensorManager sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            // Events are thinned further in acrListener to one sample every 600 ms.
            sensorManager.registerListener(acrListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    private void restartCamera() {
        // Close, then open: any recording ends with its stop sound, and if the flag is still set a
        // new one begins.
        closeCamera();
        openCameraSafely();
    }

    private void saveAndRestartRecording(boolean isAcr) {
        // Stops and starts silently so recording carries on into a new segment before the stored
        // segments are merged.
        stopRecording();
        startRecording();
        saveRecording(isAcr);
    }

    /**
     * Toggles the preview on the given surface.
     */
    public void startPreview(SurfaceHolder surfaceHolder) {
        logger.logInfo("previewAction");
        // PREVIEW_PROGRESS is set without being posted, and it makes isSoundAllowed false for the
        // restart that follows.
        updateState(CameraEvent.ActionType2.PREVIEW_PROGRESS);
        // The given holder replaces the previous one; turning the preview on with null leaves
        // getSurfaceHolder returning null.
        setRecordingState(new RecordingState(!recordingState.isPreview(), recordingState.isRecording(), surfaceHolder));
    }

    public CameraEvent getCurrentStateEvent() {
        logger.logInfo("produceDvrCurrentStateEvent: " + currentState.getAction().toString());
        return currentState;
    }

    /**
     * Toggles recording.
     */
    public void recordAction() {
        logger.logInfo("recordAction");
        // RECORD_PROGRESS is posted, and it lets the restart that follows play the start sound.
        postState(CameraEvent.ActionType2.RECORD_PROGRESS);
        // Keeps the preview flag and passes the holder in use now, which is the client's while
        // previewing.
        setRecordingState(new RecordingState(recordingState.isPreview(), !recordingState.isRecording(), getSurfaceHolder()));
    }

    public CameraEvent.ActionType2 getCurrentState() {
        return currentState.getAction();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        logger.logInfo("onBind");
        // Sets up the static camera config with the client's rotation before handing out the
        // binder.
        setupCamera(getRotation(intent));
        return binder;
    }

    @Override
    public void onDestroy() {
        logger.logInfo("onDestroy");
        // A running recording is announced as in progress before teardown.
        if (recordingState.isRecording()) {
            postState(CameraEvent.ActionType2.RECORD_PROGRESS);
        }
        // Assigned directly rather than through setRecordingState, so no restart is posted while
        // the camera closes on this thread.
        recordingState = new RecordingState(false, false, null);
        closeCamera();
        clearEmptyTexture();
        unregisterAcrListener();
        uninitChannels();
        // Threads stop last; stopThreads drops pending toasts and worker tasks.
        stopThreads();
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        logger.logInfo("onRebind");
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        logger.logInfo("onStartCommand");
        setupCamera(getRotation(intent));
        // The first start attaches the overlay, whose surfaceCreated starts recording; later
        // starts turn recording on only if it is off, since recordAction toggles.
        if (emptyTextureView == null) {
            addPreviewOverlay();
        } else if (!recordingState.isRecording()) {
            recordAction();
        }
        // Each start with ACR_ENABLE registers the accelerometer listener; onDestroy unregisters
        // it.
        if (isAcrEnabled(intent)) {
            registerAcrListener();
        }
        // START_NOT_STICKY means the system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        logger.logInfo("onUnbind");
        // Toggles the preview flag with no holder; when a client preview was on, it is turned off
        // and the camera restarts on the overlay surface.
        startPreview(null);
        // Returning true makes the system call onRebind when a client binds again.
        return true;
    }

    /**
     * Returns whether the service is currently recording.
     */
    public boolean isRecording() {
        return recordingState.isRecording();
    }

    public class LocalBinder extends Binder {
        /**
         * Returns the running instance to clients in the same process.
         */
        public Dvr1Service getService() {
            return Dvr1Service.this;
        }
    }

    public void onDvrEvent(ActionState state) {
        // START saves without the ACR flag and START_ACR with it; every other phase is ignored,
        // including the FINISHED this service posts itself, so a save never triggers another.
        if (state.getState().equals(ActionState.Phase.START)) {
            saveAndRestartAsync(false);
        } else if (state.getState().equals(ActionState.Phase.START_ACR)) {
            saveAndRestartAsync(true);
        }
    }

}
