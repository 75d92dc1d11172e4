/*
 * Holds the camera state shared by both configuration subclasses. The constructor reads the lens
 * facing from DvrSettings, starts with empty size and facing lists, and takes the display rotation
 * from the window; the subclasses then set cameraId, sizes, sensorRotation and facings.
 */
package camera.config;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import dvr.recorder.DvrSettings;

public abstract class CameraConfig {

    public List<CameraSize> sizes;

    public String cameraId;

    public int sensorRotation;

    public List<Integer> facings;

    public int lensFacing;

    public int displayRotation;

    public static SparseIntArray rotationMap = new SparseIntArray();

    static {
        rotationMap.append(Surface.ROTATION_0, 0);
        // Display rotations map to degrees. For example, ROTATION_90 gives 270, so a sensor
        // orientation of 90 yields (90 + 270 + 360) % 360 = 0.
        rotationMap.append(Surface.ROTATION_90, 270);
        rotationMap.append(Surface.ROTATION_180, 180);
        rotationMap.append(Surface.ROTATION_270, 90);
    }

    public String getCameraId() { return cameraId; }

    public List<CameraSize> getSizes() {
        return sizes;
    }

    public int getSensorRotation() {
        return sensorRotation;
    }

    public List<Integer> getFacings() {
        return facings;
    }

    public CameraConfig(Context context, final int displayRotation) {
        // The other constructor runs first, so the explicit displayRotation replaces the one read
        // from the window.
        this(context);
        this.displayRotation = displayRotation;
    }

    public CameraConfig(Context context) {
        DvrSettings settings = new DvrSettings(context);
        lensFacing = settings.getCameraLens();
        sizes = new ArrayList<>();
        facings = new ArrayList<>();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // With no WindowManager, displayRotation stays 0, which is Surface.ROTATION_0.
        if (windowManager != null) {
            this.displayRotation = windowManager.getDefaultDisplay().getRotation();
        }
    }
}
