/*
 * Drives the camera 1 DVR service from the UI. setSurfaceHolder stores the holder and, given
 * camera permission, binds the service. The connection callback then starts the preview on that
 * holder. onResume, startDvrService and stopDvrService start or stop the service by intent, while
 * isRecording asks the bound instance. serviceBound and dvrService are shared by the connection
 * callback and every query, so calls made before the connection arrives see the service as not
 * bound.
 */
package pl.lorletix.pelnodex.mobi.android.dvr.controller.camera1;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController;
import pl.lorletix.pelnodex.mobi.android.dvr.service.Dvr1Service;
import app.events2.EventBus;
import camera.events.ActionState;
import dvr.recorder.LogChannelHolder;
import dvr.recorder.PermissionChecker;
import camera.config.Camera1Config;
import camera.config.CameraConfig;

/**
 * Dvr controller backed by the camera 1 service
 */
public class DvrCamera1Controller extends DvrController<SurfaceView> {
    private String tag = DvrCamera1Controller.class.getSimpleName();

    /**
     * Used both to build the intents and to look the service up among the running services.
     */
    private Class serviceClass = Dvr1Service.class;
    private Dvr1Service dvrService;
    /**
     * Set true in onServiceConnected and false on disconnect or unbind. isRecording and
     * restartDvrService check it before they call dvrService.
     */
    private boolean serviceBound = false;

    /**
     * Stored before binding so that onServiceConnected can pass it to startPreview.
     */
    private SurfaceHolder surfaceHolder;
    private SurfaceView surfaceView;

    public DvrCamera1Controller(Context context) {
        super(context);
    }

    private void bindDvrService() {
        logger.logInfo("bindDvrService");
        Intent serviceIntent = new Intent(context, serviceClass);
        // The rotation is ROTATION_90 for the pro package; otherwise it is the current display
        // rotation, or ROTATION_0 when no WindowManager is available.
        serviceIntent.putExtra(EXTRA_DEVICE_ROTATION, getDisplayRotation());
        context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private void connectDvrService() {
        // Acts as a toggle: while the service is running and bound, the call unbinds; in every
        // other case it binds. A second setSurfaceHolder call while bound therefore disconnects
        // the preview.
        if (isServiceRunning(serviceClass) && serviceBound) {
            unbindDvrService();
        } else {
            bindDvrService();
        }
    }

    private void startService() {
        logger.logInfo("startDvrService");
        Intent serviceIntent = new Intent(context, serviceClass);
        serviceIntent.putExtra(EXTRA_DEVICE_ROTATION, getDisplayRotation());
        // ACR is enabled only when the package is one of the pro builds.
        serviceIntent.putExtra(EXTRA_ACR_ENABLE, isProPackage());
        context.startService(serviceIntent);
    }

    private void restartDvrService() {
        // When the service is not running, it is started. When it is running but not bound, it is
        // stopped. When bound and recording, it is stopped and recordAction is sent to the bound
        // instance. When bound and idle, startService is sent again with the current rotation.
        if (isServiceRunning(serviceClass)) {
            if (serviceBound) {
                if (dvrService.isRecording()) {
                    stopService();
                    dvrService.recordAction();
                } else {
                    startService();
                }
            } else stopService();
        } else startService();
    }

    private void stopService() {
        logger.logInfo("stopDvrService");
        Intent serviceIntent = new Intent(context, serviceClass);
        context.stopService(serviceIntent);
    }

    private void unbindDvrService() {
        logger.logInfo("unbindDvrService");
        context.unbindService(serviceConnection);
        // unbindService does not trigger onServiceDisconnected, so the flag is cleared here.
        // dvrService keeps its reference.
        serviceBound = false;
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            logger.logInfo("onServiceConnected");
            serviceBound = true;

            dvrService = ((Dvr1Service.LocalBinder) service).getService();

            // serviceBound is already true at this point, so isRecording asks the service. The
            // preview-started callback fires only when it is not recording.
            if (stateListener != null && !isRecording()) {
                stateListener.onPreviewStarted();
            }
            dvrService.startPreview(surfaceHolder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            logger.logInfo("onServiceDisconnected");
            serviceBound = false;
            dvrService = null;
            if (stateListener != null) {
                stateListener.onPreviewStopped();
            }
        }
    };

    @Override
    public SurfaceView createView() {
        surfaceView = new SurfaceView(context);
        return surfaceView;
    }

    @Override
    public CameraConfig createRecorder() throws NullPointerException {
        // A running service supplies its static config. Otherwise a new config is built, fixed at
        // ROTATION_90 for the pro package.
        if (isServiceRunning(serviceClass)) {
            return Dvr1Service.cameraConfig;
        } else if (isProPackage()) {
            return new Camera1Config(context, Surface.ROTATION_90);
        } else {
            return new Camera1Config(context);
        }
    }

    @Override
    public boolean isRecording() {
        // The short-circuit order means dvrService is called only after the running and bound
        // checks pass.
        return isServiceRunning(serviceClass) && serviceBound && dvrService.isRecording();
    }

    @Override
    public boolean isDvrServiceRunning() {
        return isServiceRunning(serviceClass);
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        // Without camera permission the holder is kept but nothing binds; a later call is needed
        // once permission is granted.
        if (PermissionChecker.hasCameraPermission(context)) {
            connectDvrService();
        }
    }

    @Override
    public void onResume() {
        // The progress callback fires before, and regardless of, the permission check.
        if (stateListener != null) stateListener.onRecordProgress();
        if (PermissionChecker.hasRecordingPermissions(context)) {
            restartDvrService();
        }
    }

    @Override
    public void onSaveClick() {
        logger.logInfo("onSavingClick");
        if (PermissionChecker.hasStoragePermission(context)) {
            if (isRecording()) {
                logger.logInfo("restartingStarted");
                if (saveRestartListener != null) {
                    saveRestartListener.onRestartStarted();
                }

                LogChannelHolder.getChannel();
                // Posts a new ActionState on the event bus. The base class's onRestartEvent acts
                // only once a state in the FINISHED phase arrives.
                EventBus.postTransient(new ActionState());
            } else {
                // When not recording, no event is posted and the listener is told the file is
                // saved without a restart.
                if (saveRestartListener != null) saveRestartListener.onSaveWithoutRestart();
            }
        }
    }

    @Override
    public void startDvrService() {
        // Starting needs recording permissions; stopping at stopDvrService has no such check.
        if (PermissionChecker.hasRecordingPermissions(context)) {
            startService();
        }
    }

    @Override
    public void stopDvrService() {
        stopService();
    }
}
