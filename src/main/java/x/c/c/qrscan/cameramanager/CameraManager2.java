/*
 * Wraps the legacy android.hardware.Camera API for a scanner preview. open picks the first
 * back-facing camera and sets its display orientation, and the other methods pass the camera to
 * helpers for flash, frame rate, zoom and autofocus. open must run before any other method except
 * release, since they all use the camera field, which is null until then and again after release.
 * The helpers read and rewrite the camera parameters directly. The ZoomHelper instance lives as
 * long as this object, so its zoom step persists across the listeners it creates.
 */
package x.c.c.qrscan.cameramanager;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import pl.lorletix.features.qrscan.cameramanager.CameraException;
import pl.lorletix.features.qrscan.cameramanager.utils.AutoFocusUtils;
import x.c.c.qrscan.cameramanager.camera.FlashHelper;
import x.c.c.qrscan.cameramanager.camera.FpsRangeHelper;
import x.c.c.qrscan.cameramanager.camera.ZoomHelper;

public class CameraManager2 {

    private Camera camera;
    private ZoomHelper zoomHelper;
    private final AutoFocusUtils autoFocusUtils;
    private Context context;

    public static int autoFocusIntervalMs = 2500;

    public enum AutoFocusMode {
        /**
         * Starts continuous auto focusing.
         */
        CONTINUOUS_MODE,
        /**
         * Focus at intervals.
         */
        TIMER_MODE,
        /**
         * Focus on screen click
         */
        ON_CLICK,
        /**
         * No auto focus
         */
        DISABLED
    }

    public enum FpsRangeMode {
        MAXIMUM,
        MINIMUM,
        /**
         * Applies the cached frame rate range.
         */
        DEFAULT
    }

    public CameraManager2(Context context) {
        this.context = context;
        this.autoFocusUtils = new AutoFocusUtils();
        this.zoomHelper = new ZoomHelper();
    }

    public void open() throws CameraException {
        int cameraId = findBackFacingCameraId();
        // Camera.open can also throw a RuntimeException if the camera cannot be connected; the
        // null check covers only a null return.
        camera = Camera.open(cameraId);
        if (camera == null) {
            throw new CameraException("Can not open camera!");
        }
        setCameraDisplayOrientation(cameraId);
    }

    public boolean isVideoStabilizationSupported() {
        // Video stabilization calls need API level 15. On older versions this reports false and
        // setVideoStabilization does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            return camera.getParameters().isVideoStabilizationSupported();
        } else {
            return false;
        }
    }

    public void setVideoStabilization(boolean toggle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            Camera.Parameters cameraParameters = camera.getParameters();
            cameraParameters.setVideoStabilization(toggle);
            camera.setParameters(cameraParameters);
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public boolean hasFlash() {
        return FlashHelper.isFlashAvailable(camera, context);
    }

    public View.OnClickListener getZoomListener() {
        // Returns null when the camera reports no zoom ratios, so callers must check before
        // setting it as a click listener.
        return zoomHelper.createZoomListener(camera);
    }

    /**
     * Returns the mode just set, either torch or off. It needs a non-null current flash mode, so
     * check hasFlash first.
     */
    public String toggleFlash() {
        /* Turn on or off. */
        return FlashHelper.toggleFlashMode(camera);
    }

    public boolean supportsFpsRange() {
        return FpsRangeHelper.hasFpsRanges(camera);
    }

    public boolean isZoomSupported() {
        return ZoomHelper.isZoomSupported(camera);
    }

    public void setFpsRangeMode(FpsRangeMode currentFpsRangeMode) {

        // DEFAULT restores the range saved before the first MAXIMUM or MINIMUM change. If nothing
        // was saved yet, it only records the current range and changes nothing.
        switch (currentFpsRangeMode) {
            case DEFAULT:
                FpsRangeHelper.applyCachedFpsRange(camera);
                break;
            case MAXIMUM:
                FpsRangeHelper.setMaxFpsRange(camera);
                break;
            case MINIMUM:
                FpsRangeHelper.setMinFpsRange(camera);
                break;
        }
    }

    public void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        camera.setPreviewCallback(previewCallback);
    }

    public View.OnClickListener getAutoFocusListener(AutoFocusMode autoFocusMode) throws AutoFocusUtils.AutoFocusException {
        // Only CONTINUOUS_MODE and ON_CLICK return a listener. TIMER_MODE starts interval focusing
        // and, like DISABLED, returns null.
        switch (autoFocusMode) {
            case CONTINUOUS_MODE:
                return autoFocusUtils.startContinuousFocus(camera);
            case ON_CLICK:
                return autoFocusUtils.createFocusClickListener(camera);
            case TIMER_MODE:
                autoFocusUtils.startTimerFocus(camera);
                break;
        }
        return null;
    }

    public void release() {
        if (camera != null) {
            // Focus is cancelled and the preview callback cleared before the camera stops and is
            // released. Nulling the field makes a second release do nothing.
            autoFocusUtils.cancelFocus(camera);
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Returns the id of the first back-facing camera.
     *
     * @return the id of the back-facing camera
     * @throws CameraException if there is no back-facing camera
     */
    private int findBackFacingCameraId() throws CameraException {
        // -1 marks that none was found. The loop keeps the first back-facing ID; with no cameras,
        // or none facing back, the exception below is thrown.
        int cameraId = -1;
        // Search for the back facing camera
        // get the number of cameras
        int numberOfCameras = Camera.getNumberOfCameras();
        // for every camera check
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }

        if (cameraId < 0) {
            throw new CameraException("Back facing camera not found!");
        }
        return cameraId;
    }

    /**
     * Configures camera orientation to device's determined orientation (screen orientation/landscape or portrait)
     */
    private void setCameraDisplayOrientation(int cameraId) {
        android.hardware.Camera.CameraInfo info =
                new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        WindowManager mWindowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int rotation = mWindowManager.getDefaultDisplay()
                .getRotation();
        int degrees;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        // Back example: sensor orientation 90 with the display at ROTATION_90 gives (90 - 90 +
        // 360) % 360 = 0, and at ROTATION_0 it gives 90. Adding 360 keeps the result non-negative.
        int result;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front example: orientation 270 with degrees 0 gives 270, then (360 - 270) % 360 =
            // 90.
            result = (info.orientation + degrees) % 360;
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360) % 360;
        }
        camera.setDisplayOrientation(result);
    }
}
