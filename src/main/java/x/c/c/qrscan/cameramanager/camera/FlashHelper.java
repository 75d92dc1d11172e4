/*
 * Static helpers that check for torch support and switch between torch and off by rewriting the
 * camera parameters.
 */
package x.c.c.qrscan.cameramanager.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import java.util.List;

public class FlashHelper {
    /**
     * Checks whether the device has a flash and the camera supports torch mode.
     */
    public static boolean isFlashAvailable(Camera camera, Context context) {
        // All three checks must pass: a flash on the device, a non-null current flash mode, and
        // torch among the supported modes.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getFlashMode() == null) {
            return false;
        }
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        return supportedFlashModes != null && !supportedFlashModes.isEmpty() && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public static String toggleFlashMode(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();

        // A null flash mode throws NullPointerException at equals, so callers check
        // isFlashAvailable first.
        String flashMode = camera.getParameters().getFlashMode();
        /* Turn on or off. */
        String mode = flashMode.equals(Camera.Parameters.FLASH_MODE_OFF) ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // Any mode other than off, such as auto, is switched to off.
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        return mode;
    }
}
