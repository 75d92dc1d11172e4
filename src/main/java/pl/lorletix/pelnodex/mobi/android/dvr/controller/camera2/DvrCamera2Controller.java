/*
 * Connects a TextureView camera preview to a local background recording service that is driven
 * both by start/stop intents and by a bound connection. The `serviceConnection` callbacks fill in
 * the shared `serviceBound` flag and `dvrService` reference. The status checks and the resume and
 * save handlers read that shared state to decide what to do. `createView` must run before the
 * first bind, because the connection callback reads `previewView`'s size and surface texture.
 */
package pl.lorletix.pelnodex.mobi.android.dvr.controller.camera2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.camera2.CameraAccessException;
import android.os.IBinder;
import android.view.SurfaceHolder;
import android.view.TextureView;

import androidx.annotation.RequiresApi;

import app.events2.EventBus;
import camera.events.ActionState;
import dvr.recorder.LogChannelHolder;
import dvr.recorder.PermissionChecker;
import camera.config.Camera2Config;
import camera.config.CameraConfig;
import camera.config.CameraSize;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController;
import pl.lorletix.pelnodex.mobi.android.dvr.service.Dvr2Service;

// requires camera2 API
@RequiresApi(api = 21)

public class DvrCamera2Controller extends DvrController<TextureView> {

    private String tag = "DvrCamera2Controller";
    private Dvr2Service dvrService;
    private Class serviceClass = Dvr2Service.class;
    // flaga czy jesteśmy przybindowani
    private boolean serviceBound = false;

    private TextureView previewView;

    public DvrCamera2Controller(Context context) {
        super(context);
    }

    @Override
    public TextureView createView() {
        // Kept in a field so the service connection can later size the preview and pass its
        // surface texture to the service.
        previewView = new TextureView(context);
        return previewView;
    }

    @Override
    public CameraConfig createRecorder() throws CameraAccessException {
        if (isProPackage()) {
            return new Camera2Config(context, 1);
        } else {
            return new Camera2Config(context);
        }
    }

