package pl.lorletix.pelnodex.mobi.android.dvr.controller;

import android.app.ActivityManager;
import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import app.events2.EventBus;
import app.events2.EventReceiver;
import app.log2.LogWriter;
import camera.events.ActionState;
import camera.events.CameraEvent;
import shared.core.modules.mobile.android.dvr.log.DvrLogging;
import shared.core.modules.mobile.android.dvr.log.LoggerWrapper;
import dvr.recorder.LogChannelHolder;
import camera.config.CameraConfig;

/**
 * Dvr controller is a base controller for dvr;
 *
 * T is a type of view e.g SurfaceView
 */
public abstract class DvrController<T extends View> {
    public static final String EXTRA_ACR_ENABLE = "ACR_ENABLE";
    public static final String EXTRA_DEVICE_ROTATION = "DEVICE_ROTATION";

    public final Context context;

    //Use this to report actions and dvr actions
    public LogWriter logger;

    /**
     * Resumes the dvr
     */
    public abstract void onResume();

    /**
     * Handles saving the recorded file
     */
    public abstract void onSaveClick();

    /**
     * Create new view that is used for rendering camera frame
     *
     * @return view to be added to view hierarchy
     */
    public abstract T createView();

    /**
     * Create dvr recorder config
     *
     * @return camera config for the recorder
     * @throws Exception
     */
    public abstract CameraConfig createRecorder() throws Exception;

    /**
     * Allow DVR to set surface holder,
     * can be called even without camera permission
     *
     * @param holder holder bound to UI
     */
    public abstract void setSurfaceHolder(SurfaceHolder holder);

    /**
     * Check if dvr is currently in recording state
     *
     * @return true if dvr is recording
     */
    public abstract boolean isRecording();

    /**
     * Check if dvr service is currently running
     *
     * @return true if the dvr service is running
     */
    public abstract boolean isDvrServiceRunning();

    /**
     * Start dvr service
     */
    public abstract void startDvrService();

    /**
     * Stop dvr service
     */
    public abstract void stopDvrService();

    /**
     * Both listeners are optional. Every call site checks for null and only logs when a listener
     * is unset.
     */
    public SaveAndRestartListener saveRestartListener;
    public StateListener stateListener;

    private boolean started = false;

    /**
     * Holds the subscriptions made in init, which are removed in unregister.
     */
    private final EventReceiver subscriptions = new EventReceiver(this);

    public DvrController(Context context) {
        this.context = context;
        this.logger = DvrLogging.getLogger();
    }

    /**
     * Only the FINISHED state is acted on; any other state is ignored.
     */
    public void onRestartEvent(ActionState onRestartEvent) {
        if (onRestartEvent.getState().equals(ActionState.Phase.FINISHED)) {
            logger.logInfo("onRestartingFinished");
            if (saveRestartListener != null) {
                saveRestartListener.onRestartFinished();
            } else {
                logger.logInfo("onDvrSaveAndRestart callback is not set. No action for event.");
            }

        }
    }

    /**
     * Events arrive only between init and unregister. Actions not listed in the switch are dropped
     * silently.
     */
    public void onDvrStateChanged(CameraEvent event) {
        logger.logInfo("dvrStateChangedEvent: " + event.getAction().toString());
        if (stateListener != null) {
            switch (event.getAction()) {

                case SERVICE_STOPPING:
                    stateListener.onServiceStopping();
                    break;

                case RECORD_STARTED:
                    stateListener.onRecordStarted();
                    break;

                case RECORD_PROGRESS:
                    stateListener.onRecordProgress();
                    break;

                case RECORD_STOPPED:
                    stateListener.onRecordStopped();
                    break;

                case PREVIEW_STARTED:
                    stateListener.onPreviewStarted();
                    break;

                case PREVIEW_PROGRESS:
                    stateListener.onPreviewProgress();
                    break;

                case PREVIEW_STOPPED:
                    stateListener.onPreviewStopped();
                    break;

                case ERROR:
                    // Logs the error detail before passing it on, since the line above logs only
                    // the action.
                    logger.logInfo("dvrStateChangedEvent: " + event.getError().toString());
                    stateListener.onError(event.getError());
                    break;
            }
        } else {
            logger.logInfo("onDvrStateChangedEvent callback is not set. No action for event.");
        }
    }


    /**
     * Pro builds always report ROTATION_90 whatever the actual display rotation. Other builds read
     * the default display and fall back to ROTATION_0 if there is no window manager.
     */
    public int getDisplayRotation() {
        if (isProPackage()) {
            return Surface.ROTATION_90;
        } else {
            WindowManager pc = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (pc != null) return pc.getDefaultDisplay().getRotation();
            else return Surface.ROTATION_0;
        }
    }

    /**
     * Call this to start dvr integration with the default event bus
     */
    public void startDvr() {
        initDefault(new LoggerWrapper("DvrService"));
    }

    /**
     * Enables logger and event bus and subscribes to dvr events;
     * call unregister to remove the subscriptions
     */
    public void init(EventBus eventBus, LogWriter logWriter) {
        // The started flag makes repeated init calls a no-op. This keeps handlers from being
        // subscribed twice and keeps the first logger and bus. Call unregister before switching to
        // another bus.
        if (!started) {
            started = true;
            DvrLogging.setLogger(logWriter);
            LogChannelHolder.setChannel(eventBus);
            subscriptions.subscribeTo(CameraEvent.class, this::onDvrStateChanged);
            subscriptions.subscribeTo(ActionState.class, this::onRestartEvent);
        }
    }

    /**
     * Same as init, using the default event bus
     */
    public void initDefault(LogWriter logger) {
        init(EventBus.INSTANCE, logger);
    }

    /**
     * Removes the event subscriptions made in init
     */
    public void unregister() {
        // Only the subscriptions are removed. The logger and channel set by init stay in place.
        if (started) {
            started = false;
            subscriptions.unsubscribeAll();
        }
    }

    /**
     * Checks if app is the pro build
     *
     * @return true if app is built as the pro package
     */
    public boolean isProPackage() {
        // Both the release and the debug pro package names count as pro.
        return context.getPackageName().equals("pl.lorletix.pelnodex.mobi.android.pro")
                || context.getPackageName().equals("pl.lorletix.pelnodex.mobi.android.pro.debug");
    }

    /**
     * Check if service is currently running
     *
     * @param serviceClass class to check
     * @return true if service is running, false otherwise
     */
    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Integer.MAX_VALUE asks for every running service. The match is on class name alone.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Set save and restart listener.
     *
     * @param saveAndRestartListener listener to set
     */
    public void setSaveAndRestartListener(SaveAndRestartListener saveAndRestartListener) {
        this.saveRestartListener = saveAndRestartListener;
    }

    /**
     * Set state listener.
     *
     * @param setStateListener listener to set
     */
    public void setStateListener(StateListener setStateListener) {
        this.stateListener = setStateListener;
    }

    /**
     * Listener that is used to notify when restart or save file is
     * currently being consumed or saved by dvr system
     */
    public interface SaveAndRestartListener {

        void onRestartStarted();

        void onRestartFinished();

        void onSaveWithoutRestart();
    }

    public interface StateListener {
        void onServiceStopping();

        void onError(CameraEvent.ErrorType errorType);

        void onRecordStarted();

        void onRecordProgress();

        void onRecordStopped();

        void showMessage(int messageId);

        void onPreviewProgress();

        void onPreviewStopped();

        void onPreviewStarted();
    }

}