    /**
     * Metoda wykorzystywana do zbindowania się do serwisu.
     */
    private void bindDvrService() {
        logger.logInfo("bindDvrService");
        Intent dvr2ServiceIntent = new Intent(context, serviceClass);
        // The display rotation is sent on both the bind and the start intents, so the service gets
        // it whichever way it is created.
        dvr2ServiceIntent.putExtra("DEVICE_ROTATION", getDisplayRotation());
        context.bindService(dvr2ServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Metoda wykorzystywana do unbindowania serwisu.
     */
    private void unbindDvrService() {
        logger.logInfo("unbindDvrService");
        // Only reached when `serviceBound` is true, since Android throws on unbinding a connection
        // that is not bound; `onServiceDisconnected` does not fire on an explicit unbind, so the
        // flag is reset here.
        context.unbindService(serviceConnection);
        serviceBound = false;
    }

    @Override
    public void startDvrService() {
        // Without recording permissions the call does nothing, with no error or callback.
        if (PermissionChecker.hasRecordingPermissions(context)) {
            sendStartIntent();
        }
    }

    /**
     * Metoda uruchamiająca serwis DVR
     */
    private void sendStartIntent() {
        logger.logInfo("startDvrService");
        Intent dvr2ServiceIntent = new Intent(context, serviceClass);
        dvr2ServiceIntent.putExtra("DEVICE_ROTATION", getDisplayRotation());
        // The flag is taken from `isProPackage()` at each start, so every restart re-sends it.
        dvr2ServiceIntent.putExtra("ACR_ENABLE", isProPackage());
        context.startService(dvr2ServiceIntent);
    }

    @Override
    public void stopDvrService() {
        sendStopIntent();
    }

    /**
     * Metoda używana do wymuszonego zatrzymania serwisu.
     */
    private void sendStopIntent() {
        logger.logInfo("stopDvrService");
        Intent dvr2ServiceIntent = new Intent(context, serviceClass);
        context.stopService(dvr2ServiceIntent);
    }

    @Override
    public boolean isRecording() {
        // The order of the checks matters: `dvrService` is only dereferenced after `serviceBound`
        // has confirmed a connection was made.
        return isServiceRunning(serviceClass) && serviceBound && dvrService.isRecording();
    }

    @Override
    public boolean isDvrServiceRunning() {
        return isServiceRunning(serviceClass);
    }

    @Override
    public void setSurfaceHolder(SurfaceHolder holder) {
        // Each call flips the binding state, so bind and unbind alternate on successive calls.
        if (PermissionChecker.hasCameraPermission(context)) {
            bindOrUnbindDvrService();
        }
    }

    @Override
    public void onResume() {
        if (stateListener != null) {
            stateListener.onRecordProgress();
        }
        if (PermissionChecker.hasRecordingPermissions(context)) {
            restartOrStopDvrService();
        }
    }

    private void bindOrUnbindDvrService() {
        // If the service is not running, this binds anyway, and `BIND_AUTO_CREATE` creates the
        // service.
        if (isServiceRunning(serviceClass) && serviceBound) {
            unbindDvrService();
        } else {
            bindDvrService();
        }
    }

    /**
     * The four cases: running, bound and recording sends a stop intent, then calls `recordAction`
     * on the still-held reference; running, bound and idle re-sends the start intent; running but
     * unbound stops; not running starts.
     */
    private void restartOrStopDvrService() {
        if (isServiceRunning(serviceClass)) {
            if (serviceBound) {
                if (dvrService.isRecording()) {
                    sendStopIntent();
                    dvrService.recordAction();
                } else {
                    sendStartIntent();
                }
            } else {
                sendStopIntent();
            }
        } else {
            sendStartIntent();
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
                // While recording, a save is signalled to the recorder through a transient event
                // on the bus rather than a direct service call.
                LogChannelHolder.getChannel();
                EventBus.postTransient(new ActionState());
            } else {
                if (saveRestartListener != null) {
                    saveRestartListener.onSaveWithoutRestart();
                }
            }
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            logger.logInfo("onServiceConnected");
            // `serviceBound` and `dvrService` are set before `isRecording()` is called below;
            // otherwise that check would short-circuit to false.
            serviceBound = true;
            // The cast assumes an in-process service whose binder is a `LocalBinder`.
            Dvr2Service.LocalBinder binder = (Dvr2Service.LocalBinder) iBinder;
            dvrService = binder.getService();
            // If the view is not laid out yet, the width and height are zero, and the transform
            // keeps a scale of 1.
            applyPreviewTransform(previewView.getWidth(), previewView.getHeight());
            if (stateListener != null && !isRecording()) {
                stateListener.onPreviewStarted();
            }
            dvrService.onPreviewTexture(previewView.getSurfaceTexture());
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            logger.logInfo("onServiceDisconnected");
            serviceBound = false;
            // Android calls this when the service's process is lost, not on `unbindService`, so
            // the reference is dropped here.
            dvrService = null;
            if (stateListener != null) {
                stateListener.onPreviewStopped();
            }
        }
    };

    /**
     * Metoda służąca do ustawienia poprawnego ustawienia orientacji Preview
     */
    private void applyPreviewTransform(int width, int height) {
        logger.logInfo("updatePreviewOrientation");
        logger.logInfo("surfaceTextureSize: " + width + "x" + height);
        int rotation = getDisplayRotation();
        // The buffer size is built from the view's own size, so `bufferRect` equals `viewRect`.
        // The offset is then zero and `setRectToRect` gives an identity matrix, leaving only the
        // scale and the rotation about the centre.
        CameraSize previewSize = new CameraSize(width, height);
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, width, height);
        RectF bufferRect = new RectF(0, 0, previewSize.getWidth(), previewSize.getHeight());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        // Rotation 1 rotates by -90 degrees and rotation 3 by +90. Other values take the branch
        // that rotates by 90 degrees per rotation step (0 or 180).
        if (1 != rotation && 3 != rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale = 1.0f;
            // The guard avoids division by zero when a dimension is 0. For positive sizes, the
            // larger of width/height and height/width is at least 1, so the preview is only ever
            // enlarged.
            if (0 < previewSize.getHeight() && 0 < previewSize.getWidth()) {
                scale = Math.max(
                        width / previewSize.getHeight(),
                        height / previewSize.getWidth());
            }
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * rotation, centerX, centerY);
        } else {
            float scale = 1.0f;
            if (0 < previewSize.getHeight() && 0 < previewSize.getWidth()) {
                scale = Math.max(
                        width / previewSize.getHeight(),
                        height / previewSize.getWidth());
            }
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());

            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            matrix.postScale(scale, scale, centerX, centerY);
            // Worked values: rotation 1 gives 90*(1-2) = -90 degrees and rotation 3 gives 90*(3-2)
            // = +90.
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        }
        previewView.setTransform(matrix);
    }
}
